/*
 * Adds the delete button to the bindings made by BasePatientActivity_ViewBinding, which the
 * constructor runs first through super. unbind clears its own target, detaches the delete listener
 * and then calls super.unbind to release the inherited bindings.
 */
package com.zentetix.qure.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class EditPatientActivity_ViewBinding extends BasePatientActivity_ViewBinding {
  private EditPatientActivity target;

  private View view7f0a0170;

  public EditPatientActivity_ViewBinding(EditPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPatientActivity_ViewBinding(final EditPatientActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.delete, "method 'onDeleteClicked'");
    view7f0a0170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // This target field is separate from the superclass's, so each level detects a repeated unbind
    // on its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f0a0170.setOnClickListener(null);
    view7f0a0170 = null;

    super.unbind();
  }
}
