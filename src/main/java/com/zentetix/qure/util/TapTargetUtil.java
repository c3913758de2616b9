/*
 * Highlights a view with a title and description while the first-login preference is true. The
 * highlight appears two seconds after the call, and a tap on the target or outside it dismisses
 * it.
 */
package com.zentetix.qure.util;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.zentetix.qure.R;

public class TapTargetUtil {

    public static void showTapTargetView(final Activity activity, final View targetView, final String title, final String description){
        // Nothing here clears the flag, so the hint keeps appearing until another caller stores
        // false.
        if(QueryPreferences.getPrefFirstLogin(activity)){
            // new Handler() binds to the calling thread's Looper, so this method must run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(() -> {
                Typeface type = Typeface.createFromAsset(activity.getAssets(),"fonts/Avenir-Black.ttf");
                TapTargetView.showFor(activity,

                        TapTarget.forView(targetView, title, description)
                                .cancelable(true)                  // Whether tapping outside the outer circle dismisses the view
                                .titleTypeface(type)
                                .outerCircleColor(R.color.quredBlue),
                        new TapTargetView.Listener() {
                            @Override
                            public void onTargetClick(TapTargetView view) {
                                // A tap on the target dismisses with true and a cancel with false.
                                view.dismiss(true);
                            }

                            @Override
                            public void onTargetCancel(TapTargetView view) {
                                view.dismiss(false);
                            }
                        });
            }, 2000);
        }
    }
}
