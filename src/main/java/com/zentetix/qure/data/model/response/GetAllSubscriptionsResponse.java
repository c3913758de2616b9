/*
 * Receives all subscriptions. Gson builds a Subscription array from the subscriptions key,
 * together with status and error.
 */
package com.zentetix.qure.data.model.response;

import com.zentetix.qure.data.model.Error;
import com.zentetix.qure.data.model.patient.Subscription;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * GetAllSubscriptions reply. subscriptions is an array; callers read its length.
 */
public class GetAllSubscriptionsResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("error")
    private Error error;
    @Expose
    @SerializedName("subscriptions")
    private Subscription[] subscriptions;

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

    public Subscription[] getSubscriptions() {
        // Returns the array itself, so writes to its elements change this response.
        return subscriptions;
    }

    public void setSubscriptions(Subscription[] subscriptions) {
        this.subscriptions = subscriptions;
    }
}
