/*
 * Gson-mapped response with a status, an error and a user token, each with a getter and setter.
 */
package com.zentetix.qure.data.model.response;

import com.zentetix.qure.data.model.Error;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyAccountV2Response {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("error")
    @Expose
    private Error error;

    /**
     * Read from the "userToken" key and left null when the reply omits it, for example when only
     * an error comes back.
     */
    @Expose
    @SerializedName("userToken")
    private String userToken;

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

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
