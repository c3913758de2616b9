/*
 * Wires NameAddressActivity's views for ButterKnife, storing each required view in the activity's
 * fields and routing clicks on the floating button to onViewClicked. Only that button gets a
 * listener, so unbind clears the fields plus that single listener, and throws if called twice.
 */
package com.zentetix.qure.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class NameAddressActivity_ViewBinding implements Unbinder {
  private NameAddressActivity target;

  private View fabClickView;

  /**
   * Looks the views up from the activity window's decor view.
   */
  public NameAddressActivity_ViewBinding(NameAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType fails at bind time if the id is missing or the view has a
   * different type.
   */
  public NameAddressActivity_ViewBinding(final NameAddressActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.labelText = Utils.findRequiredViewAsType(source, R.id.label_text, "field 'labelText'", TextInputEditText.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextInputLayout.class);
    // The button is kept in fabClickView too, so unbind can still remove its click listener after
    // the field is nulled.
    view = Utils.findRequiredView(source, R.id.fab_name, "field 'fabName' and method 'onViewClicked'");
    target.fabName = Utils.castView(view, R.id.fab_name, "field 'fabName'", FloatingActionButton.class);
    fabClickView = view;
    // Debounced, so a quick double tap does not start SearchPostCodeActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.clName = Utils.findRequiredViewAsType(source, R.id.cl_name, "field 'clName'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    NameAddressActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call throws
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.titleName = null;
    target.labelText = null;
    target.addressName = null;
    target.fabName = null;
    target.clName = null;

    fabClickView.setOnClickListener(null);
    fabClickView = null;
  }
}
