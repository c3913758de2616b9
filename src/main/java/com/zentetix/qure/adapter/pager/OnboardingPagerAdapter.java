/*
 * Shows a single onboarding page that plays the looping Lottie animation "onboarding1.json". The
 * pager calls instantiateItem to inflate and attach the page view and uses isViewFromObject to
 * match that returned view to its page. It calls destroyItem to detach the view again.
 */
package com.zentetix.qure.adapter.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.zentetix.qure.R;

import org.jetbrains.annotations.NotNull;

public class OnboardingPagerAdapter extends PagerAdapter {

    private Context context;

    public OnboardingPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and then added explicitly below, so the view joins the
        // container exactly once and can be returned as the page key.
        View view = inflater.inflate(R.layout.onboarding_pager_item, container, false);
        LottieAnimationView imageView = view.findViewById(R.id.img_pager_item);
        imageView.setAnimation("onboarding1.json");
        imageView.loop(true);
        imageView.playAnimation();
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        // The cast only succeeds if the root of onboarding_pager_item is a LinearLayout; any other
        // root type throws ClassCastException when the page is destroyed.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        return view == object;
    }
}
