/*
 * Binds CreatePasswordActivity's views and listeners. The constructor looks up each required view
 * in the source and stores it in the activity's field, then attaches a TextWatcher to each
 * password field and a debouncing click listener to the FAB. unbind reverses this by clearing the
 * fields and removing exactly the listeners it kept references to. A binding can be unbound once;
 * a second call throws.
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

/**
 * Written by hand in the shape ButterKnife generates. Both password fields send every text change
 * to textChange, and the FAB calls nextFABClick.
 */
public class CreatePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what marks the bindings as cleared.
   */
  private CreatePasswordActivity target;

  /**
   * The field views and their watchers are kept so that unbind can remove these exact listener
   * instances.
   */
  private View viewCreatePasswordTiet;

  private TextWatcher viewCreatePasswordTietTextWatcher;

  private View viewValidatePasswordTiet;

  private TextWatcher viewValidatePasswordTietTextWatcher;

  private View viewCreatePasswordFab;

  @UiThread
  public CreatePasswordActivity_ViewBinding(CreatePasswordActivity target) {
    // Binds against the window's decor view, so every id is searched in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePasswordActivity_ViewBinding(final CreatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.passwordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.create_password_til, "field 'passwordTextInputLayout'", TextInputLayout.class);
    // The view is first found as a plain View and then cast, so the same reference both fills the
    // field and receives the watcher.
    view = Utils.findRequiredView(source, R.id.create_password_tiet, "field 'passwordEditText' and method 'textChange'");
    target.passwordEditText = Utils.castView(view, R.id.create_password_tiet, "field 'passwordEditText'", EditText.class);
    viewCreatePasswordTiet = view;
    viewCreatePasswordTietTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged is forwarded, so textChange runs once per edit; the before and after
        // hooks do nothing.
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewCreatePasswordTietTextWatcher);
    target.passwordValidateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.validate_password_til, "field 'passwordValidateTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.validate_password_tiet, "field 'passwordValidateEditText' and method 'textChange'");
    target.passwordValidateEditText = Utils.castView(view, R.id.validate_password_tiet, "field 'passwordValidateEditText'", EditText.class);
    viewValidatePasswordTiet = view;
    viewValidatePasswordTietTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // This is the same wiring as the first field, so an edit in either field reruns the whole
        // check.
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewValidatePasswordTietTextWatcher);
    view = Utils.findRequiredView(source, R.id.create_password_fab, "field 'nextFAB' and method 'nextFABClick'");
    target.nextFAB = Utils.castView(view, R.id.create_password_fab, "field 'nextFAB'", FloatingActionButton.class);
    viewCreatePasswordFab = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap calls nextFABClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextFABClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePasswordActivity target = this.target;
    // Copying target into a local lets the clearing below keep using it after this.target is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.passwordTextInputLayout = null;
    target.passwordEditText = null;
    target.passwordValidateTextInputLayout = null;
    target.passwordValidateEditText = null;
    target.nextFAB = null;

    ((TextView) viewCreatePasswordTiet).removeTextChangedListener(viewCreatePasswordTietTextWatcher);
    viewCreatePasswordTietTextWatcher = null;
    viewCreatePasswordTiet = null;
    ((TextView) viewValidatePasswordTiet).removeTextChangedListener(viewValidatePasswordTietTextWatcher);
    viewValidatePasswordTietTextWatcher = null;
    viewValidatePasswordTiet = null;
    // Removing the click listener drops that listener's reference to the activity.
    viewCreatePasswordFab.setOnClickListener(null);
    viewCreatePasswordFab = null;
  }
}
