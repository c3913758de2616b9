/*
 * Gson-mapped response that carries an error, a status and one Patient, each with a getter and
 * setter. Any key missing from the JSON leaves its field null.
 */
package com.zentetix.qure.data.model.response;

import com.zentetix.qure.data.model.patient.Patient;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPatientResponse {

    @Expose
    @SerializedName("error")
    private com.zentetix.qure.data.model.Error error;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * May be null, for example in a reply that carries only an error, so read getError before use.
     */
    @Expose
    @SerializedName("patient")
    private Patient patient;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public com.zentetix.qure.data.model.Error getError() {
        return error;
    }

    public void setError(com.zentetix.qure.data.model.Error error) {
        this.error = error;
    }

    public Patient getPatient() {
        return patient;
    }

    public void setPatient(Patient patient) {
        this.patient = patient;
    }

}
