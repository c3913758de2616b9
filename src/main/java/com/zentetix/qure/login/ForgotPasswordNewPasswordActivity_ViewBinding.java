/*
 * Binds the new-password activity's toolbar, input layout, password field and send button into its
 * fields. It forwards edits to textChange and debounced clicks to firstToKnowFABClick. The watched
 * field and the clicked view are kept so unbind can detach their listeners and null the activity's
 * fields; a second unbind throws.
 */
package com.zentetix.qure.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public class ForgotPasswordNewPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ForgotPasswordNewPasswordActivity target;

  private View enterPasswordView;

  private TextWatcher enterPasswordTextWatcher;

  private View sendPasswordAddressView;

  @UiThread
  public ForgotPasswordNewPasswordActivity_ViewBinding(ForgotPasswordNewPasswordActivity target) {
    // Looks views up from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordNewPasswordActivity_ViewBinding(
      final ForgotPasswordNewPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.enterPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.forgot_password_new_password_til, "field 'enterPasswordTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.forgot_password_new_password_tiet, "field 'enterPasswordEditText' and method 'textChange'");
    target.enterPasswordEditText = Utils.castView(view, R.id.forgot_password_new_password_tiet, "field 'enterPasswordEditText'", EditText.class);
    enterPasswordView = view;
    // Only onTextChanged forwards, so textChange runs once per edit; the other callbacks are
    // empty.
    enterPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(enterPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.forgot_password_new_password_fab, "field 'sendPasswordAddressFAB' and method 'firstToKnowFABClick'");
    target.sendPasswordAddressFAB = Utils.castView(view, R.id.forgot_password_new_password_fab, "field 'sendPasswordAddressFAB'", FloatingActionButton.class);
    sendPasswordAddressView = view;
    // The debouncing listener ignores clicks until the main thread re-enables it, so a double tap
    // starts at most one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.firstToKnowFABClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordNewPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.enterPasswordTextInputLayout = null;
    target.enterPasswordEditText = null;
    target.sendPasswordAddressFAB = null;

    ((TextView) enterPasswordView).removeTextChangedListener(enterPasswordTextWatcher);
    enterPasswordTextWatcher = null;
    enterPasswordView = null;
    // Removing the listeners releases the anonymous classes that captured the target activity.
    sendPasswordAddressView.setOnClickListener(null);
    sendPasswordAddressView = null;
  }
}
