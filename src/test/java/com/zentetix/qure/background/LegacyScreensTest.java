/*
 * Starts older sign-up and address screens directly, with the intents and parcel extras they read,
 * and checks where each leads against the test back end. Number entry goes to the postcode search,
 * the SMS code or the e-mail screen. The out-of-area screens go to the waiting list, the terms
 * screen makes a new unverified account, and the home address screen opens its search. Helpers
 * build the UpdatePatientRequest parcel, look up users on the fake server and verify an account
 * with its last SMS code, so one test can walk the same phone through the unverified and verified
 * paths. Accounts made the old way carry PhoneNumberHelper's derived password, which the
 * assertions compare against.
 */
package com.zentetix.qure.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.HomeAddressActivity;
import com.zentetix.qure.activity.HomeAddressPostcode;
import com.zentetix.qure.data.model.patient.Address;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.request.UpdatePatientRequest;
import com.zentetix.qure.helper.PhoneNumberHelper;
import com.zentetix.qure.login.EnterEmailActivity;
import com.zentetix.qure.login.EnterMobileNumberActivity;
import com.zentetix.qure.login.EnterNumberActivity;
import com.zentetix.qure.login.EnterSMSCodeActivity;
import com.zentetix.qure.login.FirstToKnowActivity;
import com.zentetix.qure.login.FirstToKnowDarkActivity;
import com.zentetix.qure.login.SearchPostcodeActivity;
import com.zentetix.qure.login.TermsAndConditionsActivity;
import com.zentetix.qure.login.WithYouSoonActivity;
import com.zentetix.qure.login.WithYouSoonDarkActivity;
import com.zentetix.qure.util.QueryPreferences;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;
import io.realm.RealmList;

/** L01-L06: the legacy screens no class starts, started with the extras their code reads. */
public class LegacyScreensTest extends BackgroundTest {
    /**
     * The extra key TermsAndConditionsActivity reads its request parcel from; the test builds that
     * intent by hand rather than through a factory method.
     */
    private static final String PARCELABLE = "com.zentetix.qure.activity.PARCELABLE";

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The sign-up request the old screens pass on: a phone and a home address. */
    private static UpdatePatientRequest request(String phone) {
        // The one address is both the default and the only list entry; passing null leaves the
        // phone unset.
        Address address = new Address();
        address.setLabel("Home");
        address.setLine1("1 Test Street");
        address.setPostCode("SW1A 1AA");
        Patient patient = new Patient();
        patient.setPhone(phone);
        patient.setDefaultAddress(address);
        patient.setAddresses(new RealmList<>(address));
        UpdatePatientRequest request = new UpdatePatientRequest();
        request.setPatient(patient);
        return request;
    }

    private static JsonObject user(String phone) {
        // Matches on username, which holds the phone, and returns null when no account has it.
        // Callers that chain get() on the result then fail with a NullPointerException rather than
        // an assertion.
        return server.users().values().stream().filter(u -> phone.equals(u.get("username").getAsString())).findFirst().orElse(null);
    }

    /** The old VerifyAccount, on the sign-up session of this phone's account, with the code it was sent. */
    private static void verify(String phone) {
        long userId = user(phone).get("id").getAsLong();
        // Takes the first session tied to this user as its sign-up session. Sessions without
        // _userId are skipped, and get() throws if none exists. The code comes from the server's
        // last SMS to that phone.
        long session = server.sessions().values().stream().filter(s -> s.has("_userId") && s.get("_userId").getAsLong() == userId)
                .findFirst().get().get("id").getAsLong();
        post("/user", "VerifyAccount", json("{session:{id:" + session + "}, actionCode:'" + server.lastSmsCode(phone) + "'}"));
    }

    /** Types a UK number without its +44 and taps the button; waits for the next screen. */
    private static void enterNumber(Activity screen, int fab, String phone) {
        ((TextView) screen.findViewById(R.id.enter_mobile_number_tiet)).setText(phone.substring(3));
        // "+447700920001" is typed as "7700920001". idle lets the work posted by the text change
        // run before the click, and the wait then holds until the screen has queued its next
        // activity for next() to take.
        idle();
        screen.findViewById(fab).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
    }

