/*
 * Sends a payment together with the session, the access code and a makeDefault flag; each field is
 * read and replaced directly by its getter and setter.
 */
package com.zentetix.qure.data.model.request;

import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Payment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultPaymentRequest {
    @Expose
    @SerializedName("payment")
    private Payment payment;
    @Expose
    @SerializedName("session")
    private Session session;
    @Expose
    @SerializedName("accessCode")
    private String accessCode =  "YOUR_ACCESS_CODE";
    /**
     * A boxed Boolean starting at false, so the key is sent by default. setMakeDefault(null) makes
     * it null, which default Gson omits. getMakeDefault can then return null, and unboxing that
     * value throws.
     */
    @Expose
    @SerializedName("makeDefault")
    private Boolean makeDefault = false;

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

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public Boolean getMakeDefault() {
        return makeDefault;
    }

    public void setMakeDefault(Boolean makeDefault) {
        this.makeDefault = makeDefault;
    }
}
