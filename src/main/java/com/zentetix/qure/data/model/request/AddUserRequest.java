/*
 * Holds a patient and an access code for a JSON body, and its @Parcel annotation pairs it with the
 * AddUserRequest$$Parcelable wrapper. That wrapper creates it through the no-argument constructor
 * and assigns both fields directly, so they must stay visible within the package.
 */
package com.zentetix.qure.data.model.request;

import com.zentetix.qure.data.model.patient.Patient;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class AddUserRequest {
    @Expose
    @SerializedName("patient")
    Patient patient;
    @Expose
    @SerializedName("accessCode")
    String accessCode = "YOUR_ACCESS_CODE";


    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public Patient getPatient() {
        return patient;
    }

    public void setPatient(Patient patient) {
        this.patient = patient;
    }
}
