/*
 * Connects WhatWentWrongActivity's toolbar, title, reason field and floating button to views in
 * its layout and routes button clicks to onViewClicked. unbind nulls the fields and detaches the
 * listener, and throws if called a second time.
 */
package com.zentetix.qure.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public class WhatWentWrongActivity_ViewBinding implements Unbinder {
  private WhatWentWrongActivity target;

  /**
   * Kept so unbind can remove the click listener from the floating button.
   */
  private View view7f0901be;

  public WhatWentWrongActivity_ViewBinding(WhatWentWrongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WhatWentWrongActivity_ViewBinding(final WhatWentWrongActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextInputLayout.class);
    // Binding stops with a message naming the field and method if the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view7f0901be = view;
    // The debounced listener drops rapid repeat taps, so the reason is not sent twice before the
    // screen closes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WhatWentWrongActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.title = null;
    target.reason = null;
    target.fab = null;

    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
  }
}
