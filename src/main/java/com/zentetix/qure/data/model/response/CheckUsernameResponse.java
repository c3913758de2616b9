/*
 * Gson-mapped response with a status and a flag for whether the username is already in use.
 */
package com.zentetix.qure.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckUsernameResponse {

    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Boxed Boolean, so it is null when the reply has no "usernameInUse" key; check for null
     * before unboxing.
     */
    @Expose
    @SerializedName("usernameInUse")
    private Boolean usernameInUse;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getUsernameInUse() {
        return usernameInUse;
    }

    public void setUsernameInUse(Boolean usernameInUse) {
        this.usernameInUse = usernameInUse;
    }

}
