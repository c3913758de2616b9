/*
 * Wires TimePickActivity's two ButterKnife fields to their layout views and clears them again on
 * unbind.
 */
package com.zentetix.qure.activity.time;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.google.android.material.tabs.TabLayout;

public class TimePickActivity_ViewBinding implements Unbinder {
  private TimePickActivity target;

  public TimePickActivity_ViewBinding(TimePickActivity target) {
    // With no view given, the lookups search the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TimePickActivity_ViewBinding(TimePickActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    target.timePager = Utils.findRequiredViewAsType(source, R.id.time_pager, "field 'timePager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    TimePickActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timePager = null;
    target.tabLayout = null;
  }
}
