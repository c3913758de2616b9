/*
 * Binds the user-details form into an AbstractUserDetailsActivity and later undoes the binding.
 * The constructor looks up each view by id inside the source view, casts it onto the target's
 * field and attaches its listener. Every view that gets a listener is also kept here, along with
 * its text watcher, so unbind can detach those exact objects. unbind clears the target fields
 * first and then the listeners, and it works only once. The description strings passed to the
 * lookups name the field and methods that the error reports when a view is missing or has another
 * type.
 */
package com.zentetix.qure.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Written by hand in the shape ButterKnife generates. The three text fields share one
 * after-text-changed handler; the date field also opens the picker on focus.
 */
public class AbstractUserDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AbstractUserDetailsActivity target;

  /**
   * Kept so unbind can reach this field's listener after the target's own field has been set to
   * null.
   */
  private View viewFirstNameTiet;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher viewFirstNameTietTextWatcher;

  private View viewLastNameTiet;

  private TextWatcher viewLastNameTietTextWatcher;

  private View viewDobTiet;

  private TextWatcher viewDobTietTextWatcher;

  /**
   * Kept only so unbind can clear its click listener.
   */
  private View viewFab;

  /**
   * The dim view has no field on the target, so this is its only reference.
   */
  private View viewDimView;

  @UiThread
  public AbstractUserDetailsActivity_ViewBinding(AbstractUserDetailsActivity target) {
    // Searches the window's decor view, so the whole activity layout is covered; setContentView
    // must already have run or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbstractUserDetailsActivity_ViewBinding(final AbstractUserDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View because it serves both as the field and as the listener host.
    // castView then checks that it is an EditText.
    view = Utils.findRequiredView(source, R.id.user_details_first_name_tiet, "field 'firstNameEditText' and method 'textChangedValidation'");
    target.firstNameEditText = Utils.castView(view, R.id.user_details_first_name_tiet, "field 'firstNameEditText'", EditText.class);
    viewFirstNameTiet = view;
    viewFirstNameTietTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Runs after the new text is in place, so the validation reads the updated value.
        target.textChangedValidation();
      }
    };
    ((TextView) view).addTextChangedListener(viewFirstNameTietTextWatcher);
    view = Utils.findRequiredView(source, R.id.user_details_last_name_tiet, "field 'lastNameEditText' and method 'textChangedValidation'");
    target.lastNameEditText = Utils.castView(view, R.id.user_details_last_name_tiet, "field 'lastNameEditText'", EditText.class);
    viewLastNameTiet = view;
    viewLastNameTietTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.textChangedValidation();
      }
    };
    ((TextView) view).addTextChangedListener(viewLastNameTietTextWatcher);
    // The date field gets a focus listener and a text watcher, and unbind removes each of them
    // separately.
    view = Utils.findRequiredView(source, R.id.user_details_dob_tiet, "field 'dateOfBirthEditText', method 'onFocusOfDateInputChanged', and method 'textChangedValidation'");
    target.dateOfBirthEditText = Utils.castView(view, R.id.user_details_dob_tiet, "field 'dateOfBirthEditText'", EditText.class);
    viewDobTiet = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // p1 is the new focus state: true when the field gains focus, false when it loses it.
        target.onFocusOfDateInputChanged(p1);
      }
    });
    viewDobTietTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.textChangedValidation();
      }
    };
    ((TextView) view).addTextChangedListener(viewDobTietTextWatcher);
    // The spinner has no listener, so only the target field is set and no view is kept here.
    target.genderSpinner = Utils.findRequiredViewAsType(source, R.id.user_details_gender_spinner, "field 'genderSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.user_details_fab, "field 'nextFAB' and method 'nextFABClick'");
    target.nextFAB = Utils.castView(view, R.id.user_details_fab, "field 'nextFAB'", FloatingActionButton.class);
    viewFab = view;
    // The debouncing listener ignores clicks that come in before its re-enable post runs on the
    // main thread, so a quick double tap calls nextFABClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextFABClick();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'root'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.dim_view, "method 'onDimClicked'");
    viewDimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDimClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractUserDetailsActivity target = this.target;
    // A second unbind throws instead of clearing listeners on views that are no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.dateOfBirthEditText = null;
    target.genderSpinner = null;
    target.nextFAB = null;
    target.root = null;

    ((TextView) viewFirstNameTiet).removeTextChangedListener(viewFirstNameTietTextWatcher);
    viewFirstNameTietTextWatcher = null;
    viewFirstNameTiet = null;
    ((TextView) viewLastNameTiet).removeTextChangedListener(viewLastNameTietTextWatcher);
    viewLastNameTietTextWatcher = null;
    viewLastNameTiet = null;
    // The focus listener is removed on its own because it was attached apart from the text
    // watcher.
    viewDobTiet.setOnFocusChangeListener(null);
    ((TextView) viewDobTiet).removeTextChangedListener(viewDobTietTextWatcher);
    viewDobTietTextWatcher = null;
    viewDobTiet = null;
    viewFab.setOnClickListener(null);
    viewFab = null;
    viewDimView.setOnClickListener(null);
    viewDimView = null;
  }
}
