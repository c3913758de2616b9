/*
 * Starts several booking screens directly and checks what they show or send back. The legacy home
 * visit is launched with no intent, books, and is followed back to the live appointment on the
 * home screen. The week pager and the today/tomorrow wheel are launched with hand-built intents
 * carrying an appointment type, today's and tomorrow's time strings and closing dates. Their
 * result intents are then read: result code 4652, the time in milliseconds (-1 for ASAP), the
 * wheel index and the priority flag. The price list screens are opened from the drawer and from
 * the doctor and phone screens' info buttons, and their texts are compared.
 */
package com.zentetix.qure.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.AppointmentInfo;
import com.zentetix.qure.activity.HomeVisitActivity;
import com.zentetix.qure.activity.PhoneConsultationPricingActivity;
import com.zentetix.qure.activity.PricingActivity;
import com.zentetix.qure.activity.ScheduleTimeActivity;
import com.zentetix.qure.activity.book.normal.BookDoctorVisitActivity;
import com.zentetix.qure.activity.book.phone.BookPhoneConsultationActivity;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.activity.time.TimePickActivity;
import com.zentetix.qure.helper.DateHelper;
import com.zentetix.qure.util.QueryPreferences;

import io.blackbox_vision.wheelview.view.WheelView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** B09 (legacy visit), B10 and B11 branches the server's hours can't be relied on to reach, B12 (price lists). */
public class BookingScreensTest extends BookingTest {

    /** Nothing starts HomeVisitActivity; it reads no extras, so it is started bare, signed in. */
    @Test
    public void legacyHomeVisit() {
        member("+447700900701");
        // home is driven through its lifecycle here, paused and stopped while the visit screen
        // runs in front.
        home.pause().stop();
        HomeVisitActivity visit = launch(HomeVisitActivity.class, null);
        assertEquals("Ada Lovelace", text(visit, R.id.home_visit_patient_name_tv));
        assertEquals("10 Downing Street, SW1A 2AA", text(visit, R.id.home_visit_address_tv));
        assertEquals("Visa ending 4242", text(visit, R.id.home_visit_payment_method_tv));
        visit.findViewById(R.id.home_visit_book_now_btn).performClick();
        // The booking counts as done once a record is stored and its id equals the appointment id
        // the app saved in its preferences.
        waitFor(() -> stored("+447700900701") != null
                && QueryPreferences.getAppointmentId(visit) == stored("+447700900701").get("id").getAsLong());
        later(400);
        MainActivity main = backHome(visit);
        // Back on the home screen, the live appointment must be shown with status requested.
        waitFor(() -> main.findViewById(R.id.main_live_appointment).isShown()
                && "requested".equals(text(main, R.id.main_live_appointment_status)));
        JsonObject a = stored("+447700900701");
        // With no time picked the legacy screen books as ASAP, using the account's address and
        // card.
        assertEquals("ASAP", a.get("urgencyType").getAsString());
        assertEquals("10 Downing Street", a.getAsJsonObject("address").get("line1").getAsString());
        assertTrue(a.has("_cardId"));
    }

    /** The week pager as the doctor screen starts it: a closed day is unavailable; ASAP today goes back as -1. */
    @Test
    public void weekPagerClosedDayAndAsap() {
        // A date two days ahead is passed as closed, so page 2 of the pager should show as
        // unavailable.
        Calendar closed = DateHelper.getCalendar();
        closed.add(Calendar.DAY_OF_MONTH, 2);
        Intent intent = new Intent().putExtra("ApptType", "DOCTOR")
                .putStringArrayListExtra("today_times_tag", list("ASAP", "21:00"))
                .putStringArrayListExtra("tomorrow_times_tag", list("8:00 priority", "12:00"))
                .putExtra("closing_dates_tag", new ArrayList<>(Arrays.asList(closed.getTimeInMillis())));
        TimePickActivity pick = launch(TimePickActivity.class, intent);
        // The pager has seven day tabs, the first of them today.
        assertEquals(7, ((TabLayout) pick.findViewById(R.id.tab_layout)).getTabCount());
        assertEquals("today", ((TabLayout) pick.findViewById(R.id.tab_layout)).getTabAt(0).getText());
        ViewPager pager = pick.findViewById(R.id.time_pager);
        pager.setCurrentItem(2);
        idle();
        View closedDay = page(pager, 2);
        assertTrue(closedDay.findViewById(R.id.unavailable_text).isShown());
        assertFalse(closedDay.findViewById(R.id.schedule_time_btn).isShown());
        pager.setCurrentItem(0);
        idle();
        // Today's first time is ASAP, and choosing it ends the screen with -1 in place of a time.
        page(pager, 0).findViewById(R.id.schedule_time_btn).performClick();
        later(400);
        assertTrue(pick.isFinishing());
        // 4652 is the result code both time screens are expected to return.
        assertEquals(4652, shadowOf(pick).getResultCode());
        // The default 0 means a missing extra would also fail the check against -1.
        assertEquals(-1, shadowOf(pick).getResultIntent().getIntExtra("apt_time_in_millis", 0));
    }

