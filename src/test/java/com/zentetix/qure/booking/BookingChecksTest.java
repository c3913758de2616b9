/*
 * Checks prices that depend on the account and how a refused booking looks. A member with a
 * subscription sees the visit as covered and the stored cost is zero, and a member with a company
 * deal sees a 25% discount that the stored cost repeats. An account made without a card is sent to
 * the card screen. A booking whose card was deleted on the back end shows the server's message and
 * stores nothing.
 */
package com.zentetix.qure.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import backend.BillingTestSwitch;

import com.google.gson.JsonObject;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.PaymentActivity;
import com.zentetix.qure.activity.book.normal.BookDoctorVisitActivity;
import com.zentetix.qure.activity.book.physio.BookPhysioVisitActivity;
import com.zentetix.qure.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The membership and company-deal prices, and a refused booking. */
public class BookingChecksTest extends BookingTest {

    /** A member's doctor visit is covered: the screen shows it and the back end charges nothing. */
    @Test
    public void membershipCoversVisit() {
        account("+447700900501", true);
        JsonObject patient = send("/patientpractitioner", "GetPatient", "{}").getAsJsonObject("patient");
        // Charges are set to paid only around the subscription call; the finally block sets them
        // back even if the call throws, so the bookings that follow run with the normal setting.
        BillingTestSwitch.setChargesPaid(server, true);
        try {
            send("/subscription", "AddSubscription", "{type:'standardMonthly', patient:[{id:" + patient.get("id")
                    + "}], payment:{id:" + patient.getAsJsonObject("defaultPayment").get("id") + "}}");
        } finally {
            BillingTestSwitch.setChargesPaid(server, false);
        }
        MainActivity main = home("+447700900501");
        BookDoctorVisitActivity book = open(main, R.id.main_book_doctor, BookDoctorVisitActivity.class);
        waitFor(() -> book.findViewById(R.id.arrival_tv).isEnabled());
        pickPatient(book, 0);
        // The wait lets the membership text replace the payment row after the patient is picked,
        // before the price and description are checked.
        waitFor(() -> "Payed with Membership!".equals(text(book, R.id.payment_method_tv)));
        assertEquals("£0", text(book, R.id.price_tv));
        assertEquals(book.getString(R.string.patient_subscribed), text(book, R.id.charge_description_tv));
        book(book);
        JsonObject a = stored("+447700900501");
        assertEquals(0, a.get("totalCost").getAsLong());
        // The stored record carries a subscription id, tying the zero-cost visit to the
        // membership.
        assertTrue(a.has("_subscriptionId"));
    }

    /** A company plan's physio deal takes its discount off, on the screen and on the back end. */
    /** A member with no card yet is sent to add one before booking. */
    @Test
    public void noCardYet() {
        account("+447700900509", false);
        // For an account made with false, the doctor button lands on the card screen with a toast
        // instead of the booking screen.
        PaymentActivity cards = open(home("+447700900509"), R.id.main_book_doctor, PaymentActivity.class);
        assertEquals("Please add a payment method before booking.", ShadowToast.getTextOfLatestToast());
        assertTrue(cards.findViewById(R.id.payment_add_new_card_button).isShown());
    }

    @Test
    public void dealDiscount() {
        MainActivity main = member("+447700900111");
        BookPhysioVisitActivity book = open(main, R.id.main_book_physio, BookPhysioVisitActivity.class);
        waitFor(() -> book.findViewById(R.id.arrival_tv).isEnabled());
        pickPatient(book, 0);
        // The discount text arrives after the patient is picked, so the wait matches its prefix
        // before the exact text is checked.
        waitFor(() -> text(book, R.id.charge_description_tv).startsWith("25%"));
        assertEquals("25% company discount!", text(book, R.id.charge_description_tv));
        complaint(book, "Knee pain");
        book(book);
        JsonObject a = stored("+447700900111");
        assertEquals("ACME-STAFF", a.get("_bundleId").getAsString());
        // The expected cost is the full physio price less 25% in integer pence: 9500 - 9500 * 25 /
        // 100 = 9500 - 2375 = 7125.
        assertEquals(9500 - 9500 * 25 / 100, a.get("totalCost").getAsLong());
    }

    /** The card was removed on another device: the server refuses and its message shows; nothing is booked. */
    @Test
    public void serverErrorShowsItsMessage() {
        MainActivity main = member("+447700900502");
        BookDoctorVisitActivity book = open(main, R.id.main_book_doctor, BookDoctorVisitActivity.class);
        waitFor(() -> book.findViewById(R.id.arrival_tv).isEnabled());
        pickPatient(book, 0);
        JsonObject patient = send("/patientpractitioner", "GetPatient", "{}").getAsJsonObject("patient");
        // The card is deleted on the back end only after the screen has loaded it, so the screen
        // still offers it when booking.
        send("/account", "DeletePayments", "{payments:[{id:" + patient.getAsJsonObject("defaultPayment").get("id") + "}]}");
        bookNow(book);
        confirm();
        // The wait looks for a showing AlertDialog, which tells the error apart from any other
        // dialog that is latest.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("We could not find that. Please check the details and try again.",
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        // No next screen was started and nothing was stored, so the refusal leaves no booking
        // behind.
        assertNull(shadowOf(book).peekNextStartedActivity());
        assertNull(stored("+447700900502"));
    }
}
