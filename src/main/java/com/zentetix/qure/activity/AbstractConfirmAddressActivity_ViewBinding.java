/*
 * Connects AbstractConfirmAddressActivity's annotated fields and handlers to the views in its
 * window. The constructor looks up each required view by id, stores it in the target's field and
 * attaches click listeners or text watchers that call the target's methods. It keeps its own
 * references to the views and watchers that got listeners so unbind can detach exactly those.
 * unbind clears the target's fields and listeners and may run only once.
 */
package com.zentetix.qure.activity;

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

public class AbstractConfirmAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AbstractConfirmAddressActivity target;

  /**
   * Holds the toolbar view so unbind can remove its click listener; the fields below do the same
   * for the other views given listeners.
   */
  private View view7f090484;

  private View view7f0900ee;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher view7f0900eeTextWatcher;

  private View view7f0900f5;

  private TextWatcher view7f0900f5TextWatcher;

  private View view7f0900f0;

  private View view7f0903ac;

  private View view7f090150;

  @UiThread
  public AbstractConfirmAddressActivity_ViewBinding(AbstractConfirmAddressActivity target) {
    // The decor view covers the whole window, so any view in the layout set before binding can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbstractConfirmAddressActivity_ViewBinding(final AbstractConfirmAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the given description when the id is absent from source, and castView fails when
    // the view has a different type.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onRootCLicked'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view7f090484 = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRootCLicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.flatNumNameEditText = Utils.findRequiredViewAsType(source, R.id.confirm_address_flat_no_name_tiet, "field 'flatNumNameEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_address_address_tiet, "field 'addressEditText' and method 'textChangedValidation'");
    target.addressEditText = Utils.castView(view, R.id.confirm_address_address_tiet, "field 'addressEditText'", EditText.class);
    view7f0900ee = view;
    // Only afterTextChanged acts, and it fires on every change, including setText calls made in
    // onCreate; the target decides whether to validate.
    view7f0900eeTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f0900eeTextWatcher);
    target.postCodeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.confirm_address_postcode_til, "field 'postCodeTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_address_postcode_tiet, "field 'postCodeEditText' and method 'textChangedValidation'");
    target.postCodeEditText = Utils.castView(view, R.id.confirm_address_postcode_tiet, "field 'postCodeEditText'", EditText.class);
    view7f0900f5 = view;
    // Same wiring as the address field, so edits to either field run the same validation.
    view7f0900f5TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f0900f5TextWatcher);
    target.instructionsEditText = Utils.findRequiredViewAsType(source, R.id.confirm_address_instructions_tiet, "field 'instructionsEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_address_fab, "field 'confirmAddressFAB' and method 'nextFABClick'");
    target.confirmAddressFAB = Utils.castView(view, R.id.confirm_address_fab, "field 'confirmAddressFAB'", FloatingActionButton.class);
    view7f0900f0 = view;
    // Debouncing matters most here: one quick double tap on the FAB sends one request rather than
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextFABClick();
      }
    });
    target.addressError = Utils.findRequiredViewAsType(source, R.id.address_error, "field 'addressError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rootLayout, "field 'root' and method 'onRootCLicked'");
    target.root = Utils.castView(view, R.id.rootLayout, "field 'root'", CoordinatorLayout.class);
    view7f0903ac = view;
    // The root layout and the dim overlay below share the toolbar's handler, so a tap on any of
    // them hides the keyboard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRootCLicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dim, "field 'dim' and method 'onRootCLicked'");
    target.dim = Utils.castView(view, R.id.dim, "field 'dim'", LinearLayout.class);
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRootCLicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractConfirmAddressActivity target = this.target;
    // Guards against a second call, which would otherwise hit the views nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even a failure later in unbind leaves a repeat call
    // rejected.
    this.target = null;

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

    // Removing the listeners drops the references from the views back to target held by the
    // anonymous listener and watcher classes.
    view7f090484.setOnClickListener(null);
    view7f090484 = null;
    ((TextView) view7f0900ee).removeTextChangedListener(view7f0900eeTextWatcher);
    view7f0900eeTextWatcher = null;
    view7f0900ee = null;
    ((TextView) view7f0900f5).removeTextChangedListener(view7f0900f5TextWatcher);
    view7f0900f5TextWatcher = null;
    view7f0900f5 = null;
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
    view7f0903ac.setOnClickListener(null);
    view7f0903ac = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
  }
}
