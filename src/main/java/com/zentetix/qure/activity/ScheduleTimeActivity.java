/*
 * Shows Today and Tomorrow tabs over a pager of time choices and hands the chosen time back to the
 * caller as an activity result. onCreate decides from the appointment type and the clock whether
 * Today is offered. It fills the adapter with the time lists from the intent and links tabs and
 * pager both ways. Back, a tap on the root layout, and finishActivityWithTimeResult all close
 * through the slide-out animation.
 */
package com.zentetix.qure.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetix.qure.R;
import com.zentetix.qure.adapter.pager.ScheduleTimeAdapter;
import com.zentetix.qure.data.model.patient.AppointmentType;
import com.zentetix.qure.helper.DateHelper;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;

public class ScheduleTimeActivity extends BaseActivity {

    @BindView(R.id.schedule_time_pager)
    ViewPager pager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        setContentView(R.layout.activity_schedule_time);
        ButterKnife.bind(this);

        ScheduleTimeAdapter adapter = new ScheduleTimeAdapter(getSupportFragmentManager());

        // The intent must carry ApptType naming an AppointmentType constant: the equals calls
        // below need it, and valueOf throws on an unknown name.
        String typeName = getIntent().getStringExtra("ApptType");
        ArrayList<String> accTodayTime = getIntent().getStringArrayListExtra("today_times_tag");
        ArrayList<String> accTomorrowTime = getIntent().getStringArrayListExtra("tomorrow_times_tag");

        Calendar calendar = DateHelper.getCalendar();
        if (typeName.equals(AppointmentType.PHYSIO.name())) {
            // Physio offers Today while the hour plus two is below 20, or at exactly 20:00. So
            // 17:45 gives 19 and shows the tab, 18:00 shows it, and 18:05 does not.
            if ((calendar.get(Calendar.HOUR_OF_DAY) + 2 < 20) || ((calendar.get(Calendar.HOUR_OF_DAY) + 2 == 20) && (calendar.get(Calendar.MINUTE) == 0))) {
                tabLayout.addTab(tabLayout.newTab().setText("Today"));
            }
        } else if (typeName.equals(AppointmentType.PRIORITY.name())) {
            // Priority uses a four-hour lead against 18, so Today appears up to 14:00 exactly. At
            // 14:10 the sum is 18 with minutes above zero, and the tab is left out.
            if ((calendar.get(Calendar.HOUR_OF_DAY) + 4 < 18) || ((calendar.get(Calendar.HOUR_OF_DAY) + 4 == 18) && (calendar.get(Calendar.MINUTE) <= 0))) {
                tabLayout.addTab(tabLayout.newTab().setText("Today"));
            }
        } else {
            // Other types drop Today while isWheelInvisible reports the evening window.
            if(!isWheelInvisible())
                tabLayout.addTab(tabLayout.newTab().setText("Today"));
        }

        // Tomorrow is always added, so the tab bar is never empty.
        tabLayout.addTab(tabLayout.newTab().setText("Tomorrow"));

        adapter.setTimes(accTodayTime, accTomorrowTime);
        adapter.setType(AppointmentType.valueOf(typeName));
        pager.setAdapter(adapter);

        // Swipes move the tab indicator, and the tab listener below moves the pager on taps,
        // keeping both in step.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Runs after every tab is added, because it only restyles tab views that already exist.
        changeTabsFont();
    }

    public void finishActivityWithTimeResult(long timeInMillis, int timeWheelIndex, boolean priority) {
        Intent intent = new Intent();

        // A -1 time leaves out time_wheel_index, so the caller gets only the priority flag.
        if (timeInMillis == -1) {
            intent.putExtra("apt_time_in_millis", -1);
            intent.putExtra("appointment_is_priority", priority);
        } else {
            intent.putExtra("apt_time_in_millis", timeInMillis);
            intent.putExtra("time_wheel_index", timeWheelIndex);
            intent.putExtra("appointment_is_priority", priority);
        }
        setResult(4652, intent);
        finishWithAnimation();
    }

    private void changeTabsFont() {

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Avenir-Black.ttf");

        // The TabLayout's first child holds one view per tab; each TextView inside a tab gets the
        // font with style 0, the normal style.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(font, 0);
                }
            }
        }
    }

    @OnClick(R.id.home_visit_root_rl)
    public void onViewClicked() {
        finishWithAnimation();
    }

    public void finishWithAnimation() {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(100);
        fadeOut.setFillAfter(true);
        View view = findViewById(android.R.id.content);
        Animation bottomUp = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_out_bottom);
        // Fill-after holds the content at the animation's end position, so it does not snap back
        // before finish runs.
        bottomUp.setFillAfter(true);
        bottomUp.setFillEnabled(true);
        view.startAnimation(bottomUp);
        // Finish is posted 400 ms later so the slide-out can play first.
        view.postDelayed(this::finish, 400);
    }

    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }

    // Time is encoded as hour * 1000 + minute; the wheel is hidden between 18:30 and 22:30.
    private boolean isWheelInvisible() {

        Calendar calendar = Calendar.getInstance();
        int time = (calendar.get(Calendar.HOUR_OF_DAY) * 1000) + calendar.get(Calendar.MINUTE);

        // For example, 18:30 gives 18030 and 22:30 gives 22030, both inside the range; 22:31 gives
        // 22031 and falls outside.
        if (time >= 18030 && time <= 22030) {
            return true;
        }
        return false;
    }


}
