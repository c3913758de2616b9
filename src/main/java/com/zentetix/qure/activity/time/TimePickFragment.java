/*
 * Shows one day's bookable times on a non-looping wheel and hands the chosen slot to
 * TimePickActivity as epoch milliseconds. newInstance packs the times list under whichever key it
 * is given, along with the closing dates and a day offset. onCreateView unpacks them, fills the
 * wheel and wires the button. onResume hides the wheel and button and shows a notice when any
 * closing date marks this day unavailable.
 */
package com.zentetix.qure.activity.time;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetix.qure.R;
import com.zentetix.qure.helper.DateHelper;

import io.blackbox_vision.wheelview.view.WheelView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickFragment extends Fragment {

    @BindView(R.id.schedule_time_wheel)
    WheelView wheelView;
    @BindView(R.id.schedule_time_btn)
    Button scheduleTimeButton;
    @BindView(R.id.unavailable_text)
    TextView unavailableText;


    /**
     * Day offset from today; it shifts both the availability check and the returned time.
     */
    private Integer position = 0;
    private List<Long> closedTimes;
    private List<String> todayTimes, tomorrowTimes;
    private List<String> times = new ArrayList<>();

    private static final int HOUR = 0;
    private static final int MINUTE = 1;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View sourceView = inflater.inflate(R.layout.fragment_time_pick, container, false);
        ButterKnife.bind(this, sourceView);

        Bundle bundle = getArguments();

        // Only one of the two lists is set, under the key newInstance received; the other reads as
        // null.
        todayTimes = bundle.getStringArrayList("today_times_tag");
        tomorrowTimes = bundle.getStringArrayList("tomorrow_times_tag");
        closedTimes = (List<Long>) bundle.getSerializable("closing_dates_tag");
        position = bundle.getInt("position");

        wheelView.setInitPosition(0);
        wheelView.setCanLoop(false);

        times.clear();
        // The today list is used when present; otherwise the tomorrow list is used.
        if (todayTimes != null ) {
            times.addAll(todayTimes);
        } else {
            times.addAll(tomorrowTimes);
        }

        wheelView.setItems(times);

        if (times.get(wheelView.getSelectedItem()).isEmpty()) {
            scheduleTimeButton.setVisibility(View.GONE);
        }

        scheduleTimeButton.setOnClickListener(v -> {
            // "ASAP" has no time to parse: it goes back as -1, which TimePickActivity passes on.
            if (times.get(wheelView.getSelectedItem()).equals("ASAP")) {
                ((TimePickActivity) getActivity()).finishActivityWithTimeResult(-1);
                return;
            }
            Calendar calendar = DateHelper.getCalendar();
            // Hour and minute are set on today's calendar, and then the day is moved forward by
            // the page offset.
            int[] time = parseDate(times.get(wheelView.getSelectedItem()));
            calendar.set(Calendar.HOUR_OF_DAY, time[HOUR]);
            calendar.set(Calendar.MINUTE, time[MINUTE]);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + position);
            ((TimePickActivity) getActivity()).finishActivityWithTimeResult(calendar.getTimeInMillis());
        });

        return sourceView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Today plus the page offset is the day whose availability is checked against every
        // closing date.
        Calendar calendar = DateHelper.getCalendar();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + position);

        if (closedTimes != null) {

            for (Long closedDate : closedTimes) {
                // One unavailable match is enough; the loop keeps going, but further matches
                // change nothing.
                if (!DateHelper.isDayAvailable(calendar.getTimeInMillis(), closedDate)) {
                    unavailableText.setVisibility(View.VISIBLE);
                    scheduleTimeButton.setVisibility(View.GONE);
                    wheelView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Takes the hours before the first colon and the two digits after it, then rounds the minutes
     * to the nearest ten: '9:23' gives 9 and 20, and '14:25' gives 14 and 30.
     */
    private int[] parseDate(String rawData) {

        int hour = Integer.parseInt(rawData.substring(0, rawData.indexOf(":")));
        int minute = Integer.parseInt(rawData.substring(rawData.indexOf(":") + 1, rawData.indexOf(":") + 3));

        minute = (minute + 5) / 10 * 10;

        return new int[]{hour, minute};
    }

    /**
     * timesKey decides which list onCreateView later treats as this page's times; closingDates
     * must be Serializable at run time for the cast to succeed.
     */
    public static TimePickFragment newInstance(final String timesKey, ArrayList<String> times, Integer position, List<Long> closingDates) {
        Bundle bundle = new Bundle();

        TimePickFragment fragment = new TimePickFragment();

        bundle.putStringArrayList(timesKey, times);
        bundle.putSerializable("closing_dates_tag", (Serializable) closingDates);
        bundle.putInt("position", position);

        fragment.setArguments(bundle);

        return fragment;
    }
}
