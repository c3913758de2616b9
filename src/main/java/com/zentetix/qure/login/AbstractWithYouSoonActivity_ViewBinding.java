/*
 * Connects an AbstractWithYouSoonActivity to its layout. It fills the toolbar and link-text fields
 * and attaches click listeners: the link text calls onViewClicked and the notify-me button calls
 * notifyMeClick. The two clicked views are kept in fields so that unbind can detach their
 * listeners after clearing the activity's fields. unbind may run only once.
 */
package com.zentetix.qure.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class AbstractWithYouSoonActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag, since unbind sets it to null.
   */
  private AbstractWithYouSoonActivity target;

  private View view7f090030;

  private View view7f0900b2;

  @UiThread
  public AbstractWithYouSoonActivity_ViewBinding(AbstractWithYouSoonActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbstractWithYouSoonActivity_ViewBinding(AbstractWithYouSoonActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Fetched as a plain View so one lookup serves both the typed field and the listener reference
    // kept in view7f090030.
    view = Utils.findRequiredView(source, R.id.with_you_soon_link_tv, "field 'withYouSoonLinkTv' and method 'onViewClicked'");
    target.withYouSoonLinkTv = Utils.castView(view, R.id.with_you_soon_link_tv, "field 'withYouSoonLinkTv'", TextView.class);
    view7f090030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The notify-me button has no field on the activity, so this binding holds the only reference
    // to it, which unbind needs.
    view = Utils.findRequiredView(source, R.id.with_you_soon_notify_me_btn, "method 'notifyMeClick'");
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notifyMeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractWithYouSoonActivity target = this.target;
    // A second call throws here instead of failing later on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.withYouSoonLinkTv = null;

    view7f090030.setOnClickListener(null);
    view7f090030 = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
  }
}
