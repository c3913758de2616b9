// Stand-in for the Facebook SDK's app events logger (com.facebook.android:facebook-core): the real
// one needs a Facebook app id and the network. QureApp.getFacebookEventLogger() returns one of
// these; it records each event in memory (events(), read by tests) and logs it.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppEventsLogger {
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private AppEventsLogger() {}

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        EVENTS.add(eventName);
        Log.i("AppEventsLogger", eventName);
    }

    /** Test hook (not in the real API): the event names logged so far. */
    public static List<String> events() {
        return EVENTS;
    }
}
