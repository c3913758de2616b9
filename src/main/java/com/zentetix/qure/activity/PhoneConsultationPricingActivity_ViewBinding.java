/*
 * Assigns PhoneConsultationPricingActivity's toolbar, title and two list containers from views
 * found by id, and throws with the field name if a view is missing or has the wrong type. No click
 * handlers are set. unbind nulls the four fields and throws IllegalStateException if called a
 * second time.
 */
package com.zentetix.qure.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class PhoneConsultationPricingActivity_ViewBinding implements Unbinder {
  private PhoneConsultationPricingActivity target;

  @UiThread
  public PhoneConsultationPricingActivity_ViewBinding(PhoneConsultationPricingActivity target) {
    // The one-argument form searches under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneConsultationPricingActivity_ViewBinding(PhoneConsultationPricingActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", LinearLayout.class);
    target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneConsultationPricingActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.list1 = null;
    target.list2 = null;
  }
}
