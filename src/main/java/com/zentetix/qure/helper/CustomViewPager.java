/*
 * Extends ViewPager so that page-change scrolls can be made slower or faster by a factor. Both
 * constructors swap in ScrollerCustomDuration right after the parent is built.
 * setScrollDurationFactor then passes the factor to that scroller, which multiplies each duration
 * ViewPager requests.
 */
package com.zentetix.qure.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class CustomViewPager extends ViewPager {

    private ScrollerCustomDuration mScroller = null;

    public CustomViewPager(Context context) {
        super(context);
        postInitViewPager();
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        postInitViewPager();
    }

    // Replaces ViewPager's private scroller via reflection so the scroll duration can be scaled
    private void postInitViewPager() {
        try {
            // Both private field names must exist in ViewPager at runtime. Any reflection failure
            // is swallowed and leaves mScroller null, so setScrollDurationFactor needs this setup
            // to have succeeded.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);

            // Reads ViewPager's static interpolator with a null receiver, so the easing curve
            // stays the same and only the length changes.
            mScroller = new ScrollerCustomDuration(getContext(),(Interpolator)interpolator.get(null));
            scroller.set(this,mScroller);
        } catch (Exception e) {
        }
    }

    public void setScrollDurationFactor(double scrollFactor) {
        mScroller.setScrollDurationFactor(scrollFactor);
    }

    public class ScrollerCustomDuration extends Scroller {
        /**
         * A factor of 1 keeps ViewPager's own durations unchanged.
         */
        private double mScrollFactor = 1;

        public ScrollerCustomDuration(Context context) {
            super(context);
        }

        public ScrollerCustomDuration(Context context, Interpolator interpolator) {
            super(context,interpolator);
        }

        public ScrollerCustomDuration(Context context, Interpolator interpolator, boolean flywheel) {
            super(context,interpolator,flywheel);
        }

        public void setScrollDurationFactor(double scrollFactor) {
            mScrollFactor = scrollFactor;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The int cast truncates the result; with factor 1.5, a 250 ms scroll becomes 375 ms.
            super.startScroll(startX, startY, dx, dy, (int) (duration * mScrollFactor));
        }
    }

}
