/*
 * Connects the activity's three view fields to their layout views by id, on top of the base
 * binding, and clears them again on unbind.
 */
package com.zentetix.qure.activity.book.corona;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.BaseBookAppointmentActivity_ViewBinding;

public class CoronaVisitActivity_ViewBinding extends BaseBookAppointmentActivity_ViewBinding {
  private CoronaVisitActivity target;

  public CoronaVisitActivity_ViewBinding(CoronaVisitActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public CoronaVisitActivity_ViewBinding(CoronaVisitActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is not of the expected type.
    target.travelCertificationBox = Utils.findRequiredViewAsType(source, R.id.travel_certificate_box, "field 'travelCertificationBox'", CheckBox.class);
    target.deliverySpinner = Utils.findRequiredViewAsType(source, R.id.delivery_spinner, "field 'deliverySpinner'", AppCompatSpinner.class);
    target.deliveryLayout = Utils.findRequiredViewAsType(source, R.id.delivery_layout, "field 'deliveryLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CoronaVisitActivity target = this.target;
    // A second unbind throws; this class clears its own fields before the base class clears its
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.travelCertificationBox = null;
    target.deliverySpinner = null;
    target.deliveryLayout = null;

    super.unbind();
  }
}
