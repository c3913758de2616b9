/*
 * Read-only response model: Gson sets status, session and subscription by reflection, and callers
 * reach them only through getters. There is no error field, so Gson skips any error object in the
 * reply.
 */
package com.zentetix.qure.data.model.response;

import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Subscription;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelSubscriptionResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("session")
    private Session session;
    @Expose
    @SerializedName("subscription")
    private Subscription subscription;

    public String getStatus() {
        return status;
    }

    public Session getSession() {
        return session;
    }

    public Subscription getSubscription() {
        return subscription;
    }

}
