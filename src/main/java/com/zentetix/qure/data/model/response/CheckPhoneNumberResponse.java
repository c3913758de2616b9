/*
 * Gson-mapped response holding an error, a status and a VerificationCode, each with a getter and
 * setter.
 */
package com.zentetix.qure.data.model.response;

import com.zentetix.qure.data.model.patient.VerificationCode;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckPhoneNumberResponse {

    @Expose
    @SerializedName("error")
    private com.zentetix.qure.data.model.Error error;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("verify")
    private VerificationCode verify;

    /**
     * Fully qualified Error type, since this file imports no Error class.
     */
    public com.zentetix.qure.data.model.Error getError() {
        return error;
    }

    public void setError(com.zentetix.qure.data.model.Error error) {
        this.error = error;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public VerificationCode getVerify() {
        return verify;
    }

    public void setVerify(VerificationCode verify) {
        this.verify = verify;
    }

}
