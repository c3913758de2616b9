/*
 * Binds each view field of a SubscriptionTypesAdapter.ViewHolder to its child view in the inflated
 * item layout, and clears those fields again on unbind. The constructor looks each id up under the
 * source view and checks it against the widget class the field expects. unbind nulls the same
 * fields and drops the target reference. The constructor must run first, and unbind can run only
 * once, because a second call finds no target and throws.
 */
package com.zentetix.qure.adapter.recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class SubscriptionTypesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the view holder between construction and unbind; null afterwards, which is what unbind
   * checks to detect a repeated call.
   */
  private SubscriptionTypesAdapter.ViewHolder target;

  @UiThread
  public SubscriptionTypesAdapter$ViewHolder_ViewBinding(SubscriptionTypesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If an id is missing from the layout or has the wrong type, this lookup throws instead of
    // leaving the field null, and the quoted field name goes into the error message.
    target.planImageView = Utils.findRequiredViewAsType(source, R.id.plan_imageview, "field 'planImageView'", ImageView.class);
    target.planMinimumTv = Utils.findRequiredViewAsType(source, R.id.plan_minimum, "field 'planMinimumTv'", TextView.class);
    target.planPriceTv = Utils.findRequiredViewAsType(source, R.id.plan_price, "field 'planPriceTv'", TextView.class);
    target.planPromoTv = Utils.findRequiredViewAsType(source, R.id.plan_promo, "field 'planPromoTv'", TextView.class);
    target.planVisits = Utils.findRequiredViewAsType(source, R.id.plan_visits, "field 'planVisits'", TextView.class);
    target.otherView = Utils.findRequiredViewAsType(source, R.id.plan_other_view, "field 'otherView'", ConstraintLayout.class);
    target.primaryView = Utils.findRequiredViewAsType(source, R.id.plan_primary_view, "field 'primaryView'", ConstraintLayout.class);
    target.bottomDescription = Utils.findRequiredViewAsType(source, R.id.plan_description_bottom, "field 'bottomDescription'", TextView.class);
    target.topDescription = Utils.findRequiredViewAsType(source, R.id.plan_description_top, "field 'topDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionTypesAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding keeps no hold on the
    // holder once unbind returns.
    this.target = null;

    target.planImageView = null;
    target.planMinimumTv = null;
    target.planPriceTv = null;
    target.planPromoTv = null;
    target.planVisits = null;
    target.otherView = null;
    target.primaryView = null;
    target.bottomDescription = null;
    target.topDescription = null;
  }
}
