/*
 * Binds ChangePasswordActivity's eleven view fields to views found under a root view and wires its
 * callbacks. Each of the three password edit texts gets its own text watcher, and every one of
 * them calls onTextChanged, while a click on the next button calls onViewClicked. The listened
 * views and their watchers are kept in paired fields so unbind can remove each watcher from its
 * own view. unbind then nulls every bound field and may be called only once.
 */
package com.zentetix.qure.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View view2131296433;

  private View view2131296994;

  /**
   * Each watched view keeps its own watcher field, because removing a watcher needs the same
   * instance that was added to that view.
   */
  private TextWatcher view2131296994TextWatcher;

  private View view2131296995;

  private TextWatcher view2131296995TextWatcher;

  private View view2131297036;

  private TextWatcher view2131297036TextWatcher;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The activity must have set its content view first, since the decor view is the search root
    // for every required id.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The layouts and their edit texts are bound as separate fields; validation reads through the
    // layouts, while the request reads the edit texts.
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPassword'", TextInputLayout.class);
    target.newPassword1 = Utils.findRequiredViewAsType(source, R.id.new_password1, "field 'newPassword1'", TextInputLayout.class);
    target.newPassword2 = Utils.findRequiredViewAsType(source, R.id.new_password2, "field 'newPassword2'", TextInputLayout.class);
    target.passworderror = Utils.findRequiredViewAsType(source, R.id.passworderror, "field 'passworderror'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enter_mobile_number_fab, "field 'nextFAB' and method 'onViewClicked'");
    target.nextFAB = Utils.castView(view, R.id.enter_mobile_number_fab, "field 'nextFAB'", FloatingActionButton.class);
    view2131296433 = view;
    // Debouncing filters rapid repeat clicks, so a double tap does not start two password-change
    // requests back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.old_password_tiet, "field 'oldPasswordTiet' and method 'onTextChanged'");
    target.oldPasswordTiet = Utils.castView(view, R.id.old_password_tiet, "field 'oldPasswordTiet'", TextInputEditText.class);
    view2131296994 = view;
    // Text watchers have no click-style debouncing, so validation runs on every change, including
    // the activity's own programmatic text changes.
    view2131296994TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Any keystroke in any of the three fields leads to the same full validation of all three
        // fields.
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296994TextWatcher);
    view = Utils.findRequiredView(source, R.id.new1_password_tiet, "field 'new1PasswordTiet' and method 'onTextChanged'");
    target.new1PasswordTiet = Utils.castView(view, R.id.new1_password_tiet, "field 'new1PasswordTiet'", TextInputEditText.class);
    view2131296995 = view;
    view2131296995TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296995TextWatcher);
    view = Utils.findRequiredView(source, R.id.new2_password_tiet, "field 'new2PasswordTiet' and method 'onTextChanged'");
    target.new2PasswordTiet = Utils.castView(view, R.id.new2_password_tiet, "field 'new2PasswordTiet'", TextInputEditText.class);
    view2131297036 = view;
    view2131297036TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297036TextWatcher);
    target.passworderror2 = Utils.findRequiredViewAsType(source, R.id.passworderror2, "field 'passworderror2'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the binding no longer holds the activity even while the
    // cleanup below runs.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.oldPassword = null;
    target.newPassword1 = null;
    target.newPassword2 = null;
    target.passworderror = null;
    target.nextFAB = null;
    target.oldPasswordTiet = null;
    target.new1PasswordTiet = null;
    target.new2PasswordTiet = null;
    target.passworderror2 = null;

    // Removing the click listener means a click arriving after unbind never reaches the nulled
    // activity fields.
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    ((TextView) view2131296994).removeTextChangedListener(view2131296994TextWatcher);
    // Each watcher is removed from its own view before its references are dropped, in the same
    // order the watchers were added.
    view2131296994TextWatcher = null;
    view2131296994 = null;
    ((TextView) view2131296995).removeTextChangedListener(view2131296995TextWatcher);
    view2131296995TextWatcher = null;
    view2131296995 = null;
    ((TextView) view2131297036).removeTextChangedListener(view2131297036TextWatcher);
    view2131297036TextWatcher = null;
    view2131297036 = null;
  }
}
