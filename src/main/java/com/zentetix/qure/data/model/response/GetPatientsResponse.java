/*
 * Receives one page of patients. Gson builds a List of Patient objects from the patients array,
 * with status and error.
 */
package com.zentetix.qure.data.model.response;

import com.zentetix.qure.data.model.Error;
import com.zentetix.qure.data.model.patient.Patient;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * GetPatients reply with one page of the account's patients.
 */
public class GetPatientsResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("error")
    private Error error;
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

    public List<Patient> getPatients() {
        return patients;
    }

    public void setPatients(List<Patient> patients) {
        this.patients = patients;
    }
}
