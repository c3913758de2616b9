/*
 * Adds the selection button's click binding on top of the bindings made by
 * BaseListPatientsActivity_ViewBinding.
 */
package com.zentetix.qure.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class SelectPatientActivity_ViewBinding extends BaseListPatientsActivity_ViewBinding {
  private SelectPatientActivity target;

  private View view7f0901c0;

  public SelectPatientActivity_ViewBinding(SelectPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPatientActivity_ViewBinding(final SelectPatientActivity target, View source) {
    // The base fields are bound first, so source must contain the parent's views as well as the
    // button.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fab_selection_completed, "method 'onFabClick'");
    view7f0901c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onFabClick();
      }
    });
  }

  @Override
  public void unbind() {
    // This class keeps its own copy of target, so a repeated unbind throws here before the base
    // unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;

    // The base class then clears the fields it bound.
    super.unbind();
  }
}
