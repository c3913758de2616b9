/*
 * Hosts a seven-page swiper of time wheels, one page per day starting today, and returns the
 * chosen appointment time to the caller. onCreate binds views, then TimePickPresenter calls back
 * into init, which reads the caller's intent extras, builds the pages, labels the tabs and
 * restyles their fonts. A page's schedule button reports a time through
 * finishActivityWithTimeResult, which sets the result and plays a slide-out before finishing. The
 * back button plays the same exit without setting a result.
 */
package com.zentetix.qure.activity.time;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetix.qure.R;
import com.zentetix.qure.helper.DateHelper;
import com.google.android.material.tabs.TabLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class TimePickActivity extends AppCompatActivity implements TimePickContract.View {

    @BindView(R.id.time_pager)
    ViewPager timePager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private TimePickContract.Presenter presenter;
    private TimePickPagerAdapter timePickPagerAdapter;
    private List<Long> closingDates;
    private DateFormat dateFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_pick);
        // Views must be bound before the presenter runs, since init uses timePager and tabLayout.
        ButterKnife.bind(this);
        presenter = new TimePickPresenter(this);
        presenter.startPresenting();
    }

    @Override
    public void init() {

        // Tab dates show a month abbreviation and a two-digit day of month.
        dateFormat = new SimpleDateFormat("MMM dd");

        // Only the visible page is resumed, so each page's onResume availability check runs as
        // that page comes on screen.
        timePickPagerAdapter = new TimePickPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        closingDates = (List<Long>) getIntent().getSerializableExtra("closing_dates_tag");

        // The page index is the day offset from today: page 0 receives the today list, pages 1 to
        // 6 receive the tomorrow list, and all pages share the same closing dates.
        timePickPagerAdapter.addFragment(TimePickFragment.newInstance("today_times_tag", getIntent().getStringArrayListExtra("today_times_tag"), 0, closingDates));

        timePickPagerAdapter.addFragment(TimePickFragment.newInstance("tomorrow_times_tag", getIntent().getStringArrayListExtra("tomorrow_times_tag"), 1, closingDates));

        timePickPagerAdapter.addFragment(TimePickFragment.newInstance("tomorrow_times_tag", getIntent().getStringArrayListExtra("tomorrow_times_tag"), 2, closingDates));

        timePickPagerAdapter.addFragment(TimePickFragment.newInstance("tomorrow_times_tag", getIntent().getStringArrayListExtra("tomorrow_times_tag"), 3, closingDates));

        timePickPagerAdapter.addFragment(TimePickFragment.newInstance("tomorrow_times_tag", getIntent().getStringArrayListExtra("tomorrow_times_tag"), 4, closingDates));

        timePickPagerAdapter.addFragment(TimePickFragment.newInstance("tomorrow_times_tag", getIntent().getStringArrayListExtra("tomorrow_times_tag"), 5, closingDates));

        timePickPagerAdapter.addFragment(TimePickFragment.newInstance("tomorrow_times_tag", getIntent().getStringArrayListExtra("tomorrow_times_tag"), 6, closingDates));

        timePager.setAdapter(timePickPagerAdapter);
        // Tabs are created from the pager's pages, so the font and title passes must run after
        // this call.
        tabLayout.setupWithViewPager(timePager);
        changeTabsFont();
        setTabTitles();
    }

    public void finishActivityWithTimeResult(long time) {
        Intent outputData = new Intent();
        if (time == -1) {
            outputData.putExtra("apt_time_in_millis", -1);
        } else {
            outputData.putExtra("apt_time_in_millis", time);
        }
        // The result is set before the exit animation, so it is already in place when finish runs
        // 400 ms later.
        setResult(4652, outputData);
        finishWithAnimation();
    }

    private void setTabTitles() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            if (i == 0) {
                tabLayout.getTabAt(i).setText("today");
            } else {
                Calendar day = DateHelper.getCalendar();
                // Tab i shows today plus i days, which matches the offset each page adds to its
                // chosen time.
                day.set(Calendar.DAY_OF_MONTH, day.get(Calendar.DAY_OF_MONTH) + i);
                tabLayout.getTabAt(i).setText(dateFormat.format(day.getTime()));
            }
        }
    }

    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }

    public void finishWithAnimation() {
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(100);
        alpha.setFillAfter(true);
        View parentLayout = findViewById(android.R.id.content);
        Animation slide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom);
        // setFillAfter keeps the content in its slid-out position after the animation ends, until
        // finish runs.
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        parentLayout.startAnimation(slide);
        // finish waits 400 ms so the slide-out is visible before the activity closes.
        parentLayout.postDelayed(() -> {
            finish();
        }, 400);
    }

    private void changeTabsFont() {

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Avenir-Black.ttf");
        // Reaches into TabLayout's internal view tree: its first child holds one ViewGroup per
        // tab, and each TextView inside it gets the bundled font.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(typeface, Typeface.NORMAL);
                }
            }
        }
    }
}
