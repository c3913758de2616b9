/*
 * Connects an AbstractTermsAndConditionsActivity to its layout. The constructor looks up the
 * toolbar, title, accept button and root layout in the given view tree and stores them in the
 * activity's fields. It also routes taps on the accept button to the activity's click method.
 * unbind reverses all of this and may run only once per binding.
 */
package com.zentetix.qure.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class AbstractTermsAndConditionsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and refused.
   */
  private AbstractTermsAndConditionsActivity target;

  private View view7f090031;

  @UiThread
  public AbstractTermsAndConditionsActivity_ViewBinding(
      AbstractTermsAndConditionsActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbstractTermsAndConditionsActivity_ViewBinding(AbstractTermsAndConditionsActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Looked up as a plain View first, so the same instance can be cast into acceptButton and also
    // kept in view7f090031 for removing the listener later.
    view = Utils.findRequiredView(source, R.id.terms_and_conditions_notify_me_btn, "field 'acceptButton' and method 'click'");
    target.acceptButton = Utils.castView(view, R.id.terms_and_conditions_notify_me_btn, "field 'acceptButton'", Button.class);
    view7f090031 = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until a runnable it
    // posts to the view re-enables them. A quick double tap therefore calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'root'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractTermsAndConditionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.acceptButton = null;
    target.root = null;

    view7f090031.setOnClickListener(null);
    view7f090031 = null;
  }
}
