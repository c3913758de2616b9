/*
 * Binds the country list, toolbar and toolbar title of NumberCountryCodeActivity by resource id,
 * checking each view's type, and sets those three fields back to null on unbind. Calling unbind a
 * second time throws IllegalStateException.
 */
package com.zentetix.qure.login;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class NumberCountryCodeActivity_ViewBinding implements Unbinder {
  private NumberCountryCodeActivity target;

  public NumberCountryCodeActivity_ViewBinding(NumberCountryCodeActivity target) {
    // Looks the views up under the window's decor view, so the content view has to be set before
    // this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public NumberCountryCodeActivity_ViewBinding(NumberCountryCodeActivity target, View source) {
    this.target = target;

    target.countryList = Utils.findRequiredViewAsType(source, R.id.country_code_list, "field 'countryList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NumberCountryCodeActivity target = this.target;
    // target is cleared before the fields, so this check rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryList = null;
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
