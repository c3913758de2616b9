/*
 * Copies the six views that HomeAddressSearchActivity declares with @BindView into its fields and
 * sets them back to null on unbind. Each lookup is by resource id and checks the view's type. A
 * binding can be cleared once; a second unbind throws.
 */
package com.zentetix.qure.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class HomeAddressSearchActivity_ViewBinding implements Unbinder {
  private HomeAddressSearchActivity target;

  /**
   * Uses the window's decor view as the root, so the views must already be inflated when this
   * runs.
   */
  public HomeAddressSearchActivity_ViewBinding(HomeAddressSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is missing from the source or the view has a different
   * type. The string argument names the field in that error.
   */
  public HomeAddressSearchActivity_ViewBinding(HomeAddressSearchActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.home_address_search_et, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_address_search_rv, "field 'recyclerView'", RecyclerView.class);
    target.addressesList = Utils.findRequiredViewAsType(source, R.id.addresses_list, "field 'addressesList'", ListView.class);
    target.homeAddressTitleTv = Utils.findRequiredViewAsType(source, R.id.home_address_title_tv, "field 'homeAddressTitleTv'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'root'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    HomeAddressSearchActivity target = this.target;
    // Clearing target first makes a second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editText = null;
    target.recyclerView = null;
    target.addressesList = null;
    target.homeAddressTitleTv = null;
    target.root = null;
  }
}
