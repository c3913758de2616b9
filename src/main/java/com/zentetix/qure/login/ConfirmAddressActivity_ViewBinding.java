/*
 * Connects a ConfirmAddressActivity to its layout. The constructor fills every view field and
 * routes taps: the toolbar, root layout and dim overlay go to onRootCLicked, and the floating
 * button goes to nextFABClick. It also adds text watchers to the address and postcode fields that
 * call textChangedValidation after each change. Every view that received a listener or watcher is
 * kept here together with the watchers themselves. This lets unbind detach them after clearing the
 * activity's fields, and unbind may run only once.
 */
package com.zentetix.qure.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public class ConfirmAddressActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the check against a second unbind.
   */
  private ConfirmAddressActivity target;

  private View view7f090030;

  private View view7f09011c;

  /**
   * Kept because removeTextChangedListener must be given the same instance that was added.
   */
  private TextWatcher view7f09011cTextWatcher;

  private View view7f090120;

  private TextWatcher view7f090120TextWatcher;

  private View view7f090076;

  private View view7f090031;

  private View view7f090080;

  @UiThread
  public ConfirmAddressActivity_ViewBinding(ConfirmAddressActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmAddressActivity_ViewBinding(ConfirmAddressActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, so one instance serves both the typed field and the
    // reference kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onRootCLicked'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view7f090030 = view;
    // DebouncingOnClickListener ignores clicks on any such listener until a runnable it posts to
    // the view re-enables them. A fast double tap therefore runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootCLicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.flatNumNameEditText = Utils.findRequiredViewAsType(source, R.id.confirm_address_flat_no_name_tiet, "field 'flatNumNameEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_address_address_tiet, "field 'addressEditText' and method 'textChangedValidation'");
    target.addressEditText = Utils.castView(view, R.id.confirm_address_address_tiet, "field 'addressEditText'", EditText.class);
    view7f09011c = view;
    // Only afterTextChanged does work, so validation sees the finished text. The other two
    // callbacks are required by TextWatcher and stay empty.
    view7f09011cTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.textChangedValidation();
      }
    };
    ((TextView) view).addTextChangedListener(view7f09011cTextWatcher);
    target.postCodeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.confirm_address_postcode_til, "field 'postCodeTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_address_postcode_tiet, "field 'postCodeEditText' and method 'textChangedValidation'");
    target.postCodeEditText = Utils.castView(view, R.id.confirm_address_postcode_tiet, "field 'postCodeEditText'", EditText.class);
    view7f090120 = view;
    // Same watcher shape as for the address field, so a change in either field revalidates both
    // values.
    view7f090120TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.textChangedValidation();
      }
    };
    ((TextView) view).addTextChangedListener(view7f090120TextWatcher);
    target.instructionsEditText = Utils.findRequiredViewAsType(source, R.id.confirm_address_instructions_tiet, "field 'instructionsEditText'", EditText.class);
    // The floating button is stored both as a field for show and hide and as view7f090076 for
    // detaching its click listener.
    view = Utils.findRequiredView(source, R.id.confirm_address_fab, "field 'confirmAddressFAB' and method 'nextFABClick'");
    target.confirmAddressFAB = Utils.castView(view, R.id.confirm_address_fab, "field 'confirmAddressFAB'", FloatingActionButton.class);
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextFABClick();
      }
    });
    target.addressError = Utils.findRequiredViewAsType(source, R.id.address_error, "field 'addressError'", TextView.class);
    // The root layout, dim overlay and toolbar all call onRootCLicked, each through its own
    // listener instance, and each is detached separately in unbind.
    view = Utils.findRequiredView(source, R.id.rootLayout, "field 'root' and method 'onRootCLicked'");
    target.root = Utils.castView(view, R.id.rootLayout, "field 'root'", CoordinatorLayout.class);
    view7f090031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootCLicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dim, "field 'dim' and method 'onRootCLicked'");
    target.dim = Utils.castView(view, R.id.dim, "field 'dim'", LinearLayout.class);
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootCLicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmAddressActivity target = this.target;
    // Throws on a second call instead of failing on the already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first. Detaching the listeners below uses only this binding's
    // own view references, so that order is safe.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.flatNumNameEditText = null;
    target.addressEditText = null;
    target.postCodeTextInputLayout = null;
    target.postCodeEditText = null;
    target.instructionsEditText = null;
    target.confirmAddressFAB = null;
    target.addressError = null;
    target.root = null;
    target.dim = null;

    view7f090030.setOnClickListener(null);
    view7f090030 = null;
    ((TextView) view7f09011c).removeTextChangedListener(view7f09011cTextWatcher);
    // The watcher is removed before its reference is dropped. Left attached, a later edit would
    // call textChangedValidation on an activity whose view fields are now null.
    view7f09011cTextWatcher = null;
    view7f09011c = null;
    ((TextView) view7f090120).removeTextChangedListener(view7f090120TextWatcher);
    view7f090120TextWatcher = null;
    view7f090120 = null;
    // Detaching the click listener keeps the button from calling nextFABClick on the unbound
    // activity.
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
    view7f090031.setOnClickListener(null);
    view7f090031 = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
  }
}