    /** The today/tomorrow wheel: ASAP goes back as -1, a "priority" slot sets the priority flag. */
    @Test
    public void scheduleWheelAsapAndPriority() {
        // Row 0 of tomorrow's page is ASAP, which goes back as -1 and, with these slots, with the
        // priority flag set.
        Intent asap = schedule(0);
        assertEquals(-1, asap.getIntExtra("apt_time_in_millis", 0));
        assertTrue(asap.getBooleanExtra("appointment_is_priority", false));
        // Row 1 is the 9:00 priority slot: the time comes back at hour 9, with index 1 and the
        // flag set.
        Intent priority = schedule(1);
        Calendar at = DateHelper.getCalendar();
        at.setTimeInMillis(priority.getLongExtra("apt_time_in_millis", 0));
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(1, priority.getIntExtra("time_wheel_index", 0));
        assertTrue(priority.getBooleanExtra("appointment_is_priority", false));
        // Row 2 is a plain 12:00 slot; the default true makes the check fail unless the extra is
        // present and false.
        assertFalse(schedule(2).getBooleanExtra("appointment_is_priority", true));
    }

    /** The price lists: from the drawer, from the doctor screen's info button, from the phone screen's. */
    @Test
    public void priceLists() {
        MainActivity main = member("+447700900702");
        PricingActivity pricing = open(main, R.id.drawer_pricing, PricingActivity.class);
        // Names and prices are checked as separate strings among the collected texts, not as
        // pairs.
        List<String> all = texts(pricing.findViewById(R.id.appointment_pricing));
        assertTrue(all.containsAll(Arrays.asList("Home visit (weekday)", "£175", "Priority home visit", "£250", "Physio session", "£95")));
        assertTrue(texts(pricing.findViewById(R.id.phone_pricing)).containsAll(Arrays.asList("Phone consultation", "£45")));
        assertTrue(texts(pricing.findViewById(R.id.additional_pricing)).containsAll(Arrays.asList("Sick note", "£20")));
        // home is brought back to the front before the next screen is opened from the main
        // activity.
        home.restart().resume();

        BookDoctorVisitActivity doctor = open(main, R.id.main_book_doctor, BookDoctorVisitActivity.class);
        AppointmentInfo info = open(doctor, R.id.more_info_btn, AppointmentInfo.class);
        assertTrue(texts(info.findViewById(R.id.list1)).containsAll(Arrays.asList("Home visit (weekday)", "£175", "Priority home visit", "£250")));
        assertTrue(texts(info.findViewById(R.id.list2)).containsAll(Arrays.asList("Travel certificate", "£35")));
        home.restart().resume();

        BookPhoneConsultationActivity phone = open(main, R.id.main_book_phone, BookPhoneConsultationActivity.class);
        PhoneConsultationPricingActivity prices = open(phone, R.id.more_info_btn, PhoneConsultationPricingActivity.class);
        assertTrue(texts(prices.findViewById(R.id.list1)).containsAll(Arrays.asList("Phone consultation", "£45", "Phone consultation extension", "£25")));
        // The phone price list's second list must not include a prescription.
        assertFalse(texts(prices.findViewById(R.id.list2)).contains("Prescription"));
    }

    /** Starts the wheel as the physio screen does (here with DOCTOR slots) and picks this row of tomorrow's page. */
    private static Intent schedule(int row) {
        // Both days get the same three slots, but only tomorrow's page is used.
        List<String> times = list("ASAP", "9:00 priority", "12:00");
        Intent intent = new Intent().putExtra("ApptType", "DOCTOR")
                .putStringArrayListExtra("today_times_tag", list("ASAP", "9:00 priority", "12:00"))
                .putStringArrayListExtra("tomorrow_times_tag", new ArrayList<>(times));
        ScheduleTimeActivity pick = launch(ScheduleTimeActivity.class, intent);
        ViewPager pager = pick.findViewById(R.id.schedule_time_pager);
        // The last page of the pager is taken as tomorrow.
        int tomorrow = pager.getAdapter().getCount() - 1;
        pager.setCurrentItem(tomorrow);
        idle();
        // instantiateItem is used to reach the page's fragment, whose view holds the wheel and the
        // button.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, tomorrow)).getView();
        ((WheelView) page.findViewById(R.id.schedule_time_wheel)).setSelectedItem(row);
        page.findViewById(R.id.schedule_time_btn).performClick();
        later(400);
        // Every pick must finish with code 4652 before its intent is returned to the caller.
        assertEquals(4652, shadowOf(pick).getResultCode());
        return shadowOf(pick).getResultIntent();
    }

    /**
     * Reads the view of the fragment getItem gives for the day; the callers move the pager to that
     * day and idle first.
     */
    private static View page(ViewPager pager, int day) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(day).getView();
    }

    /**
     * Returns an ArrayList because putStringArrayListExtra takes only that type.
     */
    private static ArrayList<String> list(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
