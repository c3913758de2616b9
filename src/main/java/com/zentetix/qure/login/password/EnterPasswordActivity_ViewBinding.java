/*
 * Connects EnterPasswordActivity's annotated fields and handlers to the views in its layout. The
 * constructor looks up each view by id, assigns the fields, and attaches a text watcher and three
 * click listeners that call back into the activity. unbind reverses this, nulling the fields and
 * detaching every listener so the views stop holding the activity. One binding can be unbound only
 * once.
 */
package com.zentetix.qure.login.password;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public class EnterPasswordActivity_ViewBinding implements Unbinder {
  private EnterPasswordActivity target;

  private View passwordEditTextView;
  private TextWatcher passwordEditTextWatcher;
  private View nextFABView;
  private View forgotPasswordView;
  private View backButtonView;

  public EnterPasswordActivity_ViewBinding(EnterPasswordActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public EnterPasswordActivity_ViewBinding(final EnterPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent from
    // the layout, so a missing view fails at bind time rather than on first use.
    target.passwordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.enter_password_til, "field 'passwordTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.enter_password_tiet, "field 'passwordEditText' and method 'textChange'");
    target.passwordEditText = Utils.castView(view, R.id.enter_password_tiet, "field 'passwordEditText'", EditText.class);
    passwordEditTextView = view;
    // Only onTextChanged forwards anything; it passes the whole current text, so textChange runs
    // on every keystroke, deletions included.
    passwordEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        target.textChange(sequence);
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.enter_password_fab, "field 'nextFAB' and method 'nextFABClick'");
    target.nextFAB = Utils.castView(view, R.id.enter_password_fab, "field 'nextFAB'", FloatingActionButton.class);
    nextFABView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's posted reset,
    // so a rapid double tap on next starts a single login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextFABClick();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.enter_password_root_cl, "field 'root'", CoordinatorLayout.class);
    // The forgot-password and back views have no field, only a handler, so they are kept solely to
    // detach their listeners in unbind.
    view = Utils.findRequiredView(source, R.id.enter_password_forgot_pw_tv, "method 'forgotPasswordClick'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.forgotPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonPressed'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    EnterPasswordActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first, then each listener is detached, so afterwards the views hold no
    // reference back to the activity.
    target.passwordTextInputLayout = null;
    target.passwordEditText = null;
    target.nextFAB = null;
    target.root = null;

    ((TextView) passwordEditTextView).removeTextChangedListener(passwordEditTextWatcher);
    passwordEditTextWatcher = null;
    passwordEditTextView = null;
    nextFABView.setOnClickListener(null);
    nextFABView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
