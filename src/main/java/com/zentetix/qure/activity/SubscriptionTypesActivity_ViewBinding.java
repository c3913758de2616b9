/*
 * Connects SubscriptionTypesActivity's button, pager, back icon, dot container and skip label to
 * their views, and routes clicks on three of them to the activity's handler methods. unbind clears
 * the fields and removes the click listeners, and keeps its own references to the clickable views
 * so that it can do this.
 */
package com.zentetix.qure.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class SubscriptionTypesActivity_ViewBinding implements Unbinder {
  private SubscriptionTypesActivity target;

  private View iwantthisButtonView;

  private View backButtonView;

  private View skipButtonView;

  public SubscriptionTypesActivity_ViewBinding(SubscriptionTypesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionTypesActivity_ViewBinding(final SubscriptionTypesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are split so the same view can be cast into the field and also
    // kept for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.iwantthis_button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.iwantthis_button, "field 'button'", Button.class);
    iwantthisButtonView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap does not start the terms screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onBackClicked'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.pager_indicator = Utils.findRequiredViewAsType(source, R.id.dots, "field 'pager_indicator'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.skip_button, "field 'skipButton' and method 'onSkipClicked'");
    target.skipButton = Utils.castView(view, R.id.skip_button, "field 'skipButton'", TextView.class);
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionTypesActivity target = this.target;
    // target is cleared before anything else, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.viewPager = null;
    target.backButton = null;
    target.pager_indicator = null;
    target.skipButton = null;

    // Removing the listeners breaks the link from the views to the anonymous listeners, which hold
    // the activity through the captured target.
    iwantthisButtonView.setOnClickListener(null);
    iwantthisButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
  }
}
