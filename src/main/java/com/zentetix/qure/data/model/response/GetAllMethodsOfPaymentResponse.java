/*
 * Receives the saved cards. Gson turns the payments array into a List of Payment objects, next to
 * status and error.
 */
package com.zentetix.qure.data.model.response;

import com.zentetix.qure.data.model.Error;
import com.zentetix.qure.data.model.patient.Payment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * GetAllMethodsOfPayment reply; payments stays null when the key is missing.
 */
public class GetAllMethodsOfPaymentResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("error")
    private Error error;
    @Expose
    @SerializedName("payments")
    private List<Payment> payments;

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

    public List<Payment> getPayments() {
        // Hands back the stored list without copying, so changes made through it change this
        // response.
        return payments;
    }

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }
}
