/*
 * Connects an OnBoardingActivity to its inflated layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also attaches listeners: text changes go
 * to textChangedValidation, and clicks on the next button, flag icon and dim overlay go to the
 * matching activity methods. The binder keeps its own reference to every view that got a listener,
 * so unbind can detach those listeners later. Construction must come after the layout is set, and
 * unbind may run only once, because a second call finds target already null and throws.
 */
package com.zentetix.qure.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class OnBoardingActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private OnBoardingActivity target;

  private View enterNumberView;

  /**
   * Kept so that unbind can remove this exact watcher instance, since removeTextChangedListener
   * needs the original object.
   */
  private TextWatcher enterNumberTextWatcher;

  private View nextFabView;

  private View flagIconView;

  private View dimView;

  @UiThread
  public OnBoardingActivity_ViewBinding(OnBoardingActivity target) {
    // Searches the window's whole decor view, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnBoardingActivity_ViewBinding(final OnBoardingActivity target, View source) {
    this.target = target;

    target.enterNumberTextInputLayout = Utils.findRequiredViewAsType(source, R.id.enter_mobile_number_til, "field 'enterNumberTextInputLayout'", TextInputLayout.class);
    View view;
    // One lookup serves both the field and the watcher. findRequiredView throws if the id is
    // absent from the layout, and its message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.enter_mobile_number_tiet, "field 'enterNumberTextInputEditText' and method 'textChangedValidation'");
    target.enterNumberTextInputEditText = Utils.castView(view, R.id.enter_mobile_number_tiet, "field 'enterNumberTextInputEditText'", TextInputEditText.class);
    enterNumberView = view;
    enterNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChangedValidation();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(enterNumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.enter_number_fab, "field 'nextFab' and method 'FABclick'");
    target.nextFab = Utils.castView(view, R.id.enter_number_fab, "field 'nextFab'", FloatingActionButton.class);
    nextFabView = view;
    // DebouncingOnClickListener drops further clicks that arrive while one is still being handled,
    // so a quick double tap calls FABclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.FABclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.flag_icon, "field 'flagIcon' and method 'showCallingCodes'");
    target.flagIcon = Utils.castView(view, R.id.flag_icon, "field 'flagIcon'", ImageView.class);
    flagIconView = view;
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
    dimView = view;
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
    OnBoardingActivity target = this.target;
    // A second call to unbind lands here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterNumberTextInputLayout = null;
    target.enterNumberTextInputEditText = null;
    target.nextFab = null;
    target.flagIcon = null;
    target.countryCode = null;
    target.numberError = null;
    target.root = null;
    target.dim = null;

    ((TextView) enterNumberView).removeTextChangedListener(enterNumberTextWatcher);
    enterNumberTextWatcher = null;
    enterNumberView = null;
    nextFabView.setOnClickListener(null);
    nextFabView = null;
    flagIconView.setOnClickListener(null);
    flagIconView = null;
    dimView.setOnClickListener(null);
    dimView = null;
  }
}
