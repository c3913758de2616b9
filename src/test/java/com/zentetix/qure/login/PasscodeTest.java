/*
 * Drives the app's passcode screens under Robolectric. It covers setting a passcode from My
 * account, being asked for it when the home screen returns from the background, being signed out
 * after repeated wrong tries, registering a passcode for fingerprint sign-in, and the screen that
 * offers a passcode. The helpers reuse SignUpTest's type, click and shown and SignInTest's
 * signInAs, so each test starts from a signed-in member with its own phone number. The simulated
 * fingerprint sensor is shared static state, switched off after every test.
 */
package com.zentetix.qure.login;

import static com.zentetix.qure.login.SignUpTest.click;
import static com.zentetix.qure.login.SignUpTest.shown;
import static com.zentetix.qure.login.SignUpTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.ajalt.reprint.core.Reprint;
import com.zentetix.qure.AppTest;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.EditAccountActivity;
import com.zentetix.qure.activity.EnterPasscodeActivity;
import com.zentetix.qure.activity.MyAccountActivity;
import com.zentetix.qure.activity.RegisterPasscodeForFpAuth;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.dialogs.FingerprintDialog;
import com.zentetix.qure.util.QueryPreferences;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import io.realm.Realm;

/** The app passcode: set from My account and checked after the background (H06), for fingerprint (H07), offered (H08). */
public class PasscodeTest extends AppTest {

    /**
     * The four single-digit passcode boxes in entry order; typePasscode puts the first digit into
     * index 0.
     */
    private static final int[] BOXES = {R.id.enter_passcode_1st_et, R.id.enter_passcode_2nd_et,
            R.id.enter_passcode_3rd_et, R.id.enter_passcode_4th_et};

    @After
    public void noSensor() {
        // Turns the simulated sensor off after each test, so the sensor that
        // passcodeForFingerprint switches on cannot leak into other tests.
        Reprint.simulateSensor(false, false);
    }

    static void typePasscode(Activity screen, String digits) {
        // One character per box, so "1234" puts 1, 2, 3 and 4 into the four boxes; a string
        // shorter than four characters throws from substring.
        for (int i = 0; i < 4; i++) type(screen, BOXES[i], digits.substring(i, i + 1));
    }

    static void later(long millis) {
        // Moves the main looper's clock forward by the given span, running the messages that fall
        // due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String message(Activity screen) {
        return ((TextView) screen.findViewById(R.id.enter_passcode_incorrect_passcode_tv)).getText().toString();
    }

    /** Signed in, the home screen's drawer opens My account. */
    static MyAccountActivity myAccount(String national) {
        MainActivity main = SignInTest.signInAs(national);
        // Waits until the signed-in patient is stored in Realm before opening the drawer entry.
        waitFor(() -> Realm.getDefaultInstance().where(Patient.class).findFirst() != null);
        click(main, R.id.drawer_account);
        return next(main, MyAccountActivity.class);
    }

    /** The app goes to the background and comes back: the home screen asks for the passcode. */
    static EnterPasscodeActivity backFromBackground(ActivityController<MainActivity> home) {
        // Pausing, letting 3 s of looper time pass and resuming imitates a trip to the background;
        // the test expects the passcode prompt to start afterwards.
        home.pause();
        later(3000);
        home.resume();
        idle();
        EnterPasscodeActivity check = next(home.get(), EnterPasscodeActivity.class);
        // The forgot-passcode link marks the checking mode of EnterPasscodeActivity; while a
        // passcode is being set it stays hidden.
        assertTrue(shown(check, R.id.enter_passcode_forgot_pc_tv));
        return check;
    }

