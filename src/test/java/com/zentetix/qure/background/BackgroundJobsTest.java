/*
 * Drives the signed-in app under Robolectric against the test back end and checks work that runs
 * beside the screens. It covers remote config values that fill the home screen and may raise an
 * update dialog, and analytics events recorded on sign-in and on choosing a membership. It also
 * covers the start-up load of server properties into preferences and Realm, and the product image
 * on the booking screen. Each test signs up a fresh member through signInNew, then waits on views,
 * preferences or Realm rows, because the jobs finish on later looper turns.
 */
package com.zentetix.qure.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.segment.analytics.Analytics;
import com.zentetix.qure.R;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.activity.SubscriptionTypesActivity;
import com.zentetix.qure.activity.book.normal.BookDoctorVisitActivity;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.data.model.patient.Property;
import com.zentetix.qure.helper.HashHelper;
import com.zentetix.qure.util.QueryPreferences;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

/** X02-X05: remote config and the update check, analytics, the start-up load, product images. */
public class BackgroundJobsTest extends BackgroundTest {
    /**
     * Every key a test here may override; resetConfig walks this list, so a new override key must
     * be added here too or it stays set for later tests.
     */
    private static final String[] CONFIG_KEYS = {"force_update_version_android", "force_update_enabled",
            "covid_19_swab_button_title", "show_additional_info"};

    @After
    public void resetConfig() {
        // Runs after every test, pass or fail, and puts each listed key back to null so no test
        // starts with another's values.
        for (String key : CONFIG_KEYS) FirebaseRemoteConfig.setForTest(key, null);
    }

