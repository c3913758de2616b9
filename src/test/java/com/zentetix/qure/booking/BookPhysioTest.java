/*
 * Drives the physio booking screens end to end and checks what the back end stores for each
 * booking. The plain visit walks through the missing-complaint and empty-complaint checks, then
 * picks a row on tomorrow's page of the schedule screen and compares the shown price with the
 * stored cost. The follow-up test first creates a past physio appointment through the back end and
 * marks it finished, then books its follow-up from the appointment details screen. The offline
 * test expects a toast and a disabled time row, and pastRows finds the past-appointments list
 * among the appointments screen's fragments.
 */
package com.zentetix.qure.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.AppointmentDetailsActivity;
import com.zentetix.qure.activity.AppointmentsActivity;
import com.zentetix.qure.activity.BookPhysioFollowupActivity;
import com.zentetix.qure.activity.ScheduleTimeActivity;
import com.zentetix.qure.activity.book.physio.BookPhysioVisitActivity;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.fragment.PastAppointmentsFragment;

import io.blackbox_vision.wheelview.view.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** B04 and B05: physio visits, with the complaint and the today/tomorrow time wheel (B11). */
public class BookPhysioTest extends BookingTest {

    @Test
    public void physioVisit() {
        MainActivity main = member("+447700900301");
        BookPhysioVisitActivity book = open(main, R.id.main_book_physio, BookPhysioVisitActivity.class);
        // The time row is enabled once the screen has its times, so nothing is touched before
        // that.
        waitFor(() -> book.findViewById(R.id.arrival_tv).isEnabled());
        pickPatient(book, 0);
        // Booking before any complaint is typed must be refused with the no-complaints snackbar.
        bookNow(book);
        assertTrue(snackbar(book, R.string.no_complaints));
        // An empty complaint keeps the dialog open with an error on its input layout, so the test
        // reads the latest dialog and then dismisses it by hand.
        complaint(book, "");
        assertEquals("Please type a reason for booking", ((TextInputLayout) ShadowDialog.getLatestDialog().findViewById(R.id.complaints_til)).getError());
        ShadowDialog.getLatestDialog().dismiss();
        complaint(book, "Stiff neck after a fall");
        assertEquals("Stiff neck after a fall", text(book, R.id.complaints_tv));
        ScheduleTimeActivity pick = open(book, R.id.arrival_tv, ScheduleTimeActivity.class);
        ViewPager pager = pick.findViewById(R.id.schedule_time_pager);
        // The last page of the schedule pager is taken as tomorrow.
        int tomorrow = pager.getAdapter().getCount() - 1;
        pager.setCurrentItem(tomorrow);
        idle();
        // instantiateItem is used to reach the fragment for that page, whose view holds the wheel
        // and the button.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tomorrow);
        ((WheelView) page.getView().findViewById(R.id.schedule_time_wheel)).setSelectedItem(2);
        // Wheel row 2 is selected before the click, and the check below expects it to give
        // tomorrow at 10:00.
        page.getView().findViewById(R.id.schedule_time_btn).performClick();
        later(400);
        result(book, pick);
        assertEquals("Preferred time: Tomorrow at 10:00", text(book, R.id.arrival_tv));
        // The price is read off the screen before booking so the stored totalCost can be compared
        // with exactly what was shown.
        long pence = shownPence(book);
        book(book);
        JsonObject a = stored("+447700900301");
        assertEquals("physio", a.get("practitionerType").getAsString());
        assertEquals("Stiff neck after a fall", a.get("patientSymptoms").getAsString());
        assertEquals(pence, a.get("totalCost").getAsLong());
    }

    @Test
    public void physioTimesThatCannotLoadSaySo() {
        MainActivity main = member("+447700900303");
        // The button is clicked before the connection drops; the new screen is only looked up
        // inside the offline block.
        main.findViewById(R.id.main_book_physio).performClick();
        idle();
        // The connection drops.
        offline(() -> {
            BookPhysioVisitActivity book = next(main, BookPhysioVisitActivity.class);
            // With no times loaded the screen shows the no-connection toast and leaves the time
            // row disabled.
            waitFor(() -> book.getString(R.string.no_connection_msg).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(book.findViewById(R.id.arrival_tv).isEnabled());
        });
    }

    @Test
    public void physioFollowup() {
        MainActivity main = member("+447700900302");
        // The patient's id and default payment id come from the back end so the past appointment
        // is made for the same patient and card.
        JsonObject patient = send("/patientpractitioner", "GetPatient", "{}").getAsJsonObject("patient");
        long past = send("/appointment", "AddAppointmentV2", "{appointment:{type:'inPerson', practitionerType:'physio', patient:{id:"
                + patient.get("id") + "}}, payment:{id:" + patient.getAsJsonObject("defaultPayment").get("id") + "}}")
                .getAsJsonObject("appointment").get("id").getAsLong();
        // The appointment is set to finished so it shows among the past rows the test then opens.
        server.setAppointmentStatus(past, "finished");
        AppointmentsActivity list = open(main, R.id.drawer_appointments, AppointmentsActivity.class);
        // pastRows can return null while the fragment has no view, so the wait checks for null
        // before counting rows.
        waitFor(() -> pastRows(list) != null && pastRows(list).getChildCount() > 0);
        pastRows(list).getChildAt(0).findViewById(R.id.appointment).performClick();
        AppointmentDetailsActivity details = next(list, AppointmentDetailsActivity.class);
        waitFor(() -> details.findViewById(R.id.followup).isShown());
        BookPhysioFollowupActivity book = open(details, R.id.followup, BookPhysioFollowupActivity.class);
        waitFor(() -> book.findViewById(R.id.arrival_tv).isEnabled());
        bookNow(book);
        // A follow-up booked with no duration is refused with its own snackbar.
        assertTrue(snackbar(book, R.string.no_duration_selected));
        book.findViewById(R.id.duration_tv).performClick();
        idle();
        // Choosing the 60 option should label the row 60 minutes and store the duration as Sixty.
        ShadowDialog.getLatestDialog().findViewById(R.id.duration_60).performClick();
        idle();
        assertEquals("60 minutes", text(book, R.id.duration_tv));
        long pence = shownPence(book);
        book(book);
        JsonObject a = stored("+447700900302");
        assertEquals("Sixty", a.get("duration").getAsString());
        // The stored follow-up must point back at the past appointment created above.
        assertEquals(past, a.get("followupAppointmentId").getAsLong());
        assertEquals(pence, a.get("totalCost").getAsLong());
    }

    /**
     * Walks the appointments screen's fragments and returns the list of the first
     * past-appointments fragment that has a view; returns null when none has one yet, which the
     * caller's wait treats as not ready.
     */
    private static RecyclerView pastRows(AppointmentsActivity list) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof PastAppointmentsFragment && f.getView() != null) return f.getView().findViewById(R.id.rv_appointments);
        }
        return null;
    }
}
