/*
 * Butter Knife binding for PlacesRecyclerViewAdapter.PredictionHolder. The constructor finds the
 * row's title, subtitle and icon TextViews in the inflated row and assigns them to the holder's
 * fields, and unbind releases them again. Every lookup is required, so a row layout missing any of
 * the three IDs fails when the holder is created.
 */
package com.zentetix.qure.adapter.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class PlacesRecyclerViewAdapter$PredictionHolder_ViewBinding implements Unbinder {
  private PlacesRecyclerViewAdapter.PredictionHolder target;

  public PlacesRecyclerViewAdapter$PredictionHolder_ViewBinding(
      PlacesRecyclerViewAdapter.PredictionHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.home_address_search_item_title_tv, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.home_address_search_item_subtitle_tv, "field 'subTitleTextView'", TextView.class);
    target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.home_address_default_icon, "field 'defaultIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlacesRecyclerViewAdapter.PredictionHolder target = this.target;
    // Clearing target before the fields means a second unbind throws rather than nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
    target.defaultIcon = null;
  }
}
