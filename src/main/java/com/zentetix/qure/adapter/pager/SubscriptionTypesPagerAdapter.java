/*
 * Renders two subscription plan cards, individual monthly at page 0 and family monthly at page 1.
 * Each card shows a price looked up by product code in the supplied list. Each card holds a front
 * and a back view inside one CardView; tapping the info icon on the visible side runs a horizontal
 * flip, and the animator's start listener swaps which side is shown. The family card also shows a
 * notice when the three-argument constructor was given true.
 */
package com.zentetix.qure.adapter.pager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.zentetix.qure.R;
import com.zentetix.qure.data.model.patient.Product;

import java.util.List;

public class SubscriptionTypesPagerAdapter extends PagerAdapter {

    private final List<Product> products;
    Context context;
    /**
     * Stays false when the two-argument constructor is used, which keeps the family notice hidden.
     */
    private boolean hasAccountHolderAlreadyOne = false;

    public SubscriptionTypesPagerAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
    }

    public SubscriptionTypesPagerAdapter(Context context, List<Product> products, boolean hasAccountHolderAlreadyOne) {
        this.context = context;
        this.products = products;
        this.hasAccountHolderAlreadyOne = hasAccountHolderAlreadyOne;
    }

    @Override
    public int getCount() {
        // Fixed at two pages whatever the size of products. A missing product code only makes that
        // card's price read 0.
        return 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.item_subscription_type, container, false);

        ConstraintLayout primaryView = layout.findViewById(R.id.plan_primary_view);
        ConstraintLayout otherView = layout.findViewById(R.id.plan_other_view);
        CardView infoCardView = layout.findViewById(R.id.subscriptionType_cardview);

        ImageView planImageView = layout.findViewById(R.id.plan_imageview);
        TextView textMinimum = layout.findViewById(R.id.plan_minimum);
        TextView textPrice = layout.findViewById(R.id.plan_price);
        TextView textPromo = layout.findViewById(R.id.plan_promo);
        TextView textVisits = layout.findViewById(R.id.plan_visits);
        TextView textDescTop = layout.findViewById(R.id.plan_description_top);
        TextView textDescBottom = layout.findViewById(R.id.plan_description_bottom);
        TextView alreadyAccountHolder = layout.findViewById(R.id.tv_accountHolderHasAlreadyOne);
        ImageView infoImg = layout.findViewById(R.id.info_image);
        ImageView infoImgBack = layout.findViewById(R.id.info_image_back);

        // Animating scaleX from 1 through -1 back to 1 mirrors the card and restores it. Each
        // direction gets its own animator so each can carry a listener that swaps the opposite
        // pair of views.
        ObjectAnimator flipAnim = ObjectAnimator.ofFloat(infoCardView, "scaleX", 1f, -1f, 1f);
        ObjectAnimator flipAnimBack = ObjectAnimator.ofFloat(infoCardView, "scaleX", 1f, -1f, 1f);

        flipAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        flipAnim.setDuration(500L);
        flipAnimBack.setInterpolator(new AccelerateDecelerateInterpolator());
        flipAnimBack.setDuration(500L);

        // The swap happens when the animation starts, so the incoming side is already showing
        // while the card squeezes and turns.
        flipAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                otherView.setVisibility(View.VISIBLE);
                primaryView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        flipAnimBack.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                primaryView.setVisibility(View.VISIBLE);
                otherView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        // Since the front becomes INVISIBLE as soon as the flip starts, a second tap during the
        // animation fails this check and cannot restart it; the back button is guarded the same
        // way.
        infoImg.setOnClickListener(v -> {
            if (primaryView.getVisibility() == View.VISIBLE)
                flipAnim.start();
        });
        infoImgBack.setOnClickListener(v -> {
            if (otherView.getVisibility() == View.VISIBLE)
                flipAnimBack.start();
        });

        if (position == 0) {
            planImageView.setImageResource(R.drawable.individual_monthly);
            textMinimum.setText("Monthly subscription for");
            // The price is in whole units. For example, a fixed cost of 2999 becomes 2999 / 100 =
            // 29 and shows "£29 per month", with the remainder dropped.
            textPrice.setText(String.format("£%s per month", retrivePrice("SSM")));
            textPromo.setText("3 months minimal term");
            textVisits.setText("Unlimited Home Visits!");
            textDescTop.setText(R.string.standard_monthly_description_top_back);
            textDescBottom.setText(R.string.standard_monthly_description_bottom_back);
        } else if (position == 1) {
            planImageView.setImageResource(R.drawable.family_monthly);
            textMinimum.setText("Monthly subscription for");
            textPrice.setText(String.format("From £%s per month", retrivePrice("SFM3")));
            textPromo.setText("3 months minimal term");
            textVisits.setText("Unlimited Home Visits!");
            textDescTop.setText(R.string.family_monthly_description_top_back);
            textDescBottom.setText(R.string.family_monthly_description_bottom_back);
            // The notice visibility is set only on the family card; the individual card keeps
            // whatever visibility the layout declares.
            alreadyAccountHolder.setVisibility(hasAccountHolderAlreadyOne ? View.VISIBLE : View.GONE);
        }
        container.addView(layout);
        return layout;
    }

    /**
     * Returns the fixed cost of the first non-null product whose code matches, divided by 100 and
     * truncated to an int. If no product matches it returns 0, and the card then shows a price of
     * 0.
     */
    private int retrivePrice(String productCode) {
        for (Product product : products) {
            if (product != null && product.getCode().equals(productCode))
                return (int) (product.getFixedCost() / 100L);
        }
        return 0;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added and returned as this page's key.
        container.removeView((View) object);
    }
}
