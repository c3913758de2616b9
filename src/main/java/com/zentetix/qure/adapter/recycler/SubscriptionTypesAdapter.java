/*
 * Shows subscription plans in a RecyclerView as cards that flip between a front face and a back
 * face when tapped. setData supplies the plan models. onBindViewHolder maps each model's type
 * string to one of four plan constants, then fills the card's image, texts and back-face
 * descriptions. Prices come from the product list given to the constructor, looked up by product
 * code in retrivePrice. setData does not notify the adapter, so the caller must call a notify
 * method after it or set the data before the list is shown. The flip state lives only in the
 * visibility of the two faces.
 */
package com.zentetix.qure.adapter.recycler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetix.qure.R;
import com.zentetix.qure.data.model.SubscriptionTypeModel;
import com.zentetix.qure.data.model.patient.Product;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SubscriptionTypesAdapter extends RecyclerView.Adapter<SubscriptionTypesAdapter.ViewHolder> {
    /**
     * The four constants select a branch in onBindViewHolder; the type strings are first
     * translated to them, and -1 marks an unknown type.
     */
    private static final int ITEM_STANDARD_MONTHLY = 0;
    private static final int ITEM_STANDARD_YEARLY = 1;
    private static final int ITEM_FAMILY_MONTHLY = 2;
    private static final int ITEM_FAMILY_YEARLY = 3;

    public Context context;
    /**
     * Starts empty, so getItemCount is 0 until setData replaces the list.
     */
    List<SubscriptionTypeModel> data = new ArrayList<>();
    /**
     * Kept by reference and searched on every bind, so changes made to the caller's list show up
     * on the next bind.
     */
    private final List<Product> products;

    public SubscriptionTypesAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
    }

    @NonNull
    @Override
    public SubscriptionTypesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_subscription_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionTypesAdapter.ViewHolder holder, int position) {

        SubscriptionTypeModel subscriptionTypeModel = data.get(position);

        // scaleX runs from 1 (full width) down to 0 to collapse the front face, and from 0 back up
        // to 1 to expand it again.
        float middle = (float) 0.0;
        float end = (float) 1.0;

        // A fresh pair of animators is made on each bind and captures this holder. oa1 collapses
        // the front face, and oa2 grows it back.
        final android.animation.ObjectAnimator oa1 = android.animation.ObjectAnimator.ofFloat(holder.primaryView, "scaleX", end, middle);
        final android.animation.ObjectAnimator oa2 = android.animation.ObjectAnimator.ofFloat(holder.primaryView, "scaleX", middle, end);

        oa1.setInterpolator(new AccelerateDecelerateInterpolator());
        oa2.setInterpolator(new DecelerateInterpolator());
        oa1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Once the front face has shrunk to zero width, it is hidden and the back face is
                // shown in its place; the back face itself is never animated.
                holder.primaryView.setVisibility(View.INVISIBLE);
                holder.otherView.setVisibility(View.VISIBLE);

            }
        });
        oa2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Before the front face grows, the faces are swapped back, so the front face is
                // visible while it scales up from 0.
                holder.primaryView.setVisibility(View.VISIBLE);
                holder.otherView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        holder.itemView.setOnClickListener(view -> {
            // The direction comes from the current visibility. Front visible: collapse to the
            // back. Back showing: expand the front again.
            if (holder.primaryView.getVisibility() == View.VISIBLE) {
                oa1.start();
            } else {
                oa2.start();
            }
        });

        int planType;

        // A string switch throws NullPointerException on a null type. An unrecognised type gives
        // -1, which matches no case below, so the holder keeps whatever a previous bind put in it.
        switch (subscriptionTypeModel.getType()) {
            case "familyMonthly":
                planType = ITEM_FAMILY_MONTHLY;
                break;
            case "standardMonthly":
                planType = ITEM_STANDARD_MONTHLY;
                break;
            case "familyYearly":
                planType = ITEM_FAMILY_YEARLY;
                break;
            case "standardYearly":
                planType = ITEM_STANDARD_YEARLY;
                break;
            default:
                planType = -1;
        }

        switch (planType) {
            case ITEM_STANDARD_MONTHLY:
                holder.getPlanImageView().setImageResource(R.drawable.individual_monthly);
                holder.type = "standardMonthly";
                holder.planMinimumTv.setText("Monthly subscription for");
                // retrivePrice returns whole pounds, so the %s placeholder receives an int, for
                // example "£29 per month".
                holder.planPriceTv.setText(String.format("£%s per month", retrivePrice("SSM")));
                holder.planPromoTv.setText("3 months minimal term");
                holder.planVisits.setText("Unlimited Home Visits!");
                holder.topDescription.setText(R.string.standard_monthly_description_top_back);
                holder.bottomDescription.setText(R.string.standard_monthly_description_bottom_back);
                break;
            case ITEM_STANDARD_YEARLY:
                holder.getPlanImageView().setImageResource(R.drawable.individual_yearly);
                holder.type = "standardYearly";
                holder.planMinimumTv.setText("12 months subscription for");
                // The yearly price is split into a monthly figure with integer division. A product
                // cost of 60000 gives 600, then 50; 55000 gives 550, then 45, with the remainder
                // dropped.
                holder.planPriceTv.setText(String.format("£%s per month", retrivePrice("SSY") / 12));
                holder.planPromoTv.setText("1 free Physio per year");
                holder.planVisits.setText("Unlimited Home Visits!");
                holder.topDescription.setText(R.string.standard_yearly_description_top_back);
                holder.bottomDescription.setText(R.string.standard_yearly_description_bottom_back);
                break;
            case ITEM_FAMILY_MONTHLY:
                holder.getPlanImageView().setImageResource(R.drawable.family_monthly);
                holder.type = "familyMonthly";
                holder.planMinimumTv.setText("Monthly subscription for");
                // The family plans look up the codes ending in 3 and prefix the price with "From".
                holder.planPriceTv.setText(String.format("From £%s per month", retrivePrice("SFM3")));
                holder.planPromoTv.setText("3 months minimal term");
                holder.planVisits.setText("Unlimited Home Visits!");
                holder.topDescription.setText(R.string.family_monthly_description_top_back);
                holder.bottomDescription.setText(R.string.family_monthly_description_bottom_back);
                break;
            case ITEM_FAMILY_YEARLY:
                holder.getPlanImageView().setImageResource(R.drawable.family_yearly);
                holder.type = "familyYearly";
                holder.planMinimumTv.setText("12 months subscription for");
                // The family yearly price is divided by 12 in the same way as the standard yearly
                // one.
                holder.planPriceTv.setText(String.format("From £%s per month", retrivePrice("SFY3") / 12));
                holder.planPromoTv.setText("1 free Physio per year");
                holder.planVisits.setText("Unlimited Visits!");
                holder.topDescription.setText(R.string.family_yearly_description_top_back);
                holder.bottomDescription.setText(R.string.family_yearly_description_bottom_back);
                break;
        }
    }

    /**
     * Returns the fixed cost of the first product whose code matches, divided by 100 and
     * truncated, so 2999 gives 29. An empty list or no match gives 0. Each product's code must be
     * non-null, because equals is called on it.
     */
    private int retrivePrice(String productCode) {
        for (Product product : products) {
            String code = product.getCode();
            if (code.equals(productCode)) {
                return (int) (product.getFixedCost() / 100);
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * Copies the array into a new mutable list that replaces the old one; the adapter is not
     * notified here.
     */
    public void setData(final SubscriptionTypeModel[] data) {
        this.data = new ArrayList<>(Arrays.asList(data));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.plan_imageview)
        ImageView planImageView;

        @BindView(R.id.plan_minimum)
        TextView planMinimumTv;

        @BindView(R.id.plan_price)
        TextView planPriceTv;

        @BindView(R.id.plan_promo)
        TextView planPromoTv;

        @BindView(R.id.plan_visits)
        TextView planVisits;

        @BindView(R.id.plan_other_view)
        ConstraintLayout otherView;

        @BindView(R.id.plan_primary_view)
        ConstraintLayout primaryView;

        @BindView(R.id.plan_description_bottom)
        TextView bottomDescription;

        @BindView(R.id.plan_description_top)
        TextView topDescription;

        /**
         * The plan key written during bind, for example "familyYearly", which callers read through
         * getType.
         */
        String type;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the matching binding class. A
            // missing view fails here rather than on first use.
            ButterKnife.bind(this, itemView);
        }

        public ImageView getPlanImageView() {
            return planImageView;
        }

        public String getType() {
            return type;
        }
    }
}
