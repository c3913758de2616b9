/*
 * Connects CreateEmailActivity's annotated fields and handler methods to the inflated layout;
 * ButterKnife.bind constructs this class for the activity. For each id it finds the required view,
 * casts it, assigns it to the target's field and attaches a listener that forwards to the matching
 * method. Views that carry listeners are kept in fields so that unbind can detach the listeners
 * and null the target's fields. unbind may be called only once.
 */
package com.zentetix.qure.login.create_email;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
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

public class CreateEmailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null value is what marks the bindings as already released.
   */
  private CreateEmailActivity target;

  private View emailEditTextView;
  private TextWatcher emailEditTextWatcher;
  private View nextFabView;
  private View dimView;
  private View isNotifiedView;
  private View backButtonView;

  public CreateEmailActivity_ViewBinding(CreateEmailActivity target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CreateEmailActivity_ViewBinding(final CreateEmailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field for the exception message thrown when the id is missing or
    // the view has the wrong type.
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.enter_email_til, "field 'emailTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.enter_email_tiet, "field 'emailEditText' and method 'textChange'");
    target.emailEditText = Utils.castView(view, R.id.enter_email_tiet, "field 'emailEditText'", EditText.class);
    emailEditTextView = view;
    // Only onTextChanged forwards. It fires on each change to the text, including changes made in
    // code, so textChange runs for every edit.
    emailEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
      }
    };
    ((TextView) view).addTextChangedListener(emailEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.enter_email_fab, "field 'nextFAB' and method 'nextFABClick'");
    target.nextFAB = Utils.castView(view, R.id.enter_email_fab, "field 'nextFAB'", FloatingActionButton.class);
    nextFabView = view;
    // The debouncing listener drops extra clicks until its reset runs, so a fast double tap calls
    // nextFABClick once and starts one server check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextFABClick();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'root'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.dim, "field 'dim' and method 'onDimClicked'");
    target.dim = Utils.castView(view, R.id.dim, "field 'dim'", ConstraintLayout.class);
    dimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDimClicked();
      }
    });
    // The checkbox has no field in the activity, only a handler. Its view is kept here only so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.is_notified, "method 'setIsNotifiedBox'");
    isNotifiedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p1, boolean p2) {
        // p2 is the new checked state, passed on unchanged.
        target.setIsNotifiedBox(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateEmailActivity target = this.target;
    // A second unbind throws instead of failing silently on the cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any handler or code in the activity that touches these fields gets a
    // NullPointerException.
    target.emailTextInputLayout = null;
    target.emailEditText = null;
    target.nextFAB = null;
    target.root = null;
    target.dim = null;

    ((TextView) emailEditTextView).removeTextChangedListener(emailEditTextWatcher);
    emailEditTextWatcher = null;
    emailEditTextView = null;
    nextFabView.setOnClickListener(null);
    nextFabView = null;
    dimView.setOnClickListener(null);
    dimView = null;
    ((CompoundButton) isNotifiedView).setOnCheckedChangeListener(null);
    isNotifiedView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
