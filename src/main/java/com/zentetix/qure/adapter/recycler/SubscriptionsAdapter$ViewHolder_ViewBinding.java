/*
 * Binds the card views of a SubscriptionsAdapter.ViewHolder to their child views by id, and clears
 * them again on unbind. Each lookup checks the found view against the field's widget class,
 * including the UserDrawerTextView used for the title. unbind nulls every bound field and drops
 * the target. It must follow construction and may run only once, because a second call throws.
 */
package com.zentetix.qure.adapter.recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.zentetix.qure.data.model.UserDrawerTextView;

public class SubscriptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to reject a repeated call.
   */
  private SubscriptionsAdapter.ViewHolder target;

  @UiThread
  public SubscriptionsAdapter$ViewHolder_ViewBinding(SubscriptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, with the quoted field name
    // in the message.
    target.subscription_cl = Utils.findRequiredViewAsType(source, R.id.subscription, "field 'subscription_cl'", ConstraintLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.subscription_cardview, "field 'cardView'", CardView.class);
    target.patients = Utils.findRequiredViewAsType(source, R.id.subscription_patients, "field 'patients'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.subscription_price, "field 'price'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.subscription_status, "field 'status'", TextView.class);
    // The title view is looked up as a UserDrawerTextView, not a plain TextView, so the layout
    // must declare that class for this id.
    target.type = Utils.findRequiredViewAsType(source, R.id.subscription_title, "field 'type'", UserDrawerTextView.class);
    target.card_details = Utils.findRequiredViewAsType(source, R.id.subscription_card_details, "field 'card_details'", TextView.class);
    target.cardIcon = Utils.findRequiredViewAsType(source, R.id.card_icon, "field 'cardIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionsAdapter.ViewHolder target = this.target;
    // A repeated unbind is rejected here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means the holder is no longer referenced once unbind returns.
    this.target = null;

    target.subscription_cl = null;
    target.cardView = null;
    target.patients = null;
    target.price = null;
    target.status = null;
    target.type = null;
    target.card_details = null;
    target.cardIcon = null;
  }
}