    /** The shown update dialog, or null. */
    private static AlertDialog updateDialog() {
        String message = RuntimeEnvironment.getApplication().getString(R.string.main_update_message);
        // getShownDialogs also keeps dialogs that were shown and later dismissed, so isShowing
        // filters those out. The match is on the message text, and the null check skips dialogs
        // with no android.R.id.message view. The first match is cast to AlertDialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView text = d.findViewById(android.R.id.message);
            if (d.isShowing() && text != null && message.contentEquals(text.getText())) return (AlertDialog) d;
        }
        return null;
    }

    @Test
    public void remoteConfigAsksForUpdateAndFillsHome() {
        // A required version of 1.0.1, with force_update_enabled left unset, is what makes the
        // home raise the update dialog that the click below needs. The other two keys set the swab
        // button title and show the additional-info block.
        FirebaseRemoteConfig.setForTest("force_update_version_android", "1.0.1");
        FirebaseRemoteConfig.setForTest("covid_19_swab_button_title", "PCR swab at home");
        FirebaseRemoteConfig.setForTest("show_additional_info", "true");
        MainActivity home = signInNew();
        assertEquals("PCR swab at home", ((TextView) home.findViewById(R.id.main_book_covid_swab)).getText().toString());
        assertTrue(home.findViewById(R.id.main_additional_info).isShown());
        assertEquals("Before your visit", ((TextView) home.findViewById(R.id.main_additional_info_title)).getText().toString());

        // updateDialog() returns null when nothing matches, so this line throws if the prompt was
        // not raised. idle then lets the click handler start the store intent before it is read.
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.zentetix.qure", store.getDataString());
    }

    @Test
    public void noUpdateForTheCurrentVersionOrWhenDisabled() {
        // With no version key set, the first home shows no prompt. The relaunch then sets 2.0.0
        // but turns the check off, and the prompt must still be absent.
        MainActivity home = signInNew();
        assertNull(updateDialog());
        FirebaseRemoteConfig.setForTest("force_update_version_android", "2.0.0");
        FirebaseRemoteConfig.setForTest("force_update_enabled", "false");
        launch(MainActivity.class, MainActivity.newIntent(home));
        assertNull(updateDialog());
    }

    @Test
    public void analyticsRecordSignInAndMembershipEvents() {
        // The recorded event lists outlive a test, so they are cleared first; otherwise the
        // containsAll and exact-list checks below would also see earlier tests' events.
        Analytics.events().clear();
        AppEventsLogger.events().clear();
        MainActivity home = signInNew();
        assertTrue(Analytics.events().toString(), Analytics.events().containsAll(java.util.Arrays.asList(
                "track Enter Mobile Number Page {eventType=sign in | sign up, flowStep=2}",
                "track Enter Password Page {eventType=sign in | sign up, flowStep=4}",
                "track Succesful Sign in {eventType=sign in}")));
        // Takes the last user, in the server map's order, that has a lastLoggedIn value as the
        // member just signed in. Its id must appear in two identify calls, one with its
        // SHA-256-hashed e-mail and one with its hashed username, which is the phone.
        JsonObject user = server.users().values().stream()
                .filter(u -> u.get("lastLoggedIn") != null).reduce((a, b) -> b).get();
        String id = user.get("id").getAsString();
        assertTrue(Analytics.events().contains("identify " + id + " {email=" + HashHelper.getSHA256Hash(user.get("email").getAsString()) + "}"));
        assertTrue(Analytics.events().contains("identify " + id + " {phone=" + HashHelper.getSHA256Hash(user.get("username").getAsString()) + "}"));

        // The offer appears only once the home's loading finishes, so the test waits before
        // clicking. After the confirmation, the app-events logger must hold exactly that one
        // event.
        waitFor(() -> home.findViewById(R.id.main_membership_offer).isShown());
        home.findViewById(R.id.main_membership_offer).performClick();
        SubscriptionTypesActivity types = next(home, SubscriptionTypesActivity.class);
        types.findViewById(R.id.iwantthis_button).performClick();
        idle();
        assertTrue(Analytics.events().contains("track Add New Membership Confirmation {eventType=membership}"));
        assertEquals(java.util.Collections.singletonList("Add New Membership Confirmation"), AppEventsLogger.events());
    }

    @Test
    public void startLoadStoresPropertiesAndPostcodeAreas() {
        MainActivity home = signInNew();
        // The stored postcodes become non-null once the start-up load has run, which is the signal
        // to compare against the server's own GetProperties reply for the same session.
        waitFor(() -> QueryPreferences.getPostcodes(home) != null);
        JsonObject reply = post("/blog", "GetProperties", json("{session:{id:" + QueryPreferences.getAuthSessiontoken(home)
                + "}, pager:{count:100}}"));
        String areas = null;
        // Keeps the value of the postcode availability property, and a later entry with the same
        // name would win. Areas are newline-separated, hence the check for SW followed by a
        // newline.
        for (JsonElement p : reply.getAsJsonArray("properties")) {
            if ("qure.postcode.availability".equals(p.getAsJsonObject().get("name").getAsString())) {
                areas = p.getAsJsonObject().get("value").getAsString();
            }
        }
        assertEquals(areas, QueryPreferences.getPostcodes(home));
        assertTrue(areas.contains("SW\n"));
        // Every property in the reply, capped by the page count of 100, must have a Realm row.
        assertEquals(reply.getAsJsonArray("properties").size(), Realm.getDefaultInstance().where(Property.class).findAll().size());
    }

    @Test
    public void bookingScreenShowsTheProductImage() {
        signInNew();
        // The first home stores its patient (no card yet) before the card is added, so the second home stores last.
        waitFor(() -> Realm.getDefaultInstance().where(Patient.class).findFirst() != null);
        addCard();
        MainActivity home = launch(MainActivity.class, MainActivity.newIntent(RuntimeEnvironment.getApplication()));
        // Only the patient stored after addCard has a defaultPayment, so this wait ensures the
        // booking screen reads the patient that has the card.
        waitFor(() -> Realm.getDefaultInstance().where(Patient.class).isNotNull("defaultPayment").findFirst() != null);
        home.findViewById(R.id.main_book_doctor).performClick();
        BookDoctorVisitActivity screen = next(home, BookDoctorVisitActivity.class);
        ImageView image = screen.findViewById(R.id.appointment_iv);
        // The test ends once the product image's drawable has been set.
        waitFor(() -> image.getDrawable() != null);
    }
}
