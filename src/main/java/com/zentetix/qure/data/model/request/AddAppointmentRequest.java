/*
 * Carries an appointment, a payment, a session and an access code, which Gson writes as one JSON
 * object under the keys given in each @SerializedName. The getters and setters read and replace
 * the fields directly, so callers fill the object before handing it to Gson. A field left unset
 * stays null, and Gson's default settings leave null fields out of the body.
 */
package com.zentetix.qure.data.model.request;

import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Appointment;
import com.zentetix.qure.data.model.patient.Payment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddAppointmentRequest {
    @Expose
    @SerializedName("appointment")
    private Appointment appointment;
    @Expose
    @SerializedName("payment")
    private Payment payment;
    @Expose
    @SerializedName("session")
    private Session session;
    @Expose
    @SerializedName("accessCode")
    private String accessCode =  "YOUR_ACCESS_CODE";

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

    public Appointment getAppointment() {
        return appointment;
    }

    public void setAppointment(Appointment appointment) {
        this.appointment = appointment;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }
}
