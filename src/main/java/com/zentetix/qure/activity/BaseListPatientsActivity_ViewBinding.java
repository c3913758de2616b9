/*
 * Binds the views of BaseListPatientsActivity's layout to its fields and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup by id throws an exception
 * naming the field when the view is missing or has another type. unbind sets every bound field to
 * null and may run only once.
 */
package com.zentetix.qure.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BaseListPatientsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private BaseListPatientsActivity target;

  public BaseListPatientsActivity_ViewBinding(BaseListPatientsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseListPatientsActivity_ViewBinding(BaseListPatientsActivity target, View source) {
    this.target = target;

    target.rvPatients = Utils.findRequiredViewAsType(source, R.id.rv_patients, "field 'rvPatients'", RecyclerView.class);
    target.addNewPatient = Utils.findRequiredViewAsType(source, R.id.add_new_patient, "field 'addNewPatient'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab_selection_completed, "field 'fab'", FloatingActionButton.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.other_patients_root_layout, "field 'rootLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    BaseListPatientsActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPatients = null;
    target.addNewPatient = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.loading = null;
    target.fab = null;
    target.rootLayout = null;
  }
}
