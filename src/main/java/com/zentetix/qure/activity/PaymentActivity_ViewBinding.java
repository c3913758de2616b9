/*
 * Binds PaymentActivity's view fields to views found by id under a root view, and sends clicks on
 * the add-card button to addCardButtonClick. Each findRequired call throws, naming the quoted
 * field, if the id is missing or the view has another type. unbind clears every field and the
 * click listener, and it may run only once.
 */
package com.zentetix.qure.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zentetix.qure.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View view7f090333;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // The one-argument form searches under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.paymentLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.payment_lav, "field 'paymentLottieAnimationView'", LottieAnimationView.class);
    target.paymentInfoTextView = Utils.findRequiredViewAsType(source, R.id.payment_info_text_tv, "field 'paymentInfoTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payment_add_new_card_button, "field 'addNewCardButton' and method 'addCardButtonClick'");
    target.addNewCardButton = Utils.castView(view, R.id.payment_add_new_card_button, "field 'addNewCardButton'", Button.class);
    view7f090333 = view;
    // DebouncingOnClickListener guards against repeated clicks in quick succession, so a quick
    // double tap does not open the card screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCardButtonClick();
      }
    });
    target.paymentMethods = Utils.findRequiredViewAsType(source, R.id.payment_methods, "field 'paymentMethods'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.payment_activity_root_cl, "field 'rootLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.paymentLottieAnimationView = null;
    target.paymentInfoTextView = null;
    target.addNewCardButton = null;
    target.paymentMethods = null;
    target.rootLayout = null;

    view7f090333.setOnClickListener(null);
    view7f090333 = null;
  }
}
