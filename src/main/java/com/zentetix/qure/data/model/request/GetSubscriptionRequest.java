/*
 * Carries a session and a subscription with the access code; setters replace the first two fields,
 * and null fields are dropped by default Gson.
 */
package com.zentetix.qure.data.model.request;

import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Subscription;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSubscriptionRequest {
    @Expose
    @SerializedName("session")
    private Session session;
    /**
     * Has a getter but no setter here, so the body sends this initial value.
     */
    @Expose
    @SerializedName("accessCode")
    private String accessCode =  "YOUR_ACCESS_CODE";
    @Expose
    @SerializedName("subscription")
    private Subscription subscription;

    public String getAccessCode() {
        return accessCode;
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
}
