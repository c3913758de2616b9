/*
 * Binds ChangeNumberActivity's view fields to views found under a root view and wires three
 * callbacks: each edit of the mobile-number field calls textChanged, a click on the next button
 * calls onViewClicked, and a click on the flag icon calls showCallingCodes. The views that carry
 * listeners, and the one text watcher, are kept in fields so that unbind can detach exactly those
 * listeners. unbind also nulls every bound field on the activity, and it may run only once per
 * binding.
 */
package com.zentetix.qure.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ChangeNumberActivity_ViewBinding implements Unbinder {
  private ChangeNumberActivity target;

  private View view2131296433;

  private View view2131296645;

  private TextWatcher view2131296645TextWatcher;

  private View view2131296682;

  public ChangeNumberActivity_ViewBinding(ChangeNumberActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // setContentView; otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNumberActivity_ViewBinding(final ChangeNumberActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the method that depend on this id, so a missing
    // view reports every binding it breaks.
    view = Utils.findRequiredView(source, R.id.enter_mobile_number_tiet, "field 'enterMobileNumberTiet' and method 'textChanged'");
    target.enterMobileNumberTiet = Utils.castView(view, R.id.enter_mobile_number_tiet, "field 'enterMobileNumberTiet'", TextInputEditText.class);
    // The raw view and the watcher instance are stored so unbind can remove this same watcher; a
    // new instance would not match and the old one would stay attached.
    view2131296645 = view;
    view2131296645TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Runs on every edit, including each keystroke and programmatic setText; the change
        // details are ignored and the activity re-reads the field itself.
        target.textChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296645TextWatcher);
    target.enterMobileNumberTil = Utils.findRequiredViewAsType(source, R.id.enter_mobile_number_til, "field 'enterMobileNumberTil'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.enter_mobile_number_fab, "field 'nextFAB' and method 'onViewClicked'");
    target.nextFAB = Utils.castView(view, R.id.enter_mobile_number_fab, "field 'nextFAB'", FloatingActionButton.class);
    view2131296433 = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textInfo = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'textInfo'", TextView.class);
    target.numbererror = Utils.findRequiredViewAsType(source, R.id.numbererror, "field 'numbererror'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flag_icon, "field 'flagIcon' and method 'showCallingCodes'");
    target.flagIcon = Utils.castView(view, R.id.flag_icon, "field 'flagIcon'", ImageView.class);
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCallingCodes();
      }
    });
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCode'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeNumberActivity target = this.target;
    // A second unbind, or an unbind after a failed clear, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.enterMobileNumberTiet = null;
    target.enterMobileNumberTil = null;
    target.nextFAB = null;
    target.textInfo = null;
    target.numbererror = null;
    target.flagIcon = null;
    target.countryCode = null;

    ((TextView) view2131296645).removeTextChangedListener(view2131296645TextWatcher);
    // The watcher is removed before its references are cleared; the stored View has to be cast
    // back to TextView for the removal.
    view2131296645TextWatcher = null;
    view2131296645 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
  }
}
