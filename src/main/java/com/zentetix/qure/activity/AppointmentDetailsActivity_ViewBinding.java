/*
 * Looks up the views of an appointment details screen in a given root view and stores them in the
 * activity's fields, then wires five of those views to the activity's click handlers through
 * debouncing listeners. The one-argument constructor uses the window's decor view as the root, so
 * it can only succeed after the activity's content view is set. Each lookup throws an exception
 * naming the field if the id is missing or the view is of another class. unbind reverses the work:
 * it nulls the activity's fields, detaches the listeners and drops the kept views, and it may be
 * called only once.
 */
package com.zentetix.qure.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AppointmentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AppointmentDetailsActivity target;

  /**
   * The clickable views are kept here as well as in the activity, so unbind can still clear their
   * listeners after it has nulled the activity's own fields.
   */
  private View receiptButtonView;

  private View proformaView;

  private View followupButtonView;

  private View travelCertificateButtonView;

  private View testResultsButtonView;

  /**
   * Binds against the activity's whole window, so every id looked up below must be present
   * somewhere in the inflated layout.
   */
  public AppointmentDetailsActivity_ViewBinding(AppointmentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentDetailsActivity_ViewBinding(final AppointmentDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class; the quoted
    // text only names the field in the exception thrown when the view is absent or of another
    // class.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.nototoolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_nototolbar, "field 'toolbar'", Toolbar.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.patient = Utils.findRequiredViewAsType(source, R.id.patient, "field 'patient'", TextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    target.doctorName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'doctorName'", TextView.class);
    target.doctorPosition = Utils.findRequiredViewAsType(source, R.id.doctor_position, "field 'doctorPosition'", TextView.class);
    target.receiptRecycler = Utils.findRequiredViewAsType(source, R.id.receipt_items, "field 'receiptRecycler'", RecyclerView.class);
    // For clickable views the lookup and the cast are split, so the uncast View can be kept for
    // unbind and given a listener; the description names both the field and its handler.
    view = Utils.findRequiredView(source, R.id.receipt_button, "field 'receiptButton' and method 'onViewClicked'");
    target.receiptButton = Utils.castView(view, R.id.receipt_button, "field 'receiptButton'", TextView.class);
    receiptButtonView = view;
    // The debouncing listener ignores a click that arrives before it has re-enabled itself on the
    // main thread, so a quick double tap reaches the handler once; the tapped view is passed on so
    // the activity can tell its buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares onViewClicked with the receipt and follow-up buttons; only the view passed in tells
    // the three apart.
    view = Utils.findRequiredView(source, R.id.proforma, "field 'proforma' and method 'onViewClicked'");
    target.proforma = Utils.castView(view, R.id.proforma, "field 'proforma'", TextView.class);
    proformaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.followup, "field 'followupButton' and method 'onViewClicked'");
    target.followupButton = Utils.castView(view, R.id.followup, "field 'followupButton'", TextView.class);
    followupButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resultsContainer = Utils.findRequiredViewAsType(source, R.id.results_container, "field 'resultsContainer'", ConstraintLayout.class);
    target.resultsUpdatedInfo = Utils.findRequiredViewAsType(source, R.id.results_updated_info, "field 'resultsUpdatedInfo'", TextView.class);
    target.resultsInfo = Utils.findRequiredViewAsType(source, R.id.results_info, "field 'resultsInfo'", TextView.class);
    // Unlike the three buttons above, this handler takes no argument, so the clicked view is not
    // passed on.
    view = Utils.findRequiredView(source, R.id.travel_certificate_button, "field 'travelCertificateButton' and method 'onTravelCertificateClick'");
    target.travelCertificateButton = Utils.castView(view, R.id.travel_certificate_button, "field 'travelCertificateButton'", TextView.class);
    travelCertificateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTravelCertificateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.test_results_button, "field 'testResultsButton' and method 'onTestResultsClick'");
    target.testResultsButton = Utils.castView(view, R.id.test_results_button, "field 'testResultsButton'", TextView.class);
    testResultsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestResultsClick();
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is already null.
   */
  @Override
  public void unbind() {
    AppointmentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind fails at the check above.
    this.target = null;

    // After this, any code in the activity that reads these fields sees null, while the activity
    // object itself lives on.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.status = null;
    target.address = null;
    target.time = null;
    target.patient = null;
    target.circleImageView = null;
    target.doctorName = null;
    target.doctorPosition = null;
    target.receiptRecycler = null;
    target.receiptButton = null;
    target.proforma = null;
    target.followupButton = null;
    target.resultsContainer = null;
    target.resultsUpdatedInfo = null;
    target.resultsInfo = null;
    target.travelCertificateButton = null;
    target.testResultsButton = null;

    // The listeners are removed too, because each one holds the activity and would otherwise keep
    // it reachable from the views.
    receiptButtonView.setOnClickListener(null);
    receiptButtonView = null;
    proformaView.setOnClickListener(null);
    proformaView = null;
    followupButtonView.setOnClickListener(null);
    followupButtonView = null;
    travelCertificateButtonView.setOnClickListener(null);
    travelCertificateButtonView = null;
    testResultsButtonView.setOnClickListener(null);
    testResultsButtonView = null;
  }
}
