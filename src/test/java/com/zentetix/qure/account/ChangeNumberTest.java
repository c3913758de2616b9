package com.zentetix.qure.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.ChangeNumberActivity;
import com.zentetix.qure.activity.EditAccountActivity;
import com.zentetix.qure.activity.MyAccountActivity;
import com.zentetix.qure.activity.book.normal.BookDoctorVisitActivity;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.login.EnterSMSCodeActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import io.realm.Realm;

public class ChangeNumberTest extends AccountTestBase {

    /**
     * Each open clicks a view and asserts that the expected activity was the one started.
     */
    private static ChangeNumberActivity changeNumber(String phone) {
        MyAccountActivity account = open(signInAs(phone), R.id.drawer_account, MyAccountActivity.class);
        EditAccountActivity edit = open(account, R.id.layout_account, EditAccountActivity.class);
        return open(edit, R.id.phone, ChangeNumberActivity.class);
    }

    /** H04 + the SMS screen it leads to: enter a new number, the server takes it, the code screen opens. */
    private static EnterSMSCodeActivity changeTo(String phone, String newNumber) {
        ChangeNumberActivity screen = changeNumber(phone);
        // type idles after setting the text, so the screen has reacted to the number before the
        // click.
        type(screen, R.id.enter_mobile_number_tiet, newNumber);
        screen.findViewById(R.id.enter_mobile_number_fab).performClick();
        // The server answers off the main thread, so the test polls until the next activity has
        // been started.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return next(screen, EnterSMSCodeActivity.class);
    }

    /** H04: the new number (a leading 0 means +44) is stored on the server and locally; the SMS screen follows. */
    @Test
    public void changeNumber() {
        // The leading 0 of 07700900331 is expected to turn into +44.
        EnterSMSCodeActivity sms = changeTo("+447700900231", "07700900331");
        assertTrue(sms.getIntent().getBooleanExtra("fromChangePhone", false));
        assertTrue(user("+447700900331") != null);
        // After the change, a user carries the new number and no user has the old one.
        assertNull(user("+447700900231"));
        // The patient stored on the device carries the new number too.
        assertEquals("+447700900331", Realm.getDefaultInstance().where(Patient.class).findFirst().getPhone());
    }

    /** H04 check: a number that is too short shows the error and no button. */
    @Test
    public void invalidNumber() {
        ChangeNumberActivity screen = changeNumber("+447700900232");
        type(screen, R.id.enter_mobile_number_tiet, "123");
        // Three digits bring up the error without any click.
        assertEquals(screen.getString(R.string.number_not_valid), ((TextView) screen.findViewById(R.id.numbererror)).getText().toString());
        assertTrue(screen.findViewById(R.id.numbererror).isShown());
        assertFalse(screen.findViewById(R.id.enter_mobile_number_fab).isShown());
    }

    /** H04 from booking: the number goes back to the booking screen (result 23) without a server call. */
    @Test
    public void changeNumberFromBooking() {
        // Registers over the API, logs in and adds a card before the app signs in, so the stored
        // patient gets a default payment.
        register("+447700900233", PASSWORD);
        JsonObject card = new Gson().fromJson("{username:'+447700900233', password:'" + PASSWORD + "', payment:{cardNumber:"
                + "'4242424242424242', expiryDate:'12/40', cvv:'123'}}", JsonObject.class);
        card.add("session", post("/user", "Login", card).getAsJsonObject("session"));
        post("/account", "AddPayment", card);
        MainActivity main = signInRegistered("+447700900233");
        // Waits until the patient stored on the device carries that default payment before the
        // booking screen opens.
        waitFor(() -> Realm.getDefaultInstance().where(Patient.class).isNotNull("defaultPayment").findFirst() != null);
        BookDoctorVisitActivity booking = open(main, R.id.main_book_doctor, BookDoctorVisitActivity.class);
        booking.findViewById(R.id.changePhoneNumberTv).performClick();
        idle();
        // The booking screen starts the change-number screen for a result, and the test launches
        // it from that exact intent.
        ShadowActivity.IntentForResult request = shadowOf(booking).getNextStartedActivityForResult();
        ChangeNumberActivity screen = launch(ChangeNumberActivity.class, request.intent);
        // Entered without a 0 or +44 prefix; the booking screen later shows it as +447700900333.
        type(screen, R.id.enter_mobile_number_tiet, "7700900333");
        screen.findViewById(R.id.enter_mobile_number_fab).performClick();
        idle();
        assertEquals(23, shadowOf(screen).getResultCode());
        // The two activities were launched separately, so the result code and intent are handed to
        // the booking screen by hand.
        shadowOf(booking).receiveResult(request.intent, 23, shadowOf(screen).getResultIntent());
        idle();
        assertEquals("+447700900333", ((TextView) booking.findViewById(R.id.phone_number_tv)).getText().toString());
        // The user record still holds the old number, because this path makes no server call.
        assertTrue(user("+447700900233") != null);
    }

    /** H05: the code sent to the new number (here after Resend) is typed into the four boxes; then home. */
    @Test
    public void verifyChangedNumber() {
        EnterSMSCodeActivity sms = changeTo("+447700900234", "7700900334");
        // The SMS screen shows the new number in national form, with a leading 0.
        assertTrue(texts(sms.findViewById(R.id.rootLayout)).toString().contains("07700900334"));
        String first = server.lastSmsCode("+447700900334");
        sms.findViewById(R.id.enter_sms_btn).performClick();
        // Waiting for a code different from the first one shows that Resend made the back end send
        // a new code.
        waitFor(() -> !first.equals(server.lastSmsCode("+447700900334")));
        String code = server.lastSmsCode("+447700900334");
        int[] boxes = {R.id.enter_sms_1st_et, R.id.enter_sms_2nd_et, R.id.enter_sms_3rd_et, R.id.enter_sms_4th_et};
        for (int i = 0; i < 4; i++) {
            // One digit per box, each followed by idling. Nothing is clicked afterwards, so the
            // screen submits on its own after the fourth digit.
            type(sms, boxes[i], code.substring(i, i + 1));
        }
        waitFor(() -> shadowOf(sms).peekNextStartedActivity() != null);
        Intent home = shadowOf(sms).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Home starts with CLEAR_TASK, so the account and SMS screens leave the back stack.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Once the number is verified, the back end no longer holds a code for it.
        assertNull(server.lastSmsCode("+447700900334"));
    }
}
