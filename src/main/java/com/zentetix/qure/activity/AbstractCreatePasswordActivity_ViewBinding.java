/*
 * Connects AbstractCreatePasswordActivity's annotated fields to views found under a root view. It
 * also forwards password edits to textChange and next-button clicks to nextFABClick. The
 * constructor does all lookups and listener registration, and unbind undoes them; unbind may run
 * only once.
 */
package com.zentetix.qure.activity;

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

public class AbstractCreatePasswordActivity_ViewBinding implements Unbinder {
  private AbstractCreatePasswordActivity target;

  private View passwordEditTextView;

  private TextWatcher passwordEditTextWatcher;

  private View nextFABView;

  public AbstractCreatePasswordActivity_ViewBinding(AbstractCreatePasswordActivity target) {
    // The single-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AbstractCreatePasswordActivity_ViewBinding(final AbstractCreatePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Required-view lookups throw if an ID is missing or has the wrong type, naming the field in
    // the message.
    target.passwordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.create_password_til, "field 'passwordTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.create_password_tiet, "field 'passwordEditText' and method 'textChange'");
    target.passwordEditText = Utils.castView(view, R.id.create_password_tiet, "field 'passwordEditText'", EditText.class);
    passwordEditTextView = view;
    // Only onTextChanged forwards to the activity, which matches the default callback of its
    // @OnTextChanged binding; the other two callbacks do nothing.
    passwordEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordEditTextWatcher);
    target.passwordValidateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.validate_password_til, "field 'passwordValidateTextInputLayout'", TextInputLayout.class);
    target.passwordValidateEditText = Utils.findRequiredViewAsType(source, R.id.validate_password_tiet, "field 'passwordValidateEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_password_fab, "field 'nextFAB' and method 'nextFABClick'");
    target.nextFAB = Utils.castView(view, R.id.create_password_fab, "field 'nextFAB'", FloatingActionButton.class);
    nextFABView = view;
    // The debouncing listener drops further clicks until the main thread has handled a posted
    // re-enable, so a rapid double tap calls nextFABClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextFABClick();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'root'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    AbstractCreatePasswordActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordTextInputLayout = null;
    target.passwordEditText = null;
    target.passwordValidateTextInputLayout = null;
    target.passwordValidateEditText = null;
    target.nextFAB = null;
    target.root = null;

    ((TextView) passwordEditTextView).removeTextChangedListener(passwordEditTextWatcher);
    passwordEditTextWatcher = null;
    passwordEditTextView = null;
    nextFABView.setOnClickListener(null);
    nextFABView = null;
  }
}
