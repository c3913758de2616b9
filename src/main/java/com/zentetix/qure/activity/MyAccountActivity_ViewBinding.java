/*
 * Wires MyAccountActivity's views and listeners for ButterKnife. The constructor looks up each
 * required view in the source tree, stores it in the activity's fields, and hooks clicks and the
 * switch's checked changes to the activity's handlers. unbind reverses this by nulling those
 * fields and detaching each listener, and may run only once.
 */
package com.zentetix.qure.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  private View button2ClickView;

  private View switch1ClickView;

  private View membershipClickView;

  private View accountClickView;

  /**
   * Binds against the activity's whole window, through its decor view.
   */
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // findRequiredView fails at bind time if the id is missing from the layout. The view is also
    // kept in button2ClickView so unbind can detach its listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'onViewClicked'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", Button.class);
    button2ClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread posts its reset, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.passcode = Utils.findRequiredViewAsType(source, R.id.passcode, "field 'passcode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch1, "field 'switch1' and method 'SwitchPressed'");
    target.switch1 = Utils.castView(view, R.id.switch1, "field 'switch1'", SwitchCompat.class);
    switch1ClickView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Fires for every change, whether from the user or from a setChecked call in code. The new
      // state passed in is ignored; SwitchPressed reads it from switch1 itself.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.SwitchPressed();
      }
    });
    target.environmentName = Utils.findRequiredViewAsType(source, R.id.tv_env_name, "field 'environmentName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_memberships, "field 'membership' and method 'onMembershipClicked'");
    target.membership = Utils.castView(view, R.id.layout_memberships, "field 'membership'", LinearLayout.class);
    membershipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMembershipClicked();
      }
    });
    // layout_account gets a click handler but no field in the activity, so unbind only has its
    // listener to remove.
    view = Utils.findRequiredView(source, R.id.layout_account, "method 'onViewClicked2'");
    accountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2();
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.button2 = null;
    target.passcode = null;
    target.switch1 = null;
    target.environmentName = null;
    target.membership = null;

    button2ClickView.setOnClickListener(null);
    button2ClickView = null;
    ((CompoundButton) switch1ClickView).setOnCheckedChangeListener(null);
    switch1ClickView = null;
    membershipClickView.setOnClickListener(null);
    membershipClickView = null;
    accountClickView.setOnClickListener(null);
    accountClickView = null;
  }
}
