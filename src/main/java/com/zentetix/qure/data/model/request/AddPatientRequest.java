/*
 * Gson request body with the keys accessCode, session and patient. The caller sets the session and
 * the patient being added through setters. accessCode starts with a preset value that
 * setAccessCode can replace.
 */
package com.zentetix.qure.data.model.request;

import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Patient;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * AddPatient body: the session and the new patient.
 */
public class AddPatientRequest {

    /**
     * Set when the object is built, so every request carries this value unless it is overwritten.
     */
    @Expose
    @SerializedName("accessCode")
    private String accessCode = "YOUR_ACCESS_CODE";
    @Expose
    @SerializedName("session")
    private Session session;
    @Expose
    @SerializedName("patient")
    private Patient patient;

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
}
