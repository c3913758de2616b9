/*
 * Time-picker page. It reads its arguments (a day tag, today's and tomorrow's time labels, and an
 * appointment type name) and fills a wheel with the matching labels. On button press it reports
 * either an "ASAP" choice or a concrete timestamp to the host ScheduleTimeActivity. Tomorrow's
 * list is used as-is for every type, while today's list is handled per type. A selected label is
 * parsed into an hour and a minute rounded to the nearest ten.
 */
package com.zentetix.qure.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.ScheduleTimeActivity;
import com.zentetix.qure.data.model.patient.AppointmentType;
import com.zentetix.qure.helper.DateHelper;

import io.blackbox_vision.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

public class ScheduleTimeFragment extends Fragment {

    /**
     * Indexes into the two-element array that parseDate returns.
     */
    private static final int HOUR = 0;
    private static final int MINUTE = 1;

    @BindView(R.id.schedule_time_wheel)
    WheelView wheelView;

    @BindView(R.id.schedule_time_btn)
    Button scheduleTimeButton;
    @BindView(R.id.priority_information)
    TextView priorityInformationText;

    /**
     * Set from the "type" argument with valueOf, so an unknown name throws
     * IllegalArgumentException and a null name throws NullPointerException.
     */
    private AppointmentType type;

    /**
     * Holds the wheel's labels; it is cleared on each onCreateView so a recreated view does not
     * repeat entries.
     */
    private ArrayList<String> items = new ArrayList<>();

    /**
     * Becomes true only when the tag is exactly "schedule_tomorrow"; a missing or different tag
     * leaves it unchanged.
     */
    boolean isTomorrow = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Captured when the view is created, then used later in the click handler to work out
        // tomorrow's date.
        final Calendar today = DateHelper.getCalendar();

        View view = inflater.inflate(R.layout.fragment_schedule_time, container, false);

        ButterKnife.bind(this, view);

        items.clear();

        Bundle args = getArguments();
        // getArguments must not be null here, or this line throws NullPointerException.
        String tag = args.getString("schedule_key");


        ArrayList<String> todaysTimes = args.getStringArrayList("today_times_tag");
        ArrayList<String> tomorrowsTimes = args.getStringArrayList("tomorrow_times_tag");

        type = AppointmentType.valueOf(args.getString("type"));

        if (tag != null && tag.equals("schedule_tomorrow")) {
            isTomorrow = true;
        }


        // Both branches add tomorrow's list; they differ only in whether the priority note is
        // shown, which happens only for DOCTOR.
        if(isTomorrow) {
            if(type == AppointmentType.DOCTOR) {
                items.addAll(tomorrowsTimes);
                priorityInformationText.setVisibility(View.VISIBLE);
            }
            else {
                items.addAll(tomorrowsTimes);
                priorityInformationText.setVisibility(View.INVISIBLE);
            }
        }
        else {
            // DOCTOR and PRIORITY tolerate a missing list for today, while the other cases add it
            // directly and need it present. A type with no case here leaves the wheel empty.
            switch (type) {
                case CORONA:
                    items.addAll(todaysTimes);
                    break;
                case DOCTOR:
                    // The wheel is hidden in the evening window that isWheelInvisible checks, but
                    // its items are still filled.
                    if(isWheelInvisible()) {
                        wheelView.setVisibility(View.GONE);
                    }
                    priorityInformationText.setVisibility(View.VISIBLE);
                    if(todaysTimes != null) {
                        items.addAll(todaysTimes);
                    }
                    break;
                case PRIORITY:
                    if(todaysTimes != null) {
                        items.addAll(todaysTimes);
                    }
                    break;
                case PHONE:
                    items.addAll(todaysTimes);
                    break;
                case HEALTHCHECK:
                    items.addAll(todaysTimes);
                    break;
                case PHYSIO:
                    // remove(Object) drops only the first "ASAP" entry, and it does so in the list
                    // taken from the arguments before copying.
                    todaysTimes.remove("ASAP");
                    items.addAll(todaysTimes);
                    break;
            }
        }

        // The wheel starts on the first label and does not wrap around.
        wheelView.setInitPosition(0);
        wheelView.setCanLoop(false);
        wheelView.setItems(items);



        scheduleTimeButton.setOnClickListener(v -> {

            // With no labels, the button does nothing.
            if (items.isEmpty()) {
                return;
            }

            // For an ASAP choice, the host gets -1 as the time and 0 as the index. The last flag
            // is false for PHONE and CORONA and true for every other type.
            if(items.get(wheelView.getSelectedItem()).equals("ASAP")) {
                if(type.equals(AppointmentType.PHONE) || type.equals(AppointmentType.CORONA)){
                    ((ScheduleTimeActivity) getActivity()).finishActivityWithTimeResult(-1L, 0, false);
                }
                else {
                    ((ScheduleTimeActivity) getActivity()).finishActivityWithTimeResult(-1L, 0, true);
                }

            } else {
                Calendar calendar = DateHelper.getCalendar();

                int[] time = parseDate(items.get(wheelView.getSelectedItem()));


                calendar.set(Calendar.HOUR_OF_DAY, time[HOUR]);
                calendar.set(Calendar.MINUTE, time[MINUTE]);
                if (isTomorrow) {

                    // Sets tomorrow's day of the month. On a lenient Calendar an out-of-range day
                    // such as 32 rolls over to the first of the next month.
                    calendar.set(Calendar.DATE, today.get(Calendar.DATE) + 1);
                }

                ((ScheduleTimeActivity) getActivity()).finishActivityWithTimeResult(calendar.getTimeInMillis(),
                        wheelView.getSelectedItem(), items.get(wheelView.getSelectedItem()).contains("priority"));

            }
        });

        return view;
    }

    /**
     * The hour is the text before the first colon, and the minute is the two characters after it,
     * so a label like "9:5" throws. The minute is rounded to the nearest ten, with halves rounding
     * up: "14:44" gives 49/10*10 = 40 and "14:55" gives 60, which a lenient Calendar treats as the
     * next hour.
     */
    private int[] parseDate(String selectedItem) {
        //  "10:25" -> [0] = 10 [1] = 30

        String hourS = selectedItem.substring(0, selectedItem.indexOf(":"));
        String minuteS = selectedItem.substring(selectedItem.indexOf(":") + 1, selectedItem.indexOf(":") + 3);

        int hour = Integer.parseInt(hourS);
        int minute = Integer.parseInt(minuteS);

        minute = (((minute + 5) / 10) * 10);

        return new int[]{hour, minute};
    }

    /**
     * Packs the current time as hour*1000 + minute, so 18:30 becomes 18030. The check is true from
     * 18:30 through 22:30 inclusive.
     */
    private boolean isWheelInvisible() {
        Calendar c = Calendar.getInstance();
        int hours = c.get(Calendar.HOUR_OF_DAY)*1000;
        int minutes = c.get(Calendar.MINUTE);
        int time = hours + minutes;
        return (time>=18030 && time<=22030);
    }



}
