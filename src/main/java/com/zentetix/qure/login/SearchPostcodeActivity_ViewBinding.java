package com.zentetix.qure.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

/**
 * Binds the search screen's views and the search button. Only the button keeps a reference,
 * because it is the only view with a listener.
 */
public class SearchPostcodeActivity_ViewBinding implements Unbinder {
  private SearchPostcodeActivity target;

  private View searchPostCodeFabView;

  @UiThread
  public SearchPostcodeActivity_ViewBinding(SearchPostcodeActivity target) {
    // Binds against the decor view, so the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPostcodeActivity_ViewBinding(final SearchPostcodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout. That is why every @BindView id must
    // exist in activity_home_address_search_dark.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.home_address_search_et, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_address_search_rv, "field 'recyclerView'", RecyclerView.class);
    target.addressesList = Utils.findRequiredViewAsType(source, R.id.addresses_list, "field 'addressesList'", ListView.class);
    target.homeAddressTitleTv = Utils.findRequiredViewAsType(source, R.id.home_address_title_tv, "field 'homeAddressTitleTv'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'root'", CoordinatorLayout.class);
    View view;
    // The button is not stored in a field; only the click method is bound. A missing id still
    // throws.
    view = Utils.findRequiredView(source, R.id.search_post_code_fab, "method 'searchPostCodes'");
    searchPostCodeFabView = view;
    // Debounced so that one fast double tap sends only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchPostCodes();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPostcodeActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editText = null;
    target.recyclerView = null;
    target.addressesList = null;
    target.homeAddressTitleTv = null;
    target.root = null;

    // Detaching the listener stops the view from calling back into an activity that has been
    // unbound.
    searchPostCodeFabView.setOnClickListener(null);
    searchPostCodeFabView = null;
  }
}
