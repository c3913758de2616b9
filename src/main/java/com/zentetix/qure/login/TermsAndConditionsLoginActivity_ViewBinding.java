/*
 * Connects TermsAndConditionsLoginActivity to its layout. It fills the toolbar, title, accept
 * button and root fields by id, and makes the accept button call onButtonClicked through a
 * debounced click listener. Each lookup throws if the id is missing or the view has the wrong
 * type. unbind clears those fields and detaches the button listener, and it may be called only
 * once.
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

public class TermsAndConditionsLoginActivity_ViewBinding implements Unbinder {
  private TermsAndConditionsLoginActivity target;

  /**
   * Held so that unbind can remove the click listener after the activity's own field has been
   * cleared.
   */
  private View acceptButtonView;

  @UiThread
  public TermsAndConditionsLoginActivity_ViewBinding(TermsAndConditionsLoginActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsAndConditionsLoginActivity_ViewBinding(final TermsAndConditionsLoginActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // One lookup serves both the acceptButton field and the click binding, so a missing id is
    // reported once, naming both.
    view = Utils.findRequiredView(source, R.id.terms_and_conditions_notify_me_btn, "field 'acceptButton' and method 'onButtonClicked'");
    target.acceptButton = Utils.castView(view, R.id.terms_and_conditions_notify_me_btn, "field 'acceptButton'", Button.class);
    acceptButtonView = view;
    // Debouncing drops a second tap that arrives while the first is still being handled, so a
    // double tap does not send addUser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'root'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsAndConditionsLoginActivity target = this.target;
    // Reached on a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.acceptButton = null;
    target.root = null;

    // Removing the listener stops the button from calling back into the released activity.
    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
  }
}
