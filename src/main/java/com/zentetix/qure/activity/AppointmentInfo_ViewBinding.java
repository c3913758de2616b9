/*
 * Looks up the toolbar, its title and the two list containers of AppointmentInfo in a root view
 * and stores them in the activity's fields; unbind nulls those fields and may be called only once.
 * The one-argument form uses the window's decor view, so the content view must already be set.
 */
package com.zentetix.qure.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class AppointmentInfo_ViewBinding implements Unbinder {
  private AppointmentInfo target;

  public AppointmentInfo_ViewBinding(AppointmentInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentInfo_ViewBinding(AppointmentInfo target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_nototolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.nototoolbar_title, "field 'toolbarTitle'", TextView.class);
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", LinearLayout.class);
    target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppointmentInfo target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.list1 = null;
    target.list2 = null;
  }
}
