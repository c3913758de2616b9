package com.zentetix.qure.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the pager, the tab layout and the root click handler; unbind() clears them and may run
 * only once.
 */
public class ScheduleTimeActivity_ViewBinding implements Unbinder {
  private ScheduleTimeActivity target;

  private View view7f090222;

  public ScheduleTimeActivity_ViewBinding(ScheduleTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleTimeActivity_ViewBinding(final ScheduleTimeActivity target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.schedule_time_pager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // A tap on the root layout calls onViewClicked, which closes the screen with the slide-out
    // animation.
    view = Utils.findRequiredView(source, R.id.home_visit_root_rl, "method 'onViewClicked'");
    view7f090222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabLayout = null;

    // Clearing the listener drops the handler's reference to the activity.
    view7f090222.setOnClickListener(null);
    view7f090222 = null;
  }
}
