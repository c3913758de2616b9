/*
 * Connects EnterNumberActivity to its layout. The constructor finds each required view under the
 * given root and stores it in the activity's package-visible fields. It routes text changes on the
 * number field to textChangedValidation, and clicks on the button, the flag and the dim overlay to
 * FABclick, showCallingCodes and onDimClicked. It keeps its own references to the views that carry
 * listeners, so unbind can detach them after clearing the activity's fields; unbind works only
 * once.
 */
package com.zentetix.qure.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class EnterNumberActivity_ViewBinding implements Unbinder {
  private EnterNumberActivity target;

  /**
   * Held apart from the target's fields because unbind nulls those first and still needs these
   * views to remove the listeners.
   */
  private View boundNumberView;
  private TextWatcher numberInputTextWatcher;
  private View boundFabView;
  private View boundFlagView;
  private View boundDimView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set;
   * onCreate calls setContentView before binding.
   */
  public EnterNumberActivity_ViewBinding(EnterNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterNumberActivity_ViewBinding(final EnterNumberActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws an exception naming the field, so the field is not
    // left null.
    target.enterNumberTextInputLayout = Utils.findRequiredViewAsType(source, R.id.enter_mobile_number_til, "field 'enterNumberTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.enter_mobile_number_tiet, "field 'enterNumberTextInputEditText' and method 'textChangedValidation'");
    target.enterNumberTextInputEditText = Utils.castView(view, R.id.enter_mobile_number_tiet, "field 'enterNumberTextInputEditText'", TextInputEditText.class);
    boundNumberView = view;
    // Only onTextChanged does any work, so validation runs on every edit, including text set from
    // code.
    numberInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChangedValidation();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(numberInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.enter_number_fab, "field 'nextFAB' and method 'FABclick'");
    target.nextFAB = Utils.castView(view, R.id.enter_number_fab, "field 'nextFAB'", FloatingActionButton.class);
    boundFabView = view;
    // The debouncing listener ignores a second click that comes in quick succession, so a double
    // tap does not start two CheckUsername requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.FABclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.flag_icon, "field 'flagIcon' and method 'showCallingCodes'");
    target.flagIcon = Utils.castView(view, R.id.flag_icon, "field 'flagIcon'", ImageView.class);
    boundFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCallingCodes();
      }
    });
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCode'", TextView.class);
    target.numberError = Utils.findRequiredViewAsType(source, R.id.numbererror, "field 'numberError'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.enter_number_cl, "field 'root'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.dim, "field 'dim' and method 'onDimClicked'");
    target.dim = Utils.castView(view, R.id.dim, "field 'dim'", ConstraintLayout.class);
    boundDimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDimClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EnterNumberActivity target = this.target;
    // A second call finds target already null and throws, so the bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterNumberTextInputLayout = null;
    target.enterNumberTextInputEditText = null;
    target.nextFAB = null;
    target.flagIcon = null;
    target.countryCode = null;
    target.numberError = null;
    target.root = null;
    target.dim = null;

    ((TextView) boundNumberView).removeTextChangedListener(numberInputTextWatcher);
    // Once the watcher is detached, the binding drops its own references so it no longer holds the
    // views.
    numberInputTextWatcher = null;
    boundNumberView = null;
    boundFabView.setOnClickListener(null);
    boundFabView = null;
    boundFlagView.setOnClickListener(null);
    boundFlagView = null;
    boundDimView.setOnClickListener(null);
    boundDimView = null;
  }
}
