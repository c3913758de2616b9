/*
 * Looks up the purchase screen's views in a root view, stores them in the activity's fields, and
 * wires four clickable views to the activity's handlers. Each clickable view is also kept in a
 * private field so that unbind can remove its listener later. Binding happens once, in the
 * constructor. Unbind may run only once afterwards, and it clears both the activity fields and the
 * listeners.
 */
package com.zentetix.qure.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class PurchaseSubscriptionActivity_ViewBinding implements Unbinder {
  private PurchaseSubscriptionActivity target;

  private View view7f090150;

  private View view7f090417;

  private View view7f090419;

  private View view7f090414;

  /**
   * Uses the window's decor view as the search root, so every id must exist in the activity's view
   * tree and the content view must already be set.
   */
  public PurchaseSubscriptionActivity_ViewBinding(PurchaseSubscriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseSubscriptionActivity_ViewBinding(final PurchaseSubscriptionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // string names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.subscription_purchase_root_rl, "field 'rootLayout'", RelativeLayout.class);
    target.subscriptionTypeTv = Utils.findRequiredViewAsType(source, R.id.subscription_purchase_title_tv, "field 'subscriptionTypeTv'", TextView.class);
    target.subscriptionPriceTv = Utils.findRequiredViewAsType(source, R.id.subscription_purchase_price_tv, "field 'subscriptionPriceTv'", TextView.class);
    target.patientNameTv = Utils.findRequiredViewAsType(source, R.id.subscription_purchase_patient_name_tv, "field 'patientNameTv'", TextView.class);
    target.cardDetailsTv = Utils.findRequiredViewAsType(source, R.id.subscription_purchase_payment_method_tv, "field 'cardDetailsTv'", TextView.class);
    target.cardIcon = Utils.findRequiredViewAsType(source, R.id.card_icon, "field 'cardIcon'", ImageView.class);
    // The dim view is both stored on the activity and made clickable, so it shows up in both the
    // field list and the listener list of unbind.
    view = Utils.findRequiredView(source, R.id.dim, "field 'dimView' and method 'onDimClicked'");
    target.dimView = view;
    view7f090150 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onDimClicked();
      }
    });
    // The patient and payment rows are click targets only and have no activity field, so the
    // private field is the only reference kept for unbinding.
    view = Utils.findRequiredView(source, R.id.subscription_purchase_patient, "method 'onPatientSelect'");
    view7f090417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onPatientSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.subscription_purchase_payment, "method 'textViewClick'");
    view7f090419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.textViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.subscription_purchase_btn, "method 'onButtonClicked'");
    view7f090414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseSubscriptionActivity target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException instead of a
    // silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rootLayout = null;
    target.subscriptionTypeTv = null;
    target.subscriptionPriceTv = null;
    target.patientNameTv = null;
    target.cardDetailsTv = null;
    target.cardIcon = null;
    target.dimView = null;

    // Removing each listener drops the anonymous class that captured the activity, so the view no
    // longer keeps the activity reachable.
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f090417.setOnClickListener(null);
    view7f090417 = null;
    view7f090419.setOnClickListener(null);
    view7f090419 = null;
    view7f090414.setOnClickListener(null);
    view7f090414 = null;
  }
}
