/*
 * Books a doctor visit, a priority visit and a phone consultation from the home screen and checks
 * each stored appointment. The doctor visit first checks that booking without a patient is refused
 * and stores nothing, then fills patient and time and compares the stored date, hour and cost. The
 * priority visit checks that its time row is locked and shows the back end's priority message. The
 * phone consultation applies a code for account credit first and pays through the credit dialog.
 */
package com.zentetix.qure.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.book.normal.BookDoctorVisitActivity;
import com.zentetix.qure.activity.book.phone.BookPhoneConsultationActivity;
import com.zentetix.qure.activity.book.priority.BookPrioDoctorVisitActivity;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.helper.DateHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** B01-B03 from the home screen to the live appointment (B10 and B13 on the way). */
public class BookVisitTest extends BookingTest {

    @Test
    public void doctorVisit() {
        MainActivity main = member("+447700900201");
        BookDoctorVisitActivity book = open(main, R.id.main_book_doctor, BookDoctorVisitActivity.class);
        waitFor(() -> book.findViewById(R.id.arrival_tv).isEnabled());
        // The product image comes from the Storage stand-in through Glide, in place of the layout's logo.
        ImageView image = book.findViewById(R.id.appointment_iv);
        // The constant state of the layout's logo is kept so the wait can tell when the image view
        // holds a different drawable.
        Drawable.ConstantState logo = book.getDrawable(R.drawable.q_logo).getConstantState();
        waitFor(() -> image.getDrawable() != null && image.getDrawable().getConstantState() != logo);
        bookNow(book);
        // A booking with no patient is refused with a snackbar, and the next check confirms
        // nothing was stored for this member.
        assertTrue(snackbar(book, R.string.no_patient_snackbar_msg));
        assertNull(stored("+447700900201"));
        pickPatient(book, 0);
        assertEquals("Ada Lovelace", text(book, R.id.patient_name_tv));
        pickTime(book, 1, 4);
        assertEquals("Preferred time: Tomorrow at 10:00", text(book, R.id.arrival_tv));
        assertEquals("Visa ending 4242", text(book, R.id.payment_method_tv));
        long pence = shownPence(book);
        book(book);
        JsonObject a = stored("+447700900201");
        assertEquals("SCHEDULED", a.get("urgencyType").getAsString());
        // The stored date is in milliseconds; it is read back in the app's calendar and compared
        // with tomorrow by day of year and with 10 by hour of day.
        Calendar at = DateHelper.getCalendar(), tomorrow = DateHelper.getCalendar();
        at.setTimeInMillis(a.get("date").getAsLong());
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(10, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(pence, a.get("totalCost").getAsLong());
    }

    @Test
    public void priorityVisit() {
        MainActivity main = member("+447700900202");
        BookPrioDoctorVisitActivity book = open(main, R.id.main_book_priority, BookPrioDoctorVisitActivity.class);
        waitFor(() -> "Priority".equals(text(book, R.id.appointment_type_tv)));
        // Priority visits offer no time choice: the row stays disabled and shows the message the
        // back end returns for priority times.
        assertFalse(book.findViewById(R.id.arrival_tv).isEnabled());
        assertEquals(send("/time", "GetPriorityAvailableTimes", "{}").get("priorityMessage").getAsString(), text(book, R.id.arrival_tv));
        pickPatient(book, 0);
        long pence = shownPence(book);
        book(book);
        JsonObject a = stored("+447700900202");
        assertEquals("PREMIUM", a.get("urgencyType").getAsString());
        assertEquals(pence, a.get("totalCost").getAsLong());
    }

    /** With account credit the credit dialog comes first; "Use credit" pays from the balance. */
    @Test
    public void phoneConsultationWithCredit() {
        account("+447700900203", true);
        // The code is applied before the home screen opens, so the credit already exists when the
        // booking screen loads.
        send("/account", "ApplyCode", "{code:'WELCOME10'}");
        MainActivity main = home("+447700900203");
        BookPhoneConsultationActivity book = open(main, R.id.main_book_phone, BookPhoneConsultationActivity.class);
        waitFor(() -> book.findViewById(R.id.arrival_tv).isEnabled());
        // A phone consultation has no address, so the address row is gone.
        assertEquals(View.GONE, book.findViewById(R.id.address_tv).getVisibility());
        pickPatient(book, 0);
        pickTime(book, 2, 6);
        long pence = shownPence(book);
        // With credit on the account, book now opens the credit dialog rather than booking
        // straight away.
        bookNow(book);
        Dialog credit = ShadowDialog.getLatestDialog();
        // The dialog's texts are gathered from its whole view tree and must include the £10.00
        // balance.
        assertTrue(texts(credit.getWindow().getDecorView()).contains("You have £10.00 credit"));
        credit.findViewById(R.id.btn_use_credit).performClick();
        idle();
        booked(book);
        JsonObject a = stored("+447700900203");
        assertEquals("phone", a.get("type").getAsString());
        assertEquals(pence, a.get("totalCost").getAsLong());
        // 1000 pence is the whole £10.00 credit, recorded apart from totalCost, which still equals
        // the shown price.
        assertEquals(1000, a.get("_balanceUsed").getAsLong());
    }
}
