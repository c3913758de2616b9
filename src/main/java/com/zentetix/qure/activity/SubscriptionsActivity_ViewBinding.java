/*
 * Connects SubscriptionsActivity's annotated fields to views in its layout and wires the add
 * button and the empty-state image to add and addFromImage. The constructor fills the fields and
 * attaches click listeners; unbind clears both and can run only once.
 */
package com.zentetix.qure.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class SubscriptionsActivity_ViewBinding implements Unbinder {
  private SubscriptionsActivity target;

  /**
   * Kept so unbind can remove the click listener from the add button.
   */
  private View view7f090049;

  /**
   * Kept so unbind can remove the click listener from the empty-state image.
   */
  private View view7f0902f1;

  public SubscriptionsActivity_ViewBinding(SubscriptionsActivity target) {
    // Looks views up under the window's decor view, so it must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionsActivity_ViewBinding(final SubscriptionsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.add_subscription, "field 'addsubscription' and method 'add'");
    target.addsubscription = Utils.castView(view, R.id.add_subscription, "field 'addsubscription'", Button.class);
    view7f090049 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open
    // SubscriptionTypesActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    target.subscriptionsRv = Utils.findRequiredViewAsType(source, R.id.subscriptions_list, "field 'subscriptionsRv'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.noSubscriptionsTv = Utils.findRequiredViewAsType(source, R.id.no_subscriptions_tv, "field 'noSubscriptionsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_subscriptions_iv, "field 'noSubscriptionsIv' and method 'addFromImage'");
    target.noSubscriptionsIv = Utils.castView(view, R.id.no_subscriptions_iv, "field 'noSubscriptionsIv'", ImageView.class);
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFromImage();
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addsubscription = null;
    target.subscriptionsRv = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.noSubscriptionsTv = null;
    target.noSubscriptionsIv = null;

    view7f090049.setOnClickListener(null);
    view7f090049 = null;
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
  }
}
