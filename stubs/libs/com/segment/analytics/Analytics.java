// Stand-in for Segment analytics-android (com.segment.analytics.android:analytics): the served AAR
// needs a write key and posts to Segment's servers. This one records each call in memory
// (Analytics.events(), read by tests) and logs it; nothing leaves the machine.
package com.segment.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Analytics {
    private static final Analytics INSTANCE = new Analytics();
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static Analytics with(Context context) {
        return INSTANCE;
    }

    public void identify(String userId, Traits traits, Options options) {
        record("identify " + userId + " " + traits);
    }

    public void track(String event) {
        track(event, new Properties());
    }

    public void track(String event, Properties properties) {
        record("track " + event + " " + properties);
    }

    private static void record(String event) {
        EVENTS.add(event);
        Log.i("Segment", event);
    }

    /** Test hook (not in the real API): "identify <userId> {traits}" / "track <event> {properties}". */
    public static List<String> events() {
        return EVENTS;
    }
}
