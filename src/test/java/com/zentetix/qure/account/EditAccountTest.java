/*
 * Exercises the edit-account screen reached from My account: saving edited details, a clash on
 * e-mail, turning on fingerprint login, and the company screen shown after the first save.
 * editAccount signs in and opens the screen, and patient finds the member's primary patient among
 * the server's records so the tests can read back what was saved. Fingerprint hardware is
 * simulated through Reprint, and the @After hook turns the simulated sensor off so later tests
 * start without it.
 */
package com.zentetix.qure.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.github.ajalt.reprint.core.Reprint;
import com.google.gson.JsonObject;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.B2bMainActivity;
import com.zentetix.qure.activity.EditAccountActivity;
import com.zentetix.qure.activity.MyAccountActivity;
import com.zentetix.qure.activity.RegisterPasscodeForFpAuth;
import com.zentetix.qure.util.QueryPreferences;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class EditAccountTest extends AccountTestBase {

    @After
    public void removeSensor() {
        Reprint.simulateSensor(false, false);
    }

    private static EditAccountActivity editAccount(String phone) {
        MyAccountActivity account = open(signInAs(phone), R.id.drawer_account, MyAccountActivity.class);
        return open(account, R.id.layout_account, EditAccountActivity.class);
    }

    /**
     * The primary flag picks the account holder's own record among patients sharing the phone;
     * null comes back when none matches, and a caller reading fields from it would then fail.
     */
    private static JsonObject patient(String phone) {
        for (JsonObject p : server.patients().values()) {
            if (phone.equals(p.get("phone").getAsString()) && p.get("primary").getAsBoolean()) return p;
        }
        return null;
    }

    /** H02: Edit unlocks the fields; names, e-mail and the picked date of birth are saved, then My account. */
    @Test
    public void editDetails() {
        EditAccountActivity edit = editAccount("+447700900211");
        // The fields are locked until Edit is pressed; idle lets the screen apply that before
        // anything is typed.
        edit.findViewById(R.id.edit).performClick();
        idle();
        type(edit, R.id.forename, "Augusta");
        type(edit, R.id.emailtext, "augusta@example.com");
        // Focusing the date-of-birth field opens a date picker as a dialog fragment, so the picker
        // is found in the fragment manager, not through a view id.
        edit.findViewById(R.id.tiet_edit_dob).requestFocus();
        idle();
        CalendarDatePickerDialogFragment picker = null;
        for (Fragment f : edit.getSupportFragmentManager().getFragments()) {
            if (f instanceof CalendarDatePickerDialogFragment) picker = (CalendarDatePickerDialogFragment) f;
        }
        // Months are counted from zero here, so month 2 is March and the server should store
        // 1985-03-05.
        picker.onDayOfMonthSelected(1985, 2, 5);
        picker.getView().findViewById(com.codetroopers.betterpickers.R.id.done_button).performClick();
        idle();
        edit.findViewById(R.id.tick).performClick();
        // Saving ends by starting My account, so waiting for that start shows the server's reply
        // has arrived before the toast and stored values are checked.
        waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);

        assertEquals("Info updated successfully", ShadowToast.getTextOfLatestToast());
        next(edit, MyAccountActivity.class);
        JsonObject stored = patient("+447700900211");
        assertEquals("Augusta", stored.get("forename").getAsString());
        assertEquals("augusta@example.com", stored.get("email").getAsString());
        assertEquals("1985-03-05", stored.get("dateOfBirth").getAsString());
    }

    /** H02 check: an e-mail another member uses is refused and the label says so. */
    @Test
    public void emailAlreadyUsed() {
        // A second member is registered first, so the e-mail typed below already belongs to
        // someone else.
        register("+447700900213", PASSWORD);
        EditAccountActivity edit = editAccount("+447700900212");
        edit.findViewById(R.id.edit).performClick();
        idle();
        type(edit, R.id.emailtext, "ada0213@example.com");
        edit.findViewById(R.id.tick).performClick();
        // The refusal shows the registered-e-mail label, and the stored e-mail stays the member's
        // own.
        waitFor(() -> edit.findViewById(R.id.emailregisterederror).getVisibility() == View.VISIBLE);
        assertEquals("ada0212@example.com", patient("+447700900212").get("email").getAsString());
    }

    /** H02: the fingerprint switch registers a passcode, then a recognised finger turns fingerprint login on. */
    @Test
    public void fingerprintLogin() {
        // Simulates a usable fingerprint sensor, which is what makes the fingerprint row appear.
        Reprint.simulateSensor(true, true);
        EditAccountActivity edit = editAccount("+447700900214");
        assertTrue(edit.findViewById(R.id.fingerprint_layout).isShown());
        edit.findViewById(R.id.fingerprint_switch).performClick();
        idle();
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        // The switch starts the passcode screen for result with code 456; the test launches that
        // screen itself from the same intent and later feeds its result back.
        assertEquals(456, request.requestCode);
        RegisterPasscodeForFpAuth passcode = launch(RegisterPasscodeForFpAuth.class, request.intent);
        // The four digits are typed twice, for entry and confirmation, all sevens; the 300 ms idle
        // lets the screen's delayed step after each fourth digit run.
        for (int round = 0; round < 2; round++) {
            for (int id : new int[]{R.id.enter_passcode_1st_et, R.id.enter_passcode_2nd_et, R.id.enter_passcode_3rd_et, R.id.enter_passcode_4th_et}) {
                type(passcode, id, "7");
            }
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        // The passcode screen finished with result code 654, which is passed back to the edit
        // screen along with its result intent, as a real return would deliver it.
        assertEquals(654, shadowOf(passcode).getResultCode());
        shadowOf(edit).receiveResult(request.intent, 654, shadowOf(passcode).getResultIntent());
        idle();

        // Only after a recognised touch are fingerprint login and the saved passcode 7777 both in
        // place.
        Reprint.simulateTouch(true);
        idle();
        assertTrue(QueryPreferences.getPrefFingerprintEnabled(edit));
        assertEquals("7777", QueryPreferences.getPasscode(edit));
        next(edit, MyAccountActivity.class);
    }

    /** H02: a member on a company plan sees the company screen the first time the account is saved. */
    @Test
    public void companyShownOnce() {
        // A company-plan member; saving without changing anything is enough to bring up the
        // company screen.
        EditAccountActivity edit = editAccount("+447700900111");
        edit.findViewById(R.id.edit).performClick();
        idle();
        edit.findViewById(R.id.tick).performClick();
        waitFor(edit::isFinishing);
        // My account starts first and the company screen after it, and the preference records that
        // the company screen has now been shown.
        next(edit, MyAccountActivity.class);
        next(edit, B2bMainActivity.class);
        assertTrue(QueryPreferences.hasB2BLaunched(edit));
    }
}
