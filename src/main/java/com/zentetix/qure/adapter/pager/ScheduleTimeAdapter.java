/*
 * Builds the day pages of a scheduling pager and uses the hour and minute of a Calendar to decide
 * whether today can still be offered. getCount and getItem apply the same cut-off for each
 * appointment type: 20:00 for PRIORITY, and 18:00 for PHYSIO and for every other type. Before the
 * cut-off there are two pages, today and then tomorrow; after it there is a single tomorrow page.
 * setType must be called before the pager asks for its count or items, since both read type, and
 * setTimes supplies the slot lists placed in each fragment's arguments.
 */
package com.zentetix.qure.adapter.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zentetix.qure.data.model.patient.AppointmentType;
import com.zentetix.qure.fragment.ScheduleTimeFragment;
import com.zentetix.qure.helper.DateHelper;

import java.util.ArrayList;
import java.util.Calendar;

public class ScheduleTimeAdapter extends FragmentStatePagerAdapter {

    /**
     * Start as empty lists, so fragments built before setTimes is called receive empty lists
     * rather than null.
     */
    private ArrayList<String> todayTimes = new ArrayList<>();
    private ArrayList<String> tomorrowTimes = new ArrayList<>();

    /**
     * The Calendar is obtained at construction and is not refreshed anywhere in this class, so
     * every count and page decision compares against that same moment.
     */
    private Calendar cal = DateHelper.getCalendar();
    private AppointmentType type;

    public ScheduleTimeAdapter(FragmentManager fm) {
        super(fm);
        cal = DateHelper.getCalendar();
    }

    /**
     * Keeps the caller's list references without copying them, so later changes the caller makes
     * to these lists appear in fragments built afterwards.
     */
    public void setTimes(ArrayList<String> todayTimes, ArrayList<String> tomorrowTimes) {
        this.todayTimes = todayTimes;
        this.tomorrowTimes = tomorrowTimes;
    }

    public void setType(AppointmentType type) {
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (type.equals(AppointmentType.PHYSIO)) {
                    // True when past the PHYSIO cut-off. At 19:30 the first test fails (21 < 20)
                    // and the second fails (21 == 20), so both negations hold and page 0 becomes
                    // tomorrow. At 18:00 the second test holds (20 == 20 and minute 0), so page 0
                    // stays today.
                    if (!(cal.get(Calendar.HOUR_OF_DAY) + 2 < 20) && !(cal.get(Calendar.HOUR_OF_DAY) + 2 == 20 && cal.get(Calendar.MINUTE) == 0)) {
                        ScheduleTimeFragment scheduleTimeFragment = new ScheduleTimeFragment();
                        Bundle args = new Bundle();
                        // Each page's fragment receives the day key, the type name, and the times
                        // list under the key matching that day.
                        args.putString("schedule_key", "schedule_tomorrow");
                        args.putString("type", type.name());
                        args.putStringArrayList("tomorrow_times_tag", tomorrowTimes);
                        scheduleTimeFragment.setArguments(args);
                        return scheduleTimeFragment;
                    }
                    ScheduleTimeFragment scheduleTimeFragment = new ScheduleTimeFragment();
                    Bundle args = new Bundle();
                    args.putString("schedule_key", "schedule_today");
                    args.putString("type", type.name());
                    args.putStringArrayList("today_times_tag", todayTimes);
                    scheduleTimeFragment.setArguments(args);
                    return scheduleTimeFragment;
                } else if (type.equals(AppointmentType.PRIORITY)) {
                    // Because a minute is never negative, "<= 0" here means exactly 0. So 20:00
                    // still offers today and 20:01 switches page 0 to tomorrow.
                    if (!(cal.get(Calendar.HOUR_OF_DAY) < 20) && !(cal.get(Calendar.HOUR_OF_DAY) == 20 && cal.get(Calendar.MINUTE) <= 0)) {
                        ScheduleTimeFragment scheduleTimeFragment = new ScheduleTimeFragment();
                        Bundle args = new Bundle();
                        args.putString("schedule_key", "schedule_tomorrow");
                        args.putString("type", type.name());
                        args.putStringArrayList("tomorrow_times_tag", tomorrowTimes);
                        scheduleTimeFragment.setArguments(args);
                        return scheduleTimeFragment;
                    }
                    ScheduleTimeFragment scheduleTimeFragment = new ScheduleTimeFragment();
                    Bundle args = new Bundle();
                    args.putString("schedule_key", "schedule_today");
                    args.putString("type", type.name());
                    args.putStringArrayList("today_times_tag", todayTimes);
                    // Only the PRIORITY today page also carries tomorrow's list in its arguments.
                    args.putStringArrayList("tomorrow_times_tag", tomorrowTimes);
                    scheduleTimeFragment.setArguments(args);
                    return scheduleTimeFragment;
                } else {
                    // Same 18:00 cut-off as PHYSIO, written directly on the hour: 18:00 keeps
                    // today, and 18:01 onward gives the tomorrow page.
                    if (!(cal.get(Calendar.HOUR_OF_DAY) < 18) && !(cal.get(Calendar.HOUR_OF_DAY) == 18 && cal.get(Calendar.MINUTE) <= 0)) {
                        ScheduleTimeFragment scheduleTimeFragment = new ScheduleTimeFragment();
                        Bundle args = new Bundle();
                        args.putString("schedule_key", "schedule_tomorrow");
                        args.putString("type", type.name());
                        args.putStringArrayList("tomorrow_times_tag", tomorrowTimes);
                        scheduleTimeFragment.setArguments(args);
                        return scheduleTimeFragment;
                    }
                    ScheduleTimeFragment scheduleTimeFragment = new ScheduleTimeFragment();
                    Bundle args = new Bundle();
                    args.putString("schedule_key", "schedule_today");
                    args.putString("type", type.name());
                    args.putStringArrayList("today_times_tag", todayTimes);
                    scheduleTimeFragment.setArguments(args);
                    return scheduleTimeFragment;
                }
            // Only requested when getCount returned 2, that is, before the cut-off, so this page
            // is always tomorrow.
            case 1:
                ScheduleTimeFragment scheduleTimeFragment = new ScheduleTimeFragment();
                Bundle args = new Bundle();
                args.putString("schedule_key", "schedule_tomorrow");
                args.putString("type", type.name());
                args.putStringArrayList("tomorrow_times_tag", tomorrowTimes);
                scheduleTimeFragment.setArguments(args);
                return scheduleTimeFragment;
        }
        // Reached only for positions other than 0 or 1, which the pager does not request while
        // getCount returns at most 2.
        return null;
    }

    @Override
    public int getCount() {
        // Returning 1 drops the second page, which makes page 0 the tomorrow page. PHYSIO example:
        // 17:xx and 18:00 give 2, 18:01 onward gives 1.
        if (type.equals(AppointmentType.PHYSIO)) {
            if (cal.get(Calendar.HOUR_OF_DAY) + 2 < 20 || (cal.get(Calendar.HOUR_OF_DAY) + 2 == 20 && cal.get(Calendar.MINUTE) == 0)) {
                return 2;
            }
            return 1;
        } else if (type.equals(AppointmentType.PRIORITY)) {
            if (cal.get(Calendar.HOUR_OF_DAY) < 20 || (cal.get(Calendar.HOUR_OF_DAY) == 20 && cal.get(Calendar.MINUTE) <= 0)) {
                return 2;
            }
            return 1;
        } else if (cal.get(Calendar.HOUR_OF_DAY) < 18 || (cal.get(Calendar.HOUR_OF_DAY) == 18 && cal.get(Calendar.MINUTE) <= 0))
            return 2;
        return 1;
    }
}
