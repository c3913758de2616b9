/*
 * Butter Knife binding for PricingActivity: it finds each bound id under a root view, checks its
 * type and assigns it to the activity's field, and unbind later clears those fields. One binding
 * serves one activity instance, and unbind may run only once.
 */
package com.zentetix.qure.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class PricingActivity_ViewBinding implements Unbinder {
  private PricingActivity target;

  public PricingActivity_ViewBinding(PricingActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public PricingActivity_ViewBinding(PricingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change shows up at bind time.
    target.appointmentPricing = Utils.findRequiredViewAsType(source, R.id.appointment_pricing, "field 'appointmentPricing'", LinearLayout.class);
    target.phonePricing = Utils.findRequiredViewAsType(source, R.id.phone_pricing, "field 'phonePricing'", LinearLayout.class);
    target.additionalPricing = Utils.findRequiredViewAsType(source, R.id.additional_pricing, "field 'additionalPricing'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PricingActivity target = this.target;
    // target being null marks an earlier unbind, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appointmentPricing = null;
    target.phonePricing = null;
    target.additionalPricing = null;
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
