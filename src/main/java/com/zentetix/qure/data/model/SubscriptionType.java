/*
 * Enumerates subscription plans, each carrying the string that toString returns, so
 * SubscriptionTypeTypeFamilyYearly prints "familyYearly". This enum has no method for mapping a
 * string back to a constant.
 */
package com.zentetix.qure.data.model;

public enum SubscriptionType {
    SubscriptionTypeTypeTrial("trial"),
    SubscriptionTypeTypeStandardMonthly("standardMonthly"),
    SubscriptionTypeTypeStandardYearly("standardYearly"),
    SubscriptionTypeTypeFamilyMonthly("familyMonthly"),
    SubscriptionTypeTypeFamilyYearly("familyYearly");

    private String value;

    @Override
    public String toString() {
        return value;
    }

    SubscriptionType(String value) {
        this.value = value;
    }
}
