/*
 * Logs named analytics events through Firebase Analytics, fetching the instance per call, and
 * holds a public static experiment variant any code may overwrite.
 */
package com.zentetix.qure.helper;

import android.content.Context;
import android.os.Bundle;

import com.zentetix.qure.firebase.IRemoteConfig;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.annotation.Nullable;

public class FirebaseAnalyticsHelper {
    public static IRemoteConfig.ExperimentalVariant variant;

    public static void logEvent(Context context, String eventName, @Nullable Bundle bundle) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(eventName, bundle);
    }
}
