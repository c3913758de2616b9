/*
 * Enumerates subscription statuses, each paired with the lowercase string used for it outside the
 * app. toString returns that string, and fromString maps a string back to its constant through a
 * map built on the first call.
 */
package com.zentetix.qure.data.model;

import java.util.HashMap;
import java.util.Map;

public enum SubscriptionStatusType {
    SubscriptionStatusTypeActive("active"),
    SubscriptionStatusTypePending("pending"),
    SubscriptionStatusTypeExpired("expired");

    private String value;
    /**
     * Stays null until the first fromString call fills it from values().
     */
    private static Map<String, SubscriptionStatusType> valueLookup;

    @Override
    public String toString() {
        return value;
    }

    SubscriptionStatusType(String value) {
        this.value = value;
    }

    /**
     * Builds the lookup on first use and then reuses it. For example, "pending" gives
     * SubscriptionStatusTypePending. An unknown string, different casing or null gives null rather
     * than throwing, so callers must handle null.
     */
    public static SubscriptionStatusType fromString(String string) {
        if(valueLookup == null) {
            valueLookup = new HashMap<String, SubscriptionStatusType>();
            SubscriptionStatusType[] elements = SubscriptionStatusType.values();
            for (SubscriptionStatusType element : elements) {
                valueLookup.put(element.value, element);
            }
        }
        return valueLookup.get(string);
    }
}
