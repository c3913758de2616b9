/*
 * Carries a session, a subscription and an access code to Gson. Only setters exist, so code cannot
 * read the values back from this object. Any field left unset stays null and is left out by
 * default Gson.
 */
package com.zentetix.qure.data.model.request;

import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Subscription;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelSubscriptionRequest {
    @Expose
    @SerializedName("session")
    private Session session;
    @Expose
    @SerializedName("subscription")
    private Subscription subscription;
    @Expose
    @SerializedName("accessCode")
    private String accessCode =  "YOUR_ACCESS_CODE";

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }
}
