/*
 * Receives one subscription together with the patients it covers. Gson sets status, error, a
 * Subscription object and a List of Patient objects from their JSON keys. The subscription and the
 * patients are separate fields, so this class does not link each patient to the subscription.
 */
package com.zentetix.qure.data.model.response;

import com.zentetix.qure.data.model.Error;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.Subscription;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * GetSubscription reply: the subscription and the patients it covers.
 */
public class GetSubscriptionResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("error")
    private Error error;
    @Expose
    @SerializedName("subscription")
    private Subscription subscription;
    @Expose
    @SerializedName("patients")
    private List<Patient> patients;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public List<Patient> getPatients() {
        return patients;
    }

    public void setPatients(List<Patient> patients) {
        this.patients = patients;
    }
}
