/*
 * Connects an AbstractEnterEmailActivity to its views. The constructor finds each required view in
 * the source, casts it into the activity's field, and attaches listeners that forward to the
 * activity's handlers. It keeps those views and listeners so that unbind can detach them. The
 * one-argument constructor uses the window's decor view as the source, and unbind may run only
 * once.
 */
package com.zentetix.qure.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public class AbstractEnterEmailActivity_ViewBinding implements Unbinder {
  private AbstractEnterEmailActivity target;

  /**
   * Kept so that unbind removes the watcher and click listeners from the same views they were
   * added to.
   */
  private View emailEditTextView;
  private TextWatcher emailEditTextWatcher;
  private View nextFABView;
  private View dimView;

  public AbstractEnterEmailActivity_ViewBinding(AbstractEnterEmailActivity target) {
    // Looks up the views in the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AbstractEnterEmailActivity_ViewBinding(final AbstractEnterEmailActivity target,
      View source) {
    this.target = target;

    View view;
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.enter_email_til, "field 'emailTextInputLayout'", TextInputLayout.class);
    // The description string goes into the error that Utils raises when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.enter_email_tiet, "field 'emailEditText' and method 'textChange'");
    target.emailEditText = Utils.castView(view, R.id.enter_email_tiet, "field 'emailEditText'", EditText.class);
    emailEditTextView = view;
    // Only onTextChanged forwards, so the activity's textChange runs once for every edit; the
    // other two callbacks do nothing.
    emailEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.enter_email_fab, "field 'nextFAB' and method 'nextFABClick'");
    target.nextFAB = Utils.castView(view, R.id.enter_email_fab, "field 'nextFAB'", FloatingActionButton.class);
    nextFABView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps calls nextFABClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextFABClick();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'root'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.dim, "field 'dim' and method 'onDimClicked'");
    target.dim = Utils.castView(view, R.id.dim, "field 'dim'", ConstraintLayout.class);
    dimView = view;
    // The dim overlay is wired in the same way and forwards to onDimClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDimClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AbstractEnterEmailActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above instead of nulling the
    // fields again.
    this.target = null;

    target.emailTextInputLayout = null;
    target.emailEditText = null;
    target.nextFAB = null;
    target.root = null;
    target.dim = null;

    ((TextView) emailEditTextView).removeTextChangedListener(emailEditTextWatcher);
    emailEditTextWatcher = null;
    emailEditTextView = null;
    // Removing the listeners stops the views from calling into a target whose fields are now null.
    nextFABView.setOnClickListener(null);
    nextFABView = null;
    dimView.setOnClickListener(null);
    dimView = null;
  }
}
