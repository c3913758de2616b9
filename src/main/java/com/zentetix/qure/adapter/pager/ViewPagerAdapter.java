/*
 * Shows one page per entry in the resources array, and each page plays the Lottie animation named
 * by that entry in the same inflated layout. The pager creates pages through instantiateItem,
 * matches them with isViewFromObject and removes them with destroyItem. The page count is always
 * the array's length.
 */
package com.zentetix.qure.adapter.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.zentetix.qure.R;

public class ViewPagerAdapter extends PagerAdapter {

    private Context context;

    private String[] resources;

    public ViewPagerAdapter(Context context, String[] resources) {
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getCount() {
        // An empty array gives a pager with no pages; a null array would throw here.
        return resources.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.onboarding1, container, false);
        LottieAnimationView animationView = layout.findViewById(R.id.animation);
        // The position indexes resources directly and is kept below getCount by the pager. Unlike
        // OnboardingPagerAdapter, no loop is set before playing.
        animationView.setAnimation(resources[position]);
        animationView.playAnimation();
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast only succeeds if the root of the onboarding1 layout is a ConstraintLayout.
        container.removeView((ConstraintLayout) object);
    }
}
