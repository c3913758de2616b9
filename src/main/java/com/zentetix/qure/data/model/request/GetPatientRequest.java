/*
 * Carries the body for fetching one patient. Gson writes the session, the patient to look up and
 * the account user, along with the preset accessCode. Callers set the three objects before
 * sending. Any of them left null is dropped from the JSON while Gson keeps its default of omitting
 * nulls.
 */
package com.zentetix.qure.data.model.request;

import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.User;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * GetPatient body: session, the patient asked for and the account user.
 */
public class GetPatientRequest {

    @Expose
    @SerializedName("accessCode")
    private String accessCode = "YOUR_ACCESS_CODE";
    @Expose
    @SerializedName("session")
    private Session session;
    @Expose
    @SerializedName("patient")
    private Patient patient;
    @Expose
    @SerializedName("user")
    private User user;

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

    public Patient getPatient() {
        return patient;
    }

    public void setPatient(Patient patient) {
        this.patient = patient;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
