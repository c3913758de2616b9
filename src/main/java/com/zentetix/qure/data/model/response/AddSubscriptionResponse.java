/*
 * Gson-mapped response that holds an error, a status, the session and a subscription. Any field
 * whose key is missing from the JSON stays null.
 */
package com.zentetix.qure.data.model.response;

import com.zentetix.qure.data.model.Error;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Subscription;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddSubscriptionResponse {

    /**
     * error has only a getter, so it is set only when Gson parses the reply.
     */
    @Expose
    @SerializedName("error")
    private Error error;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    /**
     * Callers should check this for null before reading status, session or subscription.
     */
    public Error getError() {
        return error;
    }

}
