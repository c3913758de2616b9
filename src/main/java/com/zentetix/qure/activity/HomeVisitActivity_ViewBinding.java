/*
 * Connects HomeVisitActivity to its layout. The constructor finds each required view by id, stores
 * it in the activity's field and attaches click listeners that call selectAddress, textViewClick,
 * bookNow and goToInfo. unbind reverses this by nulling the fields and removing the listeners, and
 * it may run only once.
 */
package com.zentetix.qure.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class HomeVisitActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private HomeVisitActivity target;

  /**
   * Each of the four clickable views is kept so unbind can remove its listener.
   */
  private View addressView;

  private View bookNowView;

  private View paymentMethodView;

  private View moreInfoView;

  public HomeVisitActivity_ViewBinding(HomeVisitActivity target) {
    // Binding from an activity uses its whole decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public HomeVisitActivity_ViewBinding(final HomeVisitActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootRelativeLayout = Utils.findRequiredViewAsType(source, R.id.home_visit_root_rl, "field 'rootRelativeLayout'", RelativeLayout.class);
    // findRequiredView throws if the id is missing, with a message naming the field and method
    // that needed it; castView throws if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.home_visit_address_tv, "field 'addressTextView' and method 'selectAddress'");
    target.addressTextView = Utils.castView(view, R.id.home_visit_address_tv, "field 'addressTextView'", TextView.class);
    addressView = view;
    // The debouncing listener ignores extra clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAddress();
      }
    });
    target.patientTextView = Utils.findRequiredViewAsType(source, R.id.home_visit_patient_name_tv, "field 'patientTextView'", TextView.class);
    target.phoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.home_visit_phone_number_tv, "field 'phoneNumberTextView'", TextView.class);
    target.paymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.home_visit_payment_method_tv, "field 'paymentMethodTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_visit_payment, "field 'paymentMethod' and method 'textViewClick'");
    target.paymentMethod = Utils.castView(view, R.id.home_visit_payment, "field 'paymentMethod'", ConstraintLayout.class);
    paymentMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.textViewClick();
      }
    });
    target.cardIcon = Utils.findRequiredViewAsType(source, R.id.card_icon, "field 'cardIcon'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.home_visit_price_tv, "field 'price'", TextView.class);
    // The book and info buttons get no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.home_visit_book_now_btn, "method 'bookNow'");
    bookNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bookNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_visit_more_info_btn, "method 'goToInfo'");
    moreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToInfo();
      }
    });
  }

  @Override
  public void unbind() {
    HomeVisitActivity target = this.target;
    // A second call throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rootRelativeLayout = null;
    target.addressTextView = null;
    target.patientTextView = null;
    target.phoneNumberTextView = null;
    target.paymentMethodTextView = null;
    target.paymentMethod = null;
    target.cardIcon = null;
    target.price = null;

    // Removing the listeners stops these views from holding the activity through the click
    // handlers.
    addressView.setOnClickListener(null);
    addressView = null;
    paymentMethodView.setOnClickListener(null);
    paymentMethodView = null;
    bookNowView.setOnClickListener(null);
    bookNowView = null;
    moreInfoView.setOnClickListener(null);
    moreInfoView = null;
  }
}
