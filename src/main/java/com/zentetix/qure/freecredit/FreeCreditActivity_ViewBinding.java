/*
 * Binds the activity's annotated view fields by id and clears them again on unbind. Each lookup
 * requires the view to exist and have the stated type, so a layout change that drops or retypes
 * one of these ids fails at bind time.
 */
package com.zentetix.qure.freecredit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.google.android.material.tabs.TabLayout;

public class FreeCreditActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind is detected.
   */
  private FreeCreditActivity target;

  public FreeCreditActivity_ViewBinding(FreeCreditActivity target) {
    // With no explicit root, the window's decor view is searched, so every id may sit anywhere in
    // the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public FreeCreditActivity_ViewBinding(FreeCreditActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the exception thrown when the id is missing or the view is
    // of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.free_credit_pager, "field 'pager'", ViewPager.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    FreeCreditActivity target = this.target;
    // Only one unbind is allowed per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity even as its views
    // are released.
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.toolbarTitle = null;
    target.pager = null;
    target.tvBalance = null;
    target.backButton = null;
  }
}
