/*
 * Looks up the subscription details screen's toolbar and seven text views by resource id and
 * stores them in the activity's fields, then clears those fields again in unbind. The one-argument
 * constructor searches the activity window's decor view, and the two-argument form searches
 * whatever root view it is given.
 */
package com.zentetix.qure.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class SubscriptionDetailsActivity_ViewBinding implements Unbinder {
  private SubscriptionDetailsActivity target;

  public SubscriptionDetailsActivity_ViewBinding(SubscriptionDetailsActivity target) {
    // The decor view is the root of the whole window, so every id the activity's content view
    // defines can be found from it once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionDetailsActivity_ViewBinding(SubscriptionDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.patientsList = Utils.findRequiredViewAsType(source, R.id.patients, "field 'patientsList'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.subscription_status, "field 'status'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.subscription_time_began, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.subscription_time_end, "field 'endTime'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.subscription_description, "field 'description'", TextView.class);
    target.appointmentsLeft = Utils.findRequiredViewAsType(source, R.id.subscription_available_appointments, "field 'appointmentsLeft'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionDetailsActivity target = this.target;
    // target is nulled right after this check, so calling unbind a second time throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.patientsList = null;
    target.status = null;
    target.startTime = null;
    target.endTime = null;
    target.description = null;
    target.appointmentsLeft = null;
  }
}
