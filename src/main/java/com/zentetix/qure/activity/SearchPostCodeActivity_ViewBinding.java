/*
 * Finds the toolbar in the given root and stores it on the activity; unbind clears that field and
 * throws if called a second time.
 */
package com.zentetix.qure.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class SearchPostCodeActivity_ViewBinding implements Unbinder {
  private SearchPostCodeActivity target;

  public SearchPostCodeActivity_ViewBinding(SearchPostCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchPostCodeActivity_ViewBinding(SearchPostCodeActivity target, View source) {
    this.target = target;

    // Throws when the toolbar id is missing or its view is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SearchPostCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
