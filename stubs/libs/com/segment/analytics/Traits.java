// Stand-in for Segment analytics-android (com.segment.analytics.android:analytics): the served AAR
// needs a write key and posts to Segment's servers. This one records each call in memory
// (Analytics.events(), read by tests) and logs it; nothing leaves the machine.
package com.segment.analytics;

import java.util.LinkedHashMap;

/** User traits: a Map<String, Object> with Segment's key names. */
public class Traits extends LinkedHashMap<String, Object> {
    public Traits putFirstName(String firstName) {
        return putValue("firstName", firstName);
    }

    public Traits putLastName(String lastName) {
        return putValue("lastName", lastName);
    }

    public Traits putEmail(String email) {
        return putValue("email", email);
    }

    public Traits putPhone(String phone) {
        return putValue("phone", phone);
    }

    public Traits putValue(String key, Object value) {
        put(key, value);
        return this;
    }
}