    @Test
    public void oldNumberEntryGoesToPostcodeOrSmsCode() {
        EnterNumberActivity screen = launch(EnterNumberActivity.class, EnterNumberActivity.newIntent(app()));
        // The screen first obtains an auth session, and the number is entered only once its token
        // is stored.
        waitFor(() -> QueryPreferences.getAuthSessiontoken(screen) != 0);
        enterNumber(screen, R.id.enter_number_fab, "+447700920001");
        // The digits typed without the prefix come back as the full +44 number in the phone extra.
        assertEquals("+447700920001", shadowOf(screen).peekNextStartedActivity().getStringExtra("phone"));
        SearchPostcodeActivity search = next(screen, SearchPostcodeActivity.class);
        // X04 before sign-in: the postcode search loads the served areas with the auth session.
        waitFor(() -> QueryPreferences.getPostcodes(search) != null);
        assertTrue(QueryPreferences.getPostcodes(search).contains("SW\n"));

        // Signed up the old way and not verified: signs in with the derived password, then the SMS code.
        String phone = "+447700920002";
        // Creates an account on the back end the way the old flow did, with the phone-derived
        // password and one address, and leaves it unverified.
        post("/patientpractitioner", "AddUser", json("{patient:{phone:'" + phone + "', user:{password:'"
                + PhoneNumberHelper.createTempPassword(phone) + "'}, addresses:[{label:'Home', line1:'2 Old Road', postCode:'SW1A 2AA'}]}}"));
        EnterNumberActivity again = launch(EnterNumberActivity.class, EnterNumberActivity.newIntent(app()));
        enterNumber(again, R.id.enter_number_fab, phone);
        // The unverified account goes to the SMS code. Its address is stored on the way, and as
        // the only Address row it is the one findFirst returns.
        next(again, EnterSMSCodeActivity.class);
        assertEquals("2 Old Road", Realm.getDefaultInstance().where(Address.class).findFirst().getLine1());

        // Verified since: signs in with the derived password, then asks for the e-mail.
        verify(phone);
        // A fresh screen after verify() takes the verified path and lands on the e-mail screen.
        EnterNumberActivity verified = launch(EnterNumberActivity.class, EnterNumberActivity.newIntent(app()));
        enterNumber(verified, R.id.enter_number_fab, phone);
        next(verified, EnterEmailActivity.class);
    }

    @Test
    public void oldMobileEntrySignsUpOrGoesToEmail() {
        String phone = "+447700920003";
        // The request parcel carries an address but no phone.
        EnterMobileNumberActivity screen = launch(EnterMobileNumberActivity.class,
                EnterMobileNumberActivity.newIntent(app(), Parcels.wrap(request(null))));
        ((TextView) screen.findViewById(R.id.enter_mobile_number_tiet)).setText(phone.substring(3));
        idle();
        screen.findViewById(R.id.enter_mobile_number_fab).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // With no account for the number, the click signs one up: unverified, with the derived
        // temporary password held as _password.
        assertFalse(user(phone).get("verified").getAsBoolean());
        assertEquals(PhoneNumberHelper.createTempPassword(phone), user(phone).get("_password").getAsString());
        // The new account goes on to the SMS code.
        next(screen, EnterSMSCodeActivity.class);

        // Once verified it signs in and asks for the e-mail (L03).
        verify(phone);
        // The same phone after verify(), now entered through the helper, leads to the e-mail
        // screen.
        EnterMobileNumberActivity again = launch(EnterMobileNumberActivity.class,
                EnterMobileNumberActivity.newIntent(app(), Parcels.wrap(request(null))));
        enterNumber(again, R.id.enter_mobile_number_fab, phone);
        EnterEmailActivity email = next(again, EnterEmailActivity.class);
        // The e-mail button stays hidden until text is typed and the looper idles.
        assertFalse(email.findViewById(R.id.enter_email_fab).isShown());
        ((TextView) email.findViewById(R.id.enter_email_tiet)).setText("old@example.com");
        idle();
        assertTrue(email.findViewById(R.id.enter_email_fab).isShown());
    }

    @Test
    public void oldMobileEntryOfAnUnverifiedAccountHidesTheSpinner() {
        // Signed up the old way and never verified: Login lets it in, and the screen must not hang on "Verifying number...";
        // it goes on to the SMS code.
        String phone = "+447700920006";
        // Unlike the other old-style sign-ups, no address is sent here.
        post("/patientpractitioner", "AddUser", json("{patient:{phone:'" + phone + "', user:{password:'"
                + PhoneNumberHelper.createTempPassword(phone) + "'}}}"));
        EnterMobileNumberActivity screen = launch(EnterMobileNumberActivity.class,
                EnterMobileNumberActivity.newIntent(app(), Parcels.wrap(request(null))));
        ((TextView) screen.findViewById(R.id.enter_mobile_number_tiet)).setText(phone.substring(3));
        idle();
        screen.findViewById(R.id.enter_mobile_number_fab).performClick();
        // The latest dialog right after the click is the progress spinner. It must hide once the
        // unverified account's sign-in returns, instead of staying up.
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        waitFor(() -> !spinner.isShowing());
        assertFalse(user(phone).get("verified").getAsBoolean());
        next(screen, EnterSMSCodeActivity.class);
        // No fragment is left on the number screen, and its button is visible again.
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(screen.findViewById(R.id.enter_mobile_number_fab).isShown());
    }

