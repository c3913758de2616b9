/*
 * Walks a new member through sign-up from the launcher to the home screen, and checks the refusals
 * of each sign-up screen, against the test server. It also holds the small view helpers the other
 * login tests import: type and click change a view and then idle, shown tests visibility, and
 * typeCode and pickDate drive the SMS boxes and the date picker. The main test keeps the auth
 * session token from the intro and checks that the final session reuses it. It then reads the
 * server's user, patient and address records to confirm what was sent. The check tests launch
 * single screens directly, without the earlier steps.
 */
package com.zentetix.qure.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.zentetix.qure.AppTest;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.request.UpdatePatientRequest;
import com.zentetix.qure.login.create_email.CreateEmailActivity;
import com.zentetix.qure.login.intro.IntroPagerActivity;
import com.zentetix.qure.util.QueryPreferences;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

/** Sign-up from the launcher: intro, number, country, SMS code, postcode, address, password, e-mail, details, T&C. */
public class SignUpTest extends AppTest {

    /**
     * The Irish number the main test signs up: country code +353 and the national digits
     * 0871234567 without the leading 0.
     */
    private static final String NEW_PHONE = "+353871234567";

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        idle();
    }

    static void click(Activity screen, int id) {
        // performClick calls the view's click listener; idling after it settles what the listener
        // posted.
        screen.findViewById(id).performClick();
        idle();
    }

    static boolean shown(Activity screen, int id) {
        // Only VISIBLE counts, so INVISIBLE and GONE both give false; an id missing from the
        // screen throws a NullPointerException.
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A01: the launcher's slides, Next to the last one, then Get started; the intro's auth session is kept. */
    static OnBoardingActivity intro() {
        // Starts from the package's launcher intent, so the test opens the activity the manifest
        // marks as the launcher; the test expects that to be IntroPagerActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        IntroPagerActivity intro = launch(IntroPagerActivity.class, launch);
        // Slides are clicked only once the intro's auth session token is non-zero.
        waitFor(() -> QueryPreferences.getAuthSessiontoken(intro) != 0);
        assertTrue(texts(intro.getWindow().getDecorView()).contains("A doctor at your door"));
        // Four Next taps reach the last slide, where Next is hidden and the finish button is
        // shown.
        for (int i = 0; i < 4; i++) click(intro, R.id.intro_btn_next);
        assertTrue(shown(intro, R.id.intro_btn_finish));
        assertFalse(shown(intro, R.id.intro_btn_next));
        click(intro, R.id.intro_btn_finish);
        assertTrue(QueryPreferences.IntroAlreadyShowed(intro));
        OnBoardingActivity number = next(intro, OnBoardingActivity.class);
        // Onboarding refreshes that session; not signed in, it wipes the local data and the login flag.
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(number).contains("login"));
        return number;
    }

    /** A02: types the number and taps Next (reCAPTCHA, siteverify, CheckPhoneNumber). */
    static void enterNumber(OnBoardingActivity number, String national) {
        type(number, R.id.enter_mobile_number_tiet, national);
        click(number, R.id.enter_number_fab);
        // The number check goes to the server and answers asynchronously, so the helper waits
        // until some activity is started; callers then check which one.
        waitFor(() -> shadowOf(number).peekNextStartedActivity() != null);
    }

    @Test
    public void signUpFromLauncher() {
        OnBoardingActivity number = intro();
        // Kept to compare with the session id stored after the final step.
        long authToken = QueryPreferences.getAuthSessiontoken(number);

        // A03: the country list, filtered by the search box, hands Ireland back.
        click(number, R.id.flag_icon);
        // The flag opens the country list for a result; the test launches that activity from the
        // same intent and returns its result by hand.
        Intent pick = shadowOf(number).getNextStartedActivity();
        NumberCountryCodeActivity countries = launch(NumberCountryCodeActivity.class, pick);
        Toolbar toolbar = countries.findViewById(R.id.toolbar);
        // The search field lives in a collapsible toolbar item, so the item is expanded before a
        // query is set.
        toolbar.getMenu().findItem(R.id.search).expandActionView();
        ((SearchView) toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery("irel", false);
        idle();
        RecyclerView list = countries.findViewById(R.id.country_code_list);
        // RecyclerView creates its child rows only during layout, so the list is measured and laid
        // out at 1000 by 2000 before its rows are read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The filtered list shows a letter header and then the country, so child 1 is the Ireland
        // row.
        assertEquals(Arrays.asList("I", "Ireland"), texts(list));
        list.getChildAt(1).performClick();
        assertTrue(countries.isFinishing());
        // Returns the picked country to the number screen as RESULT_OK for the original request,
        // after which the screen shows +353.
        shadowOf(number).receiveResult(pick, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        assertEquals("+353", ((TextView) number.findViewById(R.id.country_code)).getText().toString());

        // A02: an unknown number goes to the SMS code; the SMS was sent by CheckPhoneNumber.
        enterNumber(number, "0871234567");
        VerifyAccountActivity sms = next(number, VerifyAccountActivity.class);
        assertEquals(NEW_PHONE, sms.getIntent().getStringExtra("phoneNumber"));
        // The server kept the code it sent to this number, and the test types that code next.
        String code = server.lastSmsCode(NEW_PHONE);
        assertNotNull(code);
        assertTrue(texts(sms.getWindow().getDecorView()).toString().contains(NEW_PHONE));

        // A05: the right code gives a user token and opens the postcode search.
        typeCode(sms, code);
        waitFor(() -> shadowOf(sms).peekNextStartedActivity() != null);
        SearchPostcodeActivity postcode = next(sms, SearchPostcodeActivity.class);
        // The correct code leaves a user token in BaseLoginActivity's static field.
        assertNotNull(BaseLoginActivity.token);

        // A06: Places results for the postcode; the serviceable list comes from the back end.
        waitFor(() -> QueryPreferences.getPostcodes(postcode) != null);
        type(postcode, R.id.home_address_search_et, "SW1A 2AA");
        click(postcode, R.id.search_post_code_fab);
        RecyclerView found = postcode.findViewById(R.id.home_address_search_rv);
        found.measure(0, 0);
        found.layout(0, 0, 1000, 2000);
        assertEquals("SW1A 2AA", texts(found).get(0));
        found.getChildAt(0).performClick();
        idle();
        ConfirmAddressActivity address = next(postcode, ConfirmAddressActivity.class);

        // A07: the address comes filled in; Next stores it on the sign-up patient.
        assertEquals("10 Downing Street", ((TextView) address.findViewById(R.id.confirm_address_address_tiet)).getText().toString());
        assertEquals("SW1A 2AA", ((TextView) address.findViewById(R.id.confirm_address_postcode_tiet)).getText().toString());
        assertTrue(shown(address, R.id.confirm_address_fab));
        // Only the flat field is typed; the address and postcode were filled in from the search
        // result.
        type(address, R.id.confirm_address_flat_no_name_tiet, "Flat 1");
        click(address, R.id.confirm_address_fab);
        CreatePasswordActivity password = next(address, CreatePasswordActivity.class);

        // A08: the password twice.
        type(password, R.id.create_password_tiet, "secret123");
        type(password, R.id.validate_password_tiet, "secret123");
        assertTrue(shown(password, R.id.create_password_fab));
        click(password, R.id.create_password_fab);
        CreateEmailActivity email = next(password, CreateEmailActivity.class);

        // A09: a free e-mail address.
        type(email, R.id.enter_email_tiet, "alan@example.com");
        click(email, R.id.enter_email_fab);
        // The e-mail is checked with the server first, so the next screen starts asynchronously.
        waitFor(() -> shadowOf(email).peekNextStartedActivity() != null);
        UserDetailsActivity details = next(email, UserDetailsActivity.class);

        // A10: names, date of birth from the picker, gender.
        type(details, R.id.user_details_first_name_tiet, "Alan");
        type(details, R.id.user_details_last_name_tiet, "Turing");
        // The month is zero-based: 1990, 2, 5 is stored on the server as 1990-03-05.
        pickDate(details, 1990, 2, 5);
        ((Spinner) details.findViewById(R.id.user_details_gender_spinner)).setSelection(2);
        idle();
        assertTrue(shown(details, R.id.user_details_fab));
        click(details, R.id.user_details_fab);
        TermsAndConditionsLoginActivity terms = next(details, TermsAndConditionsLoginActivity.class);

        // A11: I agree creates the account and signs in with the intro's auth session.
        click(terms, R.id.terms_and_conditions_notify_me_btn);
        waitFor(() -> shadowOf(terms).peekNextStartedActivity() != null);
        MainActivity main = next(terms, MainActivity.class);
        assertTrue(QueryPreferences.isPrefLoggedIn(main));
        // The created account's session reuses the auth session token the intro obtained.
        assertEquals(authToken, Realm.getDefaultInstance().where(Session.class).findFirst().getId().longValue());
        // Finds the new user by username; the address is then found by matching its _userId to
        // this user's id.
        JsonObject user = server.users().values().stream().filter(u -> NEW_PHONE.equals(u.get("username").getAsString())).findFirst().get();
        assertEquals("alan@example.com", user.get("email").getAsString());
        assertEquals("secret123", user.get("_password").getAsString());
        JsonObject patient = server.patients().values().stream().filter(p -> NEW_PHONE.equals(p.get("phone").getAsString())).findFirst().get();
        assertEquals("Turing", patient.get("surname").getAsString());
        assertEquals("1990-03-05", patient.get("dateOfBirth").getAsString());
        assertEquals("Male", patient.get("gender").getAsString());
        JsonObject home = server.addresses().values().stream().filter(a -> a.get("_userId").getAsLong() == user.get("id").getAsLong()).findFirst().get();
        assertEquals("SW1A 2AA", home.get("postCode").getAsString());
        assertEquals("Flat 1", home.get("nameOrNumber").getAsString());
    }

    /** A02 checks: an empty or short number stays on the screen; a number the back end refuses is marked not valid. */
    @Test
    public void numberChecks() {
        // The number screen is launched on its own, and it still needs its auth token before Next
        // is tapped.
        OnBoardingActivity number = launch(OnBoardingActivity.class, null);
        waitFor(() -> QueryPreferences.getAuthSessiontoken(number) != 0);
        click(number, R.id.enter_number_fab);
        assertTrue(texts(number.getWindow().getDecorView()).contains("Phone number not valid"));
        type(number, R.id.enter_mobile_number_tiet, "123");
        click(number, R.id.enter_number_fab);
        // Three digits give the inline number error and start nothing.
        assertTrue(shown(number, R.id.numbererror));
        assertNull(shadowOf(number).peekNextStartedActivity());
        // A longer number passes the screen's own check and is sent to the server, which refuses
        // it; the error then appears on the input layout.
        type(number, R.id.enter_mobile_number_tiet, "077009001234");
        click(number, R.id.enter_number_fab);
        TextInputLayout field = number.findViewById(R.id.enter_mobile_number_til);
        waitFor(() -> field.getError() != null);
        assertEquals("Phone number not valid", field.getError().toString());
        assertNull(shadowOf(number).peekNextStartedActivity());
    }

    /** A05 checks: a wrong code shows the error and locks the boxes for 30 s; Resend sends a new code, which works. */
    @Test
    public void wrongSmsCodeLocksThenResend() {
        OnBoardingActivity number = launch(OnBoardingActivity.class, null);
        waitFor(() -> QueryPreferences.getAuthSessiontoken(number) != 0);
        enterNumber(number, "7700900789");
        VerifyAccountActivity sms = next(number, VerifyAccountActivity.class);
        String code = server.lastSmsCode("+447700900789");
        // Types a code sure to differ from the real one: 1111 if the real code is 0000, otherwise
        // 0000.
        typeCode(sms, code.equals("0000") ? "1111" : "0000");
        waitFor(() -> shown(sms, R.id.enter_sms_incorrect_sms_tv));
        assertFalse(sms.findViewById(R.id.enter_sms_1st_et).isEnabled());
        assertFalse(shown(sms, R.id.enter_sms_btn));
        assertTrue(texts(sms.getWindow().getDecorView()).contains("Incorrect code"));
        // 31 seconds of looper time is just past the lock, after which the boxes and Resend
        // return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(sms.findViewById(R.id.enter_sms_1st_et).isEnabled());
        assertTrue(shown(sms, R.id.enter_sms_btn));
        assertNull(shadowOf(sms).peekNextStartedActivity());

        click(sms, R.id.enter_sms_btn);
        assertFalse(shown(sms, R.id.enter_sms_btn));
        // Waits for the server to hold a new code, but for at most 3 seconds of wall-clock time,
        // so a resend that yields the same code cannot hang the test.
        long end = System.currentTimeMillis() + 3000;
        waitFor(() -> !code.equals(server.lastSmsCode("+447700900789")) || System.currentTimeMillis() > end);
        // Moves the looper another 31 seconds before the new code is typed, the same span as the
        // lock above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        typeCode(sms, server.lastSmsCode("+447700900789"));
        waitFor(() -> shadowOf(sms).peekNextStartedActivity() != null);
        next(sms, SearchPostcodeActivity.class);
    }

    /** A06 checks: an empty search is refused; a postcode outside the serviceable list gets the "Great news!" dialog, then goes on. */
    @Test
    public void postcodeEmptyAndOutOfArea() {
        OnBoardingActivity number = launch(OnBoardingActivity.class, null);
        waitFor(() -> QueryPreferences.getAuthSessiontoken(number) != 0);
        // Launched directly with a userToken extra, which skips the SMS step.
        SearchPostcodeActivity postcode = launch(SearchPostcodeActivity.class, new Intent().putExtra("userToken", "t"));
        waitFor(() -> QueryPreferences.getPostcodes(postcode) != null);
        click(postcode, R.id.search_post_code_fab);
        assertEquals("Field can't be empty", ShadowToast.getTextOfLatestToast());
        type(postcode, R.id.home_address_search_et, "M1 1RG");
        click(postcode, R.id.search_post_code_fab);
        RecyclerView found = postcode.findViewById(R.id.home_address_search_rv);
        found.measure(0, 0);
        found.layout(0, 0, 1000, 2000);
        assertEquals(Arrays.asList("M1 1RG", "Piccadilly Gardens, Manchester, UK"), texts(found));
        found.getChildAt(0).performClick();
        idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        List<String> shows = texts(dialog.getWindow().getDecorView());
        assertTrue(shows.contains("Great news!"));
        assertTrue(shows.toString().contains("We do not cover M1 1RG yet."));
        // While the out-of-area dialog is up nothing has been started; its neutral button lets the
        // flow go on to the address screen.
        assertNull(shadowOf(postcode).peekNextStartedActivity());
        dialog.getActionButton(DialogAction.NEUTRAL).performClick();
        idle();
        ConfirmAddressActivity address = next(postcode, ConfirmAddressActivity.class);
        assertEquals("M1 1RG", ((TextView) address.findViewById(R.id.confirm_address_postcode_tiet)).getText().toString());
    }

    /** A08-A10 checks: mismatched passwords, an e-mail already in use, a missing date of birth or gender. */
    @Test
    public void passwordEmailAndDetailsChecks() {
        CreatePasswordActivity password = launch(CreatePasswordActivity.class, null);
        type(password, R.id.create_password_tiet, "secret123");
        type(password, R.id.validate_password_tiet, "secret124");
        // The mismatch error appears on the confirm field as soon as the second password is typed,
        // before any click.
        assertEquals("Passwords do not match", ((TextInputLayout) password.findViewById(R.id.validate_password_til)).getError().toString());
        assertFalse(shown(password, R.id.create_password_fab));

        // Registers an account on the server first; the test expects the address typed below to be
        // refused as already in use.
        register("+447700900321", PASSWORD);
        OnBoardingActivity number = launch(OnBoardingActivity.class, null);
        // The number screen is started only to obtain an auth session before the e-mail check.
        waitFor(() -> QueryPreferences.getAuthSessiontoken(number) != 0);
        CreateEmailActivity email = launch(CreateEmailActivity.class, null);
        type(email, R.id.enter_email_tiet, "ADA0321@example.com");
        click(email, R.id.enter_email_fab);
        waitFor(() -> "Email already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(email).peekNextStartedActivity());
        // The connection drops: the check says so.
        offline(() -> {
            CreateEmailActivity unchecked = launch(CreateEmailActivity.class, null);
            type(unchecked, R.id.enter_email_tiet, "alan@example.com");
            click(unchecked, R.id.enter_email_fab);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(unchecked).peekNextStartedActivity());
        });

        UserDetailsActivity details = launch(UserDetailsActivity.class, null);
        type(details, R.id.user_details_first_name_tiet, "Alan");
        type(details, R.id.user_details_last_name_tiet, "Turing");
        ((Spinner) details.findViewById(R.id.user_details_gender_spinner)).setSelection(2);
        idle();
        // Names and gender alone keep Next hidden; the date of birth is also needed.
        assertFalse(shown(details, R.id.user_details_fab));
        pickDate(details, 1980, 5, 23);
        assertTrue(shown(details, R.id.user_details_fab));
        ((Spinner) details.findViewById(R.id.user_details_gender_spinner)).setSelection(0);
        idle();
        assertFalse(shown(details, R.id.user_details_fab));
    }

    /** The legacy e-mail screen (EnterEmailActivity) starts and offers Next only for a valid address. */
    @Test
    public void enterEmailScreenWorks() {
        EnterEmailActivity email = launch(EnterEmailActivity.class,
                EnterEmailActivity.newIntent(RuntimeEnvironment.getApplication(), Parcels.wrap(new UpdatePatientRequest())));
        type(email, R.id.enter_email_tiet, "alan@");
        assertFalse(shown(email, R.id.enter_email_fab));
        type(email, R.id.enter_email_tiet, "alan@example.com");
        assertTrue(shown(email, R.id.enter_email_fab));
        click(email, R.id.enter_email_fab);
    }

    static void typeCode(VerifyAccountActivity sms, String code) {
        // Same scheme as PasscodeTest.typePasscode: one character per box, and a code shorter than
        // four characters throws.
        for (int i = 0; i < 4; i++) type(sms, SMS_BOXES[i], code.substring(i, i + 1));
    }

    static final int[] SMS_BOXES = {R.id.enter_sms_1st_et, R.id.enter_sms_2nd_et, R.id.enter_sms_3rd_et, R.id.enter_sms_4th_et};

    /** Focus on the date field opens the picker; a day is tapped and Done pressed. */
    static void pickDate(UserDetailsActivity details, int year, int month, int day) {
        // Focusing the date field is what opens the picker fragment.
        details.findViewById(R.id.user_details_dob_tiet).requestFocus();
        idle();
        CalendarDatePickerDialogFragment picker = null;
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            // Looks the picker up among the screen's fragments; if several match, the last one is
            // kept.
            if (f instanceof CalendarDatePickerDialogFragment) picker = (CalendarDatePickerDialogFragment) f;
        }
        assertNotNull(picker);
        // The picker's selection callbacks are called directly instead of tapping its calendar,
        // and then its Done button is clicked.
        picker.onYearSelected(year);
        picker.onDayOfMonthSelected(year, month, day);
        picker.getDialog().findViewById(R.id.done_button).performClick();
        idle();
    }
}
