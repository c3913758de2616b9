/*
 * Adds a company name, patient, user token, device id and session response to the access code and
 * platform fields from BaseRequest. Gson also serializes fields inherited from a superclass, so a
 * single JSON object can carry all seven keys.
 */
package com.zentetix.qure.data.model.request;

import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.response.SessionResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddUserV2Request extends BaseRequest {

    @SerializedName("companyName")
    String companyName;
    @Expose
    @SerializedName("patient")
    Patient patient;
    @Expose
    @SerializedName("userToken")
    String userToken;
    @SerializedName("deviceId")
    String deviceId;
    /**
     * Typed as SessionResponse but serialized under the "session" key.
     */
    @SerializedName("session")
    SessionResponse sessionResponse;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Patient getPatient() {
        return patient;
    }

    public void setPatient(Patient patient) {
        this.patient = patient;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public SessionResponse getSessionResponse() {
        return sessionResponse;
    }

    public void setSessionResponse(SessionResponse sessionResponse) {
        this.sessionResponse = sessionResponse;
    }
}
