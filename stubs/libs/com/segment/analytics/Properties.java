// Stand-in for Segment analytics-android (com.segment.analytics.android:analytics): the served AAR
// needs a write key and posts to Segment's servers. This one records each call in memory
// (Analytics.events(), read by tests) and logs it; nothing leaves the machine.
package com.segment.analytics;

import java.util.LinkedHashMap;

/** Event properties: a Map<String, Object>. */
public class Properties extends LinkedHashMap<String, Object> {}
