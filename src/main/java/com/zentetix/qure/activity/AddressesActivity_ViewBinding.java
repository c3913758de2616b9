/*
 * Binds the addresses screen's views into AddressesActivity fields by id and routes button2 clicks
 * to onViewClicked through a debouncing listener. The button's view is kept in a field so unbind
 * can remove its listener. unbind clears every bound field and throws if it has already run.
 */
package com.zentetix.qure.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class AddressesActivity_ViewBinding implements Unbinder {
  private AddressesActivity target;

  private View view2131296425;

  public AddressesActivity_ViewBinding(AddressesActivity target) {
    // The window's decor view is the lookup root, so the activity's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddressesActivity_ViewBinding(final AddressesActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addressesList = Utils.findRequiredViewAsType(source, R.id.addresses_list, "field 'addressesList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'onViewClicked'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", Button.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.addresses_activity_root_cl, "field 'rootLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    AddressesActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of reaching the nulled
    // button field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.addressesList = null;
    target.button2 = null;
    target.toolbarTitle = null;
    target.rootLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
