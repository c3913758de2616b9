package com.zentetix.qure;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.zentetix.qure.activity.BaseActivity;
import com.zentetix.qure.util.analytics.AnalyticsUtil;
import com.facebook.appevents.AppEventsLogger;
import com.github.ajalt.reprint.core.Reprint;
import com.google.android.libraries.places.api.Places;

import io.github.inflationx.viewpump.ViewPump;
import io.realm.Realm;

/**
 * Application class. It sets up the libraries once per process, holds the analytics and Facebook
 * loggers, and runs the activity transition timer behind the passcode lock: an activity pausing
 * starts the timer, the next one resuming stops it, and if none resumes within
 * MAX_ACTIVITY_TRANSITION_TIME_MS the app counts as having gone to the background.
 */
public class QureApp extends Application {

    private static final long MAX_ACTIVITY_TRANSITION_TIME_MS = 2000;

    private static AnalyticsUtil analyticService;
    private static AppEventsLogger facebookEventLogger;

    /**
     * True after the app was in the background, and at process start, so the first screen shown
     * to a logged-in user with a passcode asks for it. stopActivityTransitionTimer clears it.
     */
    public boolean wasInBackground = true;

    private final Handler activityTransitionHandler = new Handler(Looper.getMainLooper());
    private final Runnable activityTransitionTask = () -> wasInBackground = true;

    public static AnalyticsUtil getAnalyticService() {
        return analyticService;
    }

    public static AppEventsLogger getFacebookEventLogger() {
        return facebookEventLogger;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        ViewPump.init(ViewPump.builder().build());
        Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
        Reprint.initialize(this);

        analyticService = new AnalyticsUtil(this);
        facebookEventLogger = AppEventsLogger.newLogger(this);

        // BaseActivity runs the timer and the passcode check itself; the other screens only
        // keep the timer going so moving through them does not count as background.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (!(activity instanceof BaseActivity)) {
                    stopActivityTransitionTimer();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (!(activity instanceof BaseActivity)) {
                    startActivityTransitionTimer();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Called when an activity pauses. Unless another activity resumes first, wasInBackground is
     * set after MAX_ACTIVITY_TRANSITION_TIME_MS.
     */
    public void startActivityTransitionTimer() {
        activityTransitionHandler.removeCallbacks(activityTransitionTask);
        activityTransitionHandler.postDelayed(activityTransitionTask, MAX_ACTIVITY_TRANSITION_TIME_MS);
    }

    public void stopActivityTransitionTimer() {
        activityTransitionHandler.removeCallbacks(activityTransitionTask);
        wasInBackground = false;
    }
}
