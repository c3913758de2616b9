/*
 * Receives the promotion code reply with status and error only. Gson ignores other keys, so no
 * code from the reply is kept here.
 */
package com.zentetix.qure.data.model.response;

import com.zentetix.qure.data.model.Error;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * getPromotionCode reply; only the status envelope.
 */
public class GetPromotionCodeResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("error")
    private Error error;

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
}
