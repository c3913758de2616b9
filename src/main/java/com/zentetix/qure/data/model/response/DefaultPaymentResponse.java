/*
 * Receives the reply to setting a default card. Gson reads status, error and payment from the
 * matching JSON keys.
 */
package com.zentetix.qure.data.model.response;

import com.zentetix.qure.data.model.Error;
import com.zentetix.qure.data.model.patient.Payment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * UpdatePayment reply with the card that became the default.
 */
public class DefaultPaymentResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("error")
    private Error error;
    @Expose
    @SerializedName("payment")
    private Payment payment;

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

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }
}
