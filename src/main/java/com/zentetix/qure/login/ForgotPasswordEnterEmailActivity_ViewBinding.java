/*
 * Binds the enter-email activity's views and handlers with ButterKnife. The constructor finds each
 * required view in the source hierarchy and casts it into the activity's fields. It also wires a
 * text watcher and two debounced click listeners to the activity's methods. References to the
 * views that carry listeners are kept so unbind can detach them and null the activity's fields.
 * unbind may run only once; a second call throws.
 */
package com.zentetix.qure.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zentetix.qure.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public class ForgotPasswordEnterEmailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ForgotPasswordEnterEmailActivity target;

  /**
   * The listened views and the watcher are kept only so unbind can remove the listeners again.
   */
  private View enterMailView;

  private TextWatcher enterMailTextWatcher;

  private View sendEmailAddressView;

  private View checkEmailAppView;

  @UiThread
  public ForgotPasswordEnterEmailActivity_ViewBinding(ForgotPasswordEnterEmailActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordEnterEmailActivity_ViewBinding(final ForgotPasswordEnterEmailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.enterMailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.forgot_password_enter_email_til, "field 'enterMailTextInputLayout'", TextInputLayout.class);
    // findRequiredView throws if the id is absent; the description names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.forgot_password_enter_email_tiet, "field 'enterMailEditText' and method 'textChange'");
    target.enterMailEditText = Utils.castView(view, R.id.forgot_password_enter_email_tiet, "field 'enterMailEditText'", EditText.class);
    enterMailView = view;
    // Only onTextChanged forwards to the activity, so textChange runs once per edit; the other two
    // callbacks do nothing.
    enterMailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(enterMailTextWatcher);
    target.mailLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.forgot_password_enter_email_lav, "field 'mailLottieAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.forgot_password_enter_email_fab, "field 'sendEmailAddressFAB' and method 'firstToKnowFABClick'");
    target.sendEmailAddressFAB = Utils.castView(view, R.id.forgot_password_enter_email_fab, "field 'sendEmailAddressFAB'", FloatingActionButton.class);
    sendEmailAddressView = view;
    // The debouncing listener ignores further clicks until a runnable posted to the main thread
    // re-enables it, so a rapid double tap calls firstToKnowFABClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.firstToKnowFABClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_enter_email_btn, "field 'checkEmailAppButton' and method 'closeAppButtonClick'");
    target.checkEmailAppButton = Utils.castView(view, R.id.forgot_password_enter_email_btn, "field 'checkEmailAppButton'", AppCompatButton.class);
    checkEmailAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeAppButtonClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.forgot_password_enter_email_title_tv, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordEnterEmailActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.enterMailTextInputLayout = null;
    target.enterMailEditText = null;
    target.mailLottieAnimationView = null;
    target.sendEmailAddressFAB = null;
    target.checkEmailAppButton = null;
    target.title = null;

    ((TextView) enterMailView).removeTextChangedListener(enterMailTextWatcher);
    enterMailTextWatcher = null;
    enterMailView = null;
    // Detaching the listeners drops the anonymous classes, which hold the captured target
    // activity.
    sendEmailAddressView.setOnClickListener(null);
    sendEmailAddressView = null;
    checkEmailAppView.setOnClickListener(null);
    checkEmailAppView = null;
  }
}
