package com.zentetix.qure.data.model;

/**
 * One card of the subscription types list. type is a wire value such as "standardMonthly".
 */
public class SubscriptionTypeModel {

    private String type;

    public SubscriptionTypeModel(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
