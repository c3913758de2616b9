/*
 * Finds the toolbar, title, tab layout and pager of AppointmentsActivity under a root view, casts
 * each to its declared class and stores it in the activity's fields; a missing id or another class
 * throws with the field's name. unbind nulls those fields once, and a second call throws because
 * target is already cleared.
 */
package com.zentetix.qure.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.google.android.material.tabs.TabLayout;

public class AppointmentsActivity_ViewBinding implements Unbinder {
  private AppointmentsActivity target;

  /**
   * Binds against the window's decor view, so the content view must already be set or every lookup
   * fails.
   */
  public AppointmentsActivity_ViewBinding(AppointmentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentsActivity_ViewBinding(AppointmentsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_nototolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.nototoolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.appointments_pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AppointmentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tabLayout = null;
    target.pager = null;
  }
}
