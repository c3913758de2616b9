/*
 * Binds B2bEditActivity's company form into the target's fields. It attaches debounced click
 * handlers to the dim root, the submit button and the title-bar back button. Those three views are
 * kept here so unbind can remove their listeners after clearing the target's fields. unbind can
 * run only once; after that it throws.
 */
package com.zentetix.qure.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zentetix.qure.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Written by hand in the shape ButterKnife generates: the company form's views, the dim root and
 * submit clicks, and the title bar's back button.
 */
public class B2bEditActivity_ViewBinding implements Unbinder {
  private B2bEditActivity target;

  /**
   * The root is both a target field and a click host, so it is kept for unbind.
   */
  private View viewRootDim;

  private View viewB2bGetqured;

  /**
   * The back button has no field on the target; this is its only reference.
   */
  private View viewBackNavButtonTitleBar;

  @UiThread
  public B2bEditActivity_ViewBinding(B2bEditActivity target) {
    // Searches the whole window, so it needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public B2bEditActivity_ViewBinding(final B2bEditActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and then cast to ConstraintLayout; castView throws if the layout uses another
    // type.
    view = Utils.findRequiredView(source, R.id.root_dim, "field 'root' and method 'onRootClicked'");
    target.root = Utils.castView(view, R.id.root_dim, "field 'root'", ConstraintLayout.class);
    viewRootDim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootClicked();
      }
    });
    target.companyNameInputLayout = Utils.findRequiredViewAsType(source, R.id.b2b_company_til, "field 'companyNameInputLayout'", TextInputLayout.class);
    target.companyNameEditText = Utils.findRequiredViewAsType(source, R.id.b2b_company_tiet, "field 'companyNameEditText'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.b2b_getqured, "field 'quredBtn' and method 'onBtnClicked'");
    target.quredBtn = Utils.castView(view, R.id.b2b_getqured, "field 'quredBtn'", FancyButton.class);
    viewB2bGetqured = view;
    // The debouncing listener drops a second tap that arrives before its re-enable post, so
    // onBtnClicked runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked();
      }
    });
    // The thanks text and the animation view are bound without listeners, so nothing is kept for
    // them.
    target.hiddenTv = Utils.findRequiredViewAsType(source, R.id.b2b_hidden_text_thanks, "field 'hiddenTv'", TextView.class);
    target.lottieMail = Utils.findRequiredViewAsType(source, R.id.lottieMail, "field 'lottieMail'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.back_nav_button_title_bar, "method 'onBackClicked'");
    viewBackNavButtonTitleBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    B2bEditActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.companyNameInputLayout = null;
    target.companyNameEditText = null;
    target.quredBtn = null;
    target.hiddenTv = null;
    target.lottieMail = null;

    // Listeners are removed after the fields are cleared, using the views kept here.
    viewRootDim.setOnClickListener(null);
    viewRootDim = null;
    viewB2bGetqured.setOnClickListener(null);
    viewB2bGetqured = null;
    viewBackNavButtonTitleBar.setOnClickListener(null);
    viewBackNavButtonTitleBar = null;
  }
}
