/*
 * Checks the appointments screen's two tabs, past and upcoming, against appointments booked
 * straight through the server. Each test books for its own member with member, moves statuses with
 * setAppointmentStatus, signs in and finds each tab's RecyclerView through tab. The first test
 * also covers pull to refresh and where tapping a row leads. The second rebinds one row holder to
 * two appointments to check that each bind sets its own practitioner and price lines.
 */
package com.zentetix.qure.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.AppointmentActivity;
import com.zentetix.qure.activity.AppointmentDetailsActivity;
import com.zentetix.qure.activity.AppointmentsActivity;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.fragment.PastAppointmentsFragment;
import com.zentetix.qure.fragment.UpcomingAppointmentsFragment;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

/** C01: the appointment lists, past and upcoming, from the drawer. */
public class AppointmentListsTest extends AppointmentsBase {

    @Test
    public void listsPastAndUpcoming() throws Exception {
        // Two bookings: the in-person one is moved to finished so it lists as past, while the
        // phone one stays requested and lists as upcoming.
        long[] ids = member("+447700900201", "{type:'inPerson', practitionerType:'doctor', urgencyType:'ASAP'}",
                "{type:'phone', practitionerType:'doctor', urgencyType:'ASAP'}");
        // The status is set to scheduled first, then finished.
        server.setAppointmentStatus(ids[0], "scheduled");
        server.setAppointmentStatus(ids[0], "finished");
        MainActivity main = signInAs("+447700900201");
        main.findViewById(R.id.drawer_appointments).performClick();
        AppointmentsActivity screen = next(main, AppointmentsActivity.class);
        RecyclerView past = tab(screen, PastAppointmentsFragment.class);
        RecyclerView upcoming = tab(screen, UpcomingAppointmentsFragment.class);
        // Both tabs fill asynchronously, so the counts are polled rather than read once.
        waitFor(() -> past.getAdapter().getItemCount() == 1 && upcoming.getAdapter().getItemCount() == 1);
        // The price depends on the booking's hour and day (weekday, evening or weekend rate).
        String total = "£" + stored(ids[0]).get("totalCost").getAsLong() / 100;
        // The stored total is in pence and shown as whole pounds by integer division, so a total
        // of 4500 shows as £45.
        assertTrue(texts(past).containsAll(Arrays.asList("Home Visit", "10 Downing Street, SW1A 2AA", "Finished", total)));
        assertEquals(Arrays.asList("Phone Consultation", "Doctor Appointment", "Requested"), texts(upcoming));

        // The screen's own first load ends (its progress dialog closes) before the server changes.
        Field field = AppointmentsActivity.class.getDeclaredField("dialog");
        // The dialog field is private to the activity, so reflection is used to reach it.
        field.setAccessible(true);
        Dialog loading = (Dialog) field.get(screen);
        waitFor(() -> !loading.isShowing());
        // Pull to refresh picks up what the server changed since.
        server.setAppointmentStatus(ids[1], "scheduled");
        // pull calls the layout's refresh listener as the gesture would, and the upcoming row must
        // then show the new status.
        pull((SwipeRefreshLayout) upcoming.getParent());
        waitFor(() -> texts(upcoming).contains("Scheduled"));

        // A past row opens the details screen with its appointment id, while an upcoming row opens
        // the appointment screen.
        past.getChildAt(0).findViewById(R.id.appointment).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppointmentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(ids[0], details.getLongExtra("appointmentId", 0));
        upcoming.getChildAt(0).findViewById(R.id.appointment_card).performClick();
        assertTrue(started(screen, AppointmentActivity.class));
    }

    @Test
    public void aRecycledPastRowShowsItsOwnPractitionerAndPrice() {
        // Two in-person visits, both moved to finished; the first then loses its practitionerType
        // and totalCost on the server.
        long[] ids = member("+447700900202", "{type:'inPerson', practitionerType:'doctor', urgencyType:'ASAP'}",
                "{type:'inPerson', practitionerType:'doctor', urgencyType:'ASAP'}");
        for (long id : ids) {
            server.setAppointmentStatus(id, "scheduled");
            server.setAppointmentStatus(id, "finished");
        }
        // The older visit came back with no practitioner type and no total.
        stored(ids[0]).remove("practitionerType");
        stored(ids[0]).remove("totalCost");
        MainActivity main = signInAs("+447700900202");
        main.findViewById(R.id.drawer_appointments).performClick();
        RecyclerView past = tab(next(main, AppointmentsActivity.class), PastAppointmentsFragment.class);
        // Waiting for a laid-out child makes sure a holder exists at position 0 to look up.
        waitFor(() -> past.getAdapter().getItemCount() == 2 && past.getChildCount() > 0);
        // The first row is the visit with neither line.
        RecyclerView.ViewHolder row = past.findViewHolderForAdapterPosition(0);
        TextView practitioner = row.itemView.findViewById(R.id.practitioner_type);
        TextView price = row.itemView.findViewById(R.id.appointment_price);
        assertEquals(View.GONE, practitioner.getVisibility());

        // Scrolling reuses the row for the other visit and back: each time it shows that visit's own lines.
        past.getAdapter().bindViewHolder(row, 1);
        // Binding the other visit must turn the practitioner line back on and set that visit's own
        // price.
        assertEquals(View.VISIBLE, practitioner.getVisibility());
        assertEquals("£" + stored(ids[1]).get("totalCost").getAsLong() / 100, price.getText().toString());
        // Binding back to the visit with no total must empty the price, not keep the previous
        // visit's.
        past.getAdapter().bindViewHolder(row, 0);
        assertEquals("", price.getText().toString());
    }
}
