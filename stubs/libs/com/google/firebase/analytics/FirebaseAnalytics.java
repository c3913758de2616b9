// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): the served AAR needs an
// initialized FirebaseApp and uploads to Google. This one records each event in memory (events(),
// read by tests) and logs it; nothing leaves the machine.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (params != null) for (String k : params.keySet()) map.put(k, params.get(k));
        String event = name + " " + map;
        EVENTS.add(event);
        Log.i("FirebaseAnalytics", event);
    }

    /** Test hook (not in the real API): the events logged so far, as "name {param=value}". */
    public static List<String> events() {
        return EVENTS;
    }
}
