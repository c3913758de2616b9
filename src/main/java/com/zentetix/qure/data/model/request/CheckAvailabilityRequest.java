/*
 * Groups an account, session, deal type, subscription, bundle and access code into one JSON body.
 * Every field is exposed and has a plain getter and setter. Default Gson skips null fields, so
 * only the access code and the parts a caller sets are sent. For example, setting just the account
 * and session produces a body with accessCode, account and session.
 */
package com.zentetix.qure.data.model.request;

import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Account;
import com.zentetix.qure.data.model.patient.Bundle;
import com.zentetix.qure.data.model.patient.Subscription;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckAvailabilityRequest {
    @Expose
    @SerializedName("account")
    private Account account;
    @Expose
    @SerializedName("accessCode")
    private String accessCode =  "YOUR_ACCESS_CODE";
    @Expose
    @SerializedName("session")
    private Session session;
    /**
     * A free string with no check here; whatever the caller sets is sent unchanged.
     */
    @Expose
    @SerializedName("dealType")
    private String dealType;
    @Expose
    @SerializedName("subscription")
    private Subscription subscription;
    /**
     * The patient model's Bundle, as the import shows, not the Android one.
     */
    @Expose
    @SerializedName("bundle")
    private Bundle bundle;
    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public String getDealType() {
        return dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
