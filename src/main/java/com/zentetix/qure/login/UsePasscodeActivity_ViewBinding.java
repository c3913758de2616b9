/*
 * Finds the passcode screen's toolbar, two buttons and animation view under a root view and stores
 * them in UsePasscodeActivity's fields. Each button click goes to the activity's yesClick or
 * noClick through a debouncing listener. unbind reverses this. The two button views are also kept
 * in this object's own fields, so unbind can detach their listeners after it has nulled the
 * activity's fields.
 */
package com.zentetix.qure.login;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zentetix.qure.R;

public class UsePasscodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private UsePasscodeActivity target;

  private View view7f0a00c5;

  private View view7f0a00c4;

  /**
   * Uses the window's decor view as the root, so the content view must already be set or the
   * required lookups fail.
   */
  public UsePasscodeActivity_ViewBinding(UsePasscodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UsePasscodeActivity_ViewBinding(final UsePasscodeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.login_toolbar, "field 'toolbar'", Toolbar.class);
    // The view with id use_passcode_yes_btn is stored in noButton and its clicks call yesClick;
    // the use_passcode_no_btn view below is paired with yesButton and noClick.
    view = Utils.findRequiredView(source, R.id.use_passcode_yes_btn, "field 'noButton' and method 'yesClick'");
    target.noButton = Utils.castView(view, R.id.use_passcode_yes_btn, "field 'noButton'", Button.class);
    view7f0a00c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.use_passcode_no_btn, "field 'yesButton' and method 'noClick'");
    target.yesButton = Utils.castView(view, R.id.use_passcode_no_btn, "field 'yesButton'", Button.class);
    view7f0a00c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noClick();
      }
    });
    target.safeLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.use_passcode_lav, "field 'safeLottieAnimationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    UsePasscodeActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.noButton = null;
    target.yesButton = null;
    target.safeLottieAnimationView = null;

    view7f0a00c4.setOnClickListener(null);
    view7f0a00c4 = null;
    view7f0a00c5.setOnClickListener(null);
    view7f0a00c5 = null;
  }
}