    @Test
    public void outOfAreaScreensPutTheEmailOnTheWaitingList() {
        // The postcode given to the intent, ZE1, shows in the next screen's text and goes into the
        // waiting-list entry.
        WithYouSoonActivity soon = launch(WithYouSoonActivity.class, WithYouSoonActivity.newIntent(app(), "ZE1"));
        soon.findViewById(R.id.with_you_soon_link_tv).performClick();
        idle();
        // idle runs the link click before the started VIEW intent is read.
        assertEquals("https://app.example/how-it-works#unique-identifier", shadowOf(soon).getNextStartedActivity().getDataString());
        soon.findViewById(R.id.with_you_soon_notify_me_btn).performClick();
        idle();
        FirstToKnowActivity know = next(soon, FirstToKnowActivity.class);
        assertTrue(texts(know.getWindow().getDecorView()).contains(know.getString(R.string.first_to_know_post_code, "ZE1")));
        ((TextView) know.findViewById(R.id.first_to_know_tiet)).setText("sam@example.com");
        idle();
        know.findViewById(R.id.first_to_know_fab).performClick();
        idle();
        // The close-app button appears only after the e-mail has been sent, so waiting on it
        // orders the waiting-list check after the request. The first entry holds the typed e-mail
        // and ZE1.
        waitFor(() -> know.findViewById(R.id.first_to_know_close_app_btn).isShown());
        assertEquals("{\"email\":\"sam@example.com\",\"postCode\":\"ZE1\"}", server.waitingList().get(0).toString());

        // The dark variants follow the same path with ZE2 and are checked only up to the postcode
        // text.
        WithYouSoonDarkActivity dark = launch(WithYouSoonDarkActivity.class, WithYouSoonDarkActivity.newIntent(app(), "ZE2"));
        dark.findViewById(R.id.with_you_soon_notify_me_btn).performClick();
        idle();
        FirstToKnowDarkActivity darkKnow = next(dark, FirstToKnowDarkActivity.class);
        assertTrue(texts(darkKnow.getWindow().getDecorView()).contains(darkKnow.getString(R.string.first_to_know_post_code, "ZE2")));
    }

    @Test
    public void oldTermsSignUpGoesToSmsCode() {
        String phone = "+447700920005";
        // The request with this phone goes in under PARCELABLE, the key the screen reads.
        TermsAndConditionsActivity terms = launch(TermsAndConditionsActivity.class,
                new Intent(app(), TermsAndConditionsActivity.class).putExtra(PARCELABLE, Parcels.wrap(request(phone))));
        // The button signs the member up on the back end; the wait holds until the next screen is
        // queued.
        terms.findViewById(R.id.terms_and_conditions_notify_me_btn).performClick();
        waitFor(() -> shadowOf(terms).peekNextStartedActivity() != null);
        EnterSMSCodeActivity sms = next(terms, EnterSMSCodeActivity.class);
        assertTrue(sms.findViewById(R.id.enter_sms_1st_et).isShown());
        JsonObject user = user(phone);
        assertFalse(user.get("verified").getAsBoolean());
        assertEquals(PhoneNumberHelper.createTempPassword(phone), user.get("_password").getAsString());
        // The request's single address must be saved on the server under this user's id.
        assertTrue(server.addresses().values().stream().anyMatch(a -> a.get("_userId").getAsLong() == user.get("id").getAsLong()
                && "1 Test Street".equals(a.get("line1").getAsString())));
    }

    @Test
    public void homeAddressScreenOpensTheAddressSearch() {
        // A signed-in member is set up first. The address screen starts with no extras, and
        // tapping its field opens the postcode search.
        signInNew();
        HomeAddressActivity screen = launch(HomeAddressActivity.class, new Intent(app(), HomeAddressActivity.class));
        screen.findViewById(R.id.home_address_tiet).performClick();
        idle();
        HomeAddressPostcode search = next(screen, HomeAddressPostcode.class);
        assertTrue(search.findViewById(R.id.home_address_search_et).isShown());
    }
}
