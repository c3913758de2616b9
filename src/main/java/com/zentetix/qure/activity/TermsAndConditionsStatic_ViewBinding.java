/*
 * Connects TermsAndConditionsStatic's toolbar, toolbar title and notify-me button fields to views
 * in its layout and clears them in unbind. The layout must already be set, and a missing id stops
 * binding with a message naming the field.
 */
package com.zentetix.qure.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class TermsAndConditionsStatic_ViewBinding implements Unbinder {
  private TermsAndConditionsStatic target;

  public TermsAndConditionsStatic_ViewBinding(TermsAndConditionsStatic target) {
    // Uses the window's decor view as the root, so it only works once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public TermsAndConditionsStatic_ViewBinding(TermsAndConditionsStatic target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The button is bound even though the activity hides it, because the activity sets its
    // visibility.
    target.termsAndConditionsNotifyMeBtn = Utils.findRequiredViewAsType(source, R.id.terms_and_conditions_notify_me_btn, "field 'termsAndConditionsNotifyMeBtn'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    TermsAndConditionsStatic target = this.target;
    // target is nulled before the fields, so calling unbind twice throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.termsAndConditionsNotifyMeBtn = null;
  }
}