    @Test
    public void setPasscodeThenCheckIt() {
        MyAccountActivity account = myAccount("7700900701");
        click(account, R.id.switch1);
        EnterPasscodeActivity set = next(account, EnterPasscodeActivity.class);
        assertFalse(shown(set, R.id.enter_passcode_forgot_pc_tv));
        typePasscode(set, "1234");
        // The 300 ms of looper time lets the screen move to the confirm step that is checked next.
        later(300);
        assertEquals("Confirm your passcode", ((TextView) set.findViewById(R.id.enter_passcode_tv)).getText().toString());
        // A confirmation that differs ("1235" against "1234") shows the error and stores nothing.
        typePasscode(set, "1235");
        assertTrue(shown(set, R.id.enter_passcode_incorrect_passcode_tv));
        assertNull(QueryPreferences.getPasscode(set));
        // Typing "1234" again matches the first entry, so the passcode is saved.
        typePasscode(set, "1234");
        assertEquals("1234", QueryPreferences.getPasscode(set));
        // The screen then starts MainActivity with FromPasscode set; that intent builds the
        // controller-driven home screen that the checks below pause and resume.
        Intent home = shadowOf(set).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("FromPasscode", false));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, home).setup();
        idle();

        // Check: the right passcode lets the user back in.
        EnterPasscodeActivity check = backFromBackground(main);
        typePasscode(check, "9999");
        assertEquals("Wrong passcode, try again", message(check));
        typePasscode(check, "1234");
        assertTrue(check.isFinishing());
        assertTrue(QueryPreferences.isPrefLoggedIn(check));

        // Seven wrong tries sign out to the number screen.
        EnterPasscodeActivity again = backFromBackground(main);
        // Three wrong tries, counted 1 to 3; the message then reports 4 attempts left, so seven
        // tries are allowed in all.
        for (int i = 1; i <= 3; i++) typePasscode(again, "0000");
        assertEquals("Wrong passcode, try again (4 attempts remaining)", message(again));
        // Tries 4 to 7: the seventh sends the member to the number screen, clears the login flag
        // and removes the stored passcode.
        for (int i = 4; i <= 7; i++) typePasscode(again, "0000");
        next(again, OnBoardingActivity.class);
        assertFalse(QueryPreferences.isPrefLoggedIn(again));
        assertNull(QueryPreferences.getPasscode(again));
    }

    @Test
    public void passcodeForFingerprint() {
        // Switches the simulated sensor on; with it on, the edit screen is expected to show the
        // fingerprint switch.
        Reprint.simulateSensor(true, true);
        MyAccountActivity account = myAccount("7700900702");
        click(account, R.id.layout_account);
        EditAccountActivity edit = next(account, EditAccountActivity.class);
        assertTrue(shown(edit, R.id.fingerprint_switch));
        click(edit, R.id.fingerprint_switch);
        Intent register = shadowOf(edit).getNextStartedActivity();
        assertEquals(RegisterPasscodeForFpAuth.class.getName(), register.getComponent().getClassName());
        RegisterPasscodeForFpAuth screen = launch(RegisterPasscodeForFpAuth.class, register);
        typePasscode(screen, "2468");
        later(300);
        // The same four digits typed twice, with 300 ms between, finish the screen with result
        // code 654 and the passcode as an extra, but the passcode is not saved yet.
        typePasscode(screen, "2468");
        assertTrue(screen.isFinishing());
        assertEquals(654, shadowOf(screen).getResultCode());
        assertEquals("2468", shadowOf(screen).getResultIntent().getStringExtra("passcode"));
        assertNull(QueryPreferences.getPasscode(screen));

        // The fingerprint dialog stores the passcode once a finger is recognised.
        shadowOf(edit).receiveResult(register, 654, shadowOf(screen).getResultIntent());
        idle();
        FingerprintDialog dialog = null;
        for (Fragment f : edit.getSupportFragmentManager().getFragments()) {
            if (f instanceof FingerprintDialog) dialog = (FingerprintDialog) f;
        }
        assertNotNull(dialog);
        // A recognised finger makes the dialog save the passcode and enable fingerprint sign-in,
        // then return to My account.
        Reprint.simulateTouch(true);
        idle();
        assertEquals("2468", QueryPreferences.getPasscode(edit));
        assertTrue(QueryPreferences.getPrefFingerprintEnabled(edit));
        next(edit, MyAccountActivity.class);
    }

    @Test
    public void offerPasscode() {
        SignInTest.signInAs("7700900703");
        UsePasscodeActivity offer = launch(UsePasscodeActivity.class, null);
        click(offer, R.id.use_passcode_yes_btn);
        EnterPasscodeActivity set = next(offer, EnterPasscodeActivity.class);
        assertFalse(shown(set, R.id.enter_passcode_forgot_pc_tv));

        // Clears the login flag first, so the check below shows that "No" sets it again rather
        // than finding it left over from sign-in.
        QueryPreferences.setPrefLoggedIn(offer, false);
        click(offer, R.id.use_passcode_no_btn);
        assertTrue(offer.isFinishing());
        assertTrue(QueryPreferences.isPrefLoggedIn(offer));
        next(offer, MainActivity.class);
    }
}
