/*
 * Binds the activity's view fields from its layout and wires its callbacks: each finished edit of
 * the number field calls textChangedValidation, and clicks on the button and the flag call
 * FABclick and showCallingCodes. Every lookup is required, so binding must happen after
 * setContentView and throws when an id is absent. unbind clears the fields and detaches each
 * listener, and may be called only once.
 */
package com.zentetix.qure.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

public class EnterMobileNumberActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private EnterMobileNumberActivity target;

  /**
   * Views that got listeners are kept so unbind can detach them after the target fields are
   * cleared.
   */
  private View view2131296650;

  /**
   * Kept so the same watcher instance can be removed in unbind.
   */
  private TextWatcher view2131296650TextWatcher;

  private View view2131296649;

  private View view2131296731;

  @UiThread
  public EnterMobileNumberActivity_ViewBinding(EnterMobileNumberActivity target) {
    // With no root given, lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterMobileNumberActivity_ViewBinding(final EnterMobileNumberActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.enter_mobile_number_tiet, "field 'enterNumberTextInputEditText' and method 'textChangedValidation'");
    target.enterNumberTextInputEditText = Utils.castView(view, R.id.enter_mobile_number_tiet, "field 'enterNumberTextInputEditText'", TextInputEditText.class);
    view2131296650 = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback requested on
    // textChangedValidation.
    view2131296650TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.textChangedValidation();
      }
    };
    ((TextView) view).addTextChangedListener(view2131296650TextWatcher);
    view = Utils.findRequiredView(source, R.id.enter_mobile_number_fab, "field 'nextFAB' and method 'FABclick'");
    target.nextFAB = Utils.castView(view, R.id.enter_mobile_number_fab, "field 'nextFAB'", FloatingActionButton.class);
    view2131296649 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap starts
    // one verification.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.FABclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.flag_icon, "field 'flagIcon' and method 'showCallingCodes'");
    target.flagIcon = Utils.castView(view, R.id.flag_icon, "field 'flagIcon'", ImageView.class);
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCallingCodes();
      }
    });
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCode'", TextView.class);
    target.numberError = Utils.findRequiredViewAsType(source, R.id.numbererror, "field 'numberError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterMobileNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call hits the guard above.
    this.target = null;

    target.toolbar = null;
    target.enterNumberTextInputEditText = null;
    target.nextFAB = null;
    target.flagIcon = null;
    target.countryCode = null;
    target.numberError = null;

    ((TextView) view2131296650).removeTextChangedListener(view2131296650TextWatcher);
    view2131296650TextWatcher = null;
    view2131296650 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
  }
}
