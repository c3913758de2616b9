/*
 * Connects an AbstractEnterSMSCodeActivity to its layout. The constructor finds each required view
 * under a root view, stores it in the activity's fields and attaches debounced click listeners to
 * the resend button and the root layout. unbind reverses all of this. The two view fields keep the
 * clicked views so their listeners can be detached later. unbind can run only once: a second call
 * finds target null and throws.
 */
package com.zentetix.qure.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class AbstractEnterSMSCodeActivity_ViewBinding implements Unbinder {
  private AbstractEnterSMSCodeActivity target;

  private View view7f0901a1;

  private View view7f0903ac;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required-view lookups below fail.
   */
  public AbstractEnterSMSCodeActivity_ViewBinding(AbstractEnterSMSCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AbstractEnterSMSCodeActivity_ViewBinding(final AbstractEnterSMSCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.enter_sms_info_tv, "field 'infoTextView'", TextView.class);
    target.firstEditText = Utils.findRequiredViewAsType(source, R.id.enter_sms_1st_et, "field 'firstEditText'", EditText.class);
    target.secondEditText = Utils.findRequiredViewAsType(source, R.id.enter_sms_2nd_et, "field 'secondEditText'", EditText.class);
    target.thirdEditText = Utils.findRequiredViewAsType(source, R.id.enter_sms_3rd_et, "field 'thirdEditText'", EditText.class);
    target.fourthEditText = Utils.findRequiredViewAsType(source, R.id.enter_sms_4th_et, "field 'fourthEditText'", EditText.class);
    // Fetched as a plain View first so the same reference serves both the field assignment and the
    // listener; a missing id fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.enter_sms_btn, "field 'resendButton' and method 'resendSMSClick'");
    target.resendButton = Utils.castView(view, R.id.enter_sms_btn, "field 'resendButton'", FancyButton.class);
    view7f0901a1 = view;
    // The debounced listener runs resendSMSClick once for a quick burst of taps rather than once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendSMSClick();
      }
    });
    target.smsCountDownTextView = Utils.findRequiredViewAsType(source, R.id.enter_sms_tv, "field 'smsCountDownTextView'", TextView.class);
    target.incorrectSMSTextView = Utils.findRequiredViewAsType(source, R.id.enter_sms_incorrect_sms_tv, "field 'incorrectSMSTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rootLayout, "field 'root', method 'onRootLayoutClicked', and method 'onRootClicked'");
    target.root = Utils.castView(view, R.id.rootLayout, "field 'root'", ConstraintLayout.class);
    view7f0903ac = view;
    // A single tap on the root runs both handlers in order, onRootLayoutClicked first, then
    // onRootClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootLayoutClicked();
        target.onRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AbstractEnterSMSCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind throw above instead of nulling
    // the fields a second time.
    this.target = null;

    target.toolbar = null;
    target.infoTextView = null;
    target.firstEditText = null;
    target.secondEditText = null;
    target.thirdEditText = null;
    target.fourthEditText = null;
    target.resendButton = null;
    target.smsCountDownTextView = null;
    target.incorrectSMSTextView = null;
    target.root = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which in turn
    // reference the activity.
    view7f0901a1.setOnClickListener(null);
    view7f0901a1 = null;
    view7f0903ac.setOnClickListener(null);
    view7f0903ac = null;
  }
}
