/*
 * Generated view binding that finds the required hint_arrive_time TextView and stores it in the
 * activity's hintArriveTimeTv field after the base bindings are set. unbind clears that field and
 * then the base bindings. A second unbind call throws IllegalStateException.
 */
package com.zentetix.qure.activity.book.normal;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.BaseBookAppointmentActivity_ViewBinding;

public class BookDoctorVisitActivity_ViewBinding extends BaseBookAppointmentActivity_ViewBinding {
  private BookDoctorVisitActivity target;

  public BookDoctorVisitActivity_ViewBinding(BookDoctorVisitActivity target) {
    // With no view given, the window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public BookDoctorVisitActivity_ViewBinding(BookDoctorVisitActivity target, View source) {
    super(target, source);

    this.target = target;

    target.hintArriveTimeTv = Utils.findRequiredViewAsType(source, R.id.hint_arrive_time, "field 'hintArriveTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BookDoctorVisitActivity target = this.target;
    // Guards against unbinding twice; target is nulled first, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintArriveTimeTv = null;

    super.unbind();
  }
}
