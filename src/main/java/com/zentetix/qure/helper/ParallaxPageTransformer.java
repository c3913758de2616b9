/*
 * Forwards each ViewPager page's position to the PageTransformerDelegate stored as that page's
 * view tag. Pages tagged otherwise, or untagged, are left unchanged.
 */
package com.zentetix.qure.helper;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ParallaxPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (page.getTag() instanceof PageTransformerDelegate) {
            PageTransformerDelegate transformerDelegate = (PageTransformerDelegate) page.getTag();
            transformerDelegate.transformPage(position);
        }
    }
}
