/*
 * Holds the JSON body for adding a subscription, which Gson writes from these fields under their
 * serialized names. Callers fill it through the setters before sending. accessCode already has a
 * value from its initializer. Every field carries @Expose, so a Gson instance that skips
 * unannotated fields still sends each one.
 */
package com.zentetix.qure.data.model.request;

import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.Payment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * AddSubscription body: the covered patients, session, card and subscription type.
 */
public class AddSubscriptionRequest {

    @Expose
    @SerializedName("accessCode")
    private String accessCode = "YOUR_ACCESS_CODE";
    @Expose
    @SerializedName("patient")
    private Patient[] patient;
    @Expose
    @SerializedName("session")
    private Session session;
    @Expose
    @SerializedName("payment")
    private Payment payment;
    @Expose
    @SerializedName("type")
    private String type;

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public Patient[] getPatient() {
        // Returns the stored array itself, not a copy, so edits made through it change this
        // request.
        return patient;
    }

    public void setPatient(Patient[] patient) {
        // Keeps the caller's array reference, so changes made to that array afterwards are sent
        // too.
        this.patient = patient;
    }

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
