/*
 * Binds the booking screen's views into BaseBookAppointmentActivity's fields and attaches
 * debounced click handlers to seven views. The constructor looks up each view by id inside the
 * source view, and castView or findRequiredViewAsType checks its type. The seven clickable views
 * are kept in this class's own fields. unbind first clears all the target fields, then removes the
 * seven listeners through those kept views, and it can run only once.
 */
package com.zentetix.qure.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Written by hand in the shape ButterKnife generates. Binds the booking screen shared by every
 * booking activity; their own bindings extend this one.
 */
public class BaseBookAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BaseBookAppointmentActivity target;

  /**
   * Book-now view, kept to clear its click listener in unbind.
   */
  private View viewBookNowBtn;

  private View viewAddressTv;

  /**
   * The whole toolbar is clickable, so it is kept for unbind as well.
   */
  private View viewToolbar;

  private View viewMoreInfoBtn;

  /**
   * This view and the next two have no field on the target; these references are the only way to
   * clear their listeners.
   */
  private View viewTvPaymentMethod;

  private View viewView;

  private View viewChangePhoneNumberTv;

  @UiThread
  public BaseBookAppointmentActivity_ViewBinding(BaseBookAppointmentActivity target) {
    // Uses the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseBookAppointmentActivity_ViewBinding(final BaseBookAppointmentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.book_now_btn, "field 'bookNowButton' and method 'bookNow'");
    target.bookNowButton = Utils.castView(view, R.id.book_now_btn, "field 'bookNowButton'", Button.class);
    viewBookNowBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each tap on book-now calls bookNow, after the debounce check.
        target.bookNow();
      }
    });
    target.appointmentIv = Utils.findRequiredViewAsType(source, R.id.appointment_iv, "field 'appointmentIv'", CircleImageView.class);
    target.appointmentTv = Utils.findRequiredViewAsType(source, R.id.appointment_type_tv, "field 'appointmentTv'", TextView.class);
    // The address text also acts as a button that calls selectAddress.
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'addressTextView' and method 'selectAddress'");
    target.addressTextView = Utils.castView(view, R.id.address_tv, "field 'addressTextView'", TextView.class);
    viewAddressTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    // The views from here to rootLayout are display-only and get no listener.
    target.patientTextView = Utils.findRequiredViewAsType(source, R.id.patient_name_tv, "field 'patientTextView'", TextView.class);
    target.phoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.phone_number_tv, "field 'phoneNumberTextView'", TextView.class);
    target.paymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.payment_method_tv, "field 'paymentMethodTextView'", TextView.class);
    target.tvArrival = Utils.findRequiredViewAsType(source, R.id.arrival_tv, "field 'tvArrival'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.addressArrow = Utils.findRequiredViewAsType(source, R.id.address_arrow, "field 'addressArrow'", ImageView.class);
    target.patientLayout = Utils.findRequiredViewAsType(source, R.id.patient_layout, "field 'patientLayout'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onToolbarClicked'");
    // Cast to the AndroidX Toolbar; castView throws if the layout holds another toolbar class.
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    viewToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarClicked();
      }
    });
    target.cardIcon = Utils.findRequiredViewAsType(source, R.id.card_icon, "field 'cardIcon'", ImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow_next_to_payment, "field 'arrow'", ImageView.class);
    target.paymentMethod = Utils.findRequiredViewAsType(source, R.id.payment, "field 'paymentMethod'", ConstraintLayout.class);
    target.packageTv = Utils.findRequiredViewAsType(source, R.id.package_tv, "field 'packageTv'", TextView.class);
    // Bound as a plain View with no cast, because the field is a View.
    target.homeVisitSeparatorView3 = Utils.findRequiredView(source, R.id.separator_view_3, "field 'homeVisitSeparatorView3'");
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'durationTv'", TextView.class);
    target.durationLayout = Utils.findRequiredViewAsType(source, R.id.duration, "field 'durationLayout'", RelativeLayout.class);
    target.complaintsLayout = Utils.findRequiredViewAsType(source, R.id.complaints_layout, "field 'complaintsLayout'", RelativeLayout.class);
    target.complaintsTv = Utils.findRequiredViewAsType(source, R.id.complaints_tv, "field 'complaintsTv'", TextView.class);
    // Two methods are bound to this id; one click runs both, in declaration order.
    view = Utils.findRequiredView(source, R.id.more_info_btn, "field 'moreInfoIv', method 'onMoreInfoClicked', and method 'goToInfo'");
    target.moreInfoIv = Utils.castView(view, R.id.more_info_btn, "field 'moreInfoIv'", ImageView.class);
    viewMoreInfoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreInfoClicked();
        // Debouncing applies to the pair, so a fast second tap runs neither method again.
        target.goToInfo();
      }
    });
    // The bottom sheet, charge text, dim view and the two layouts after them are bound without
    // listeners.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", ConstraintLayout.class);
    target.chargeDescription = Utils.findRequiredViewAsType(source, R.id.charge_description_tv, "field 'chargeDescription'", TextView.class);
    target.dimView = Utils.findRequiredView(source, R.id.dim, "field 'dimView'");
    target.arrivalTimeLayout = Utils.findRequiredViewAsType(source, R.id.arrival_const_layout, "field 'arrivalTimeLayout'", ConstraintLayout.class);
    target.travelConstLayout = Utils.findRequiredViewAsType(source, R.id.travel_const_layout, "field 'travelConstLayout'", ConstraintLayout.class);
    // Bound only for its click; the target has no field for this view.
    view = Utils.findRequiredView(source, R.id.tvPaymentMethod, "method 'textViewClick'");
    viewTvPaymentMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textViewClick();
      }
    });
    // Same as above: the generic id "view" gets only a click handler.
    view = Utils.findRequiredView(source, R.id.view, "method 'onViewClicked'");
    viewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The change-phone text is bound only for its click, which calls onViewClicked2.
    view = Utils.findRequiredView(source, R.id.changePhoneNumberTv, "method 'onViewClicked2'");
    viewChangePhoneNumberTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseBookAppointmentActivity target = this.target;
    // A second call throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are cleared first; the kept views still carry their listeners until the block
    // below runs.
    target.bookNowButton = null;
    target.appointmentIv = null;
    target.appointmentTv = null;
    target.addressTextView = null;
    target.patientTextView = null;
    target.phoneNumberTextView = null;
    target.paymentMethodTextView = null;
    target.tvArrival = null;
    target.priceTv = null;
    target.addressArrow = null;
    target.patientLayout = null;
    target.rootLayout = null;
    target.toolbar = null;
    target.cardIcon = null;
    target.arrow = null;
    target.paymentMethod = null;
    target.packageTv = null;
    target.homeVisitSeparatorView3 = null;
    target.durationTv = null;
    target.durationLayout = null;
    target.complaintsLayout = null;
    target.complaintsTv = null;
    target.moreInfoIv = null;
    target.bottomSheet = null;
    target.chargeDescription = null;
    target.dimView = null;
    target.arrivalTimeLayout = null;
    target.travelConstLayout = null;

    // Each clickable view has its listener cleared and is then released, so the views no longer
    // point back to the activity.
    viewBookNowBtn.setOnClickListener(null);
    viewBookNowBtn = null;
    viewAddressTv.setOnClickListener(null);
    viewAddressTv = null;
    viewToolbar.setOnClickListener(null);
    viewToolbar = null;
    viewMoreInfoBtn.setOnClickListener(null);
    viewMoreInfoBtn = null;
    viewTvPaymentMethod.setOnClickListener(null);
    viewTvPaymentMethod = null;
    viewView.setOnClickListener(null);
    viewView = null;
    viewChangePhoneNumberTv.setOnClickListener(null);
    viewChangePhoneNumberTv = null;
  }
}
