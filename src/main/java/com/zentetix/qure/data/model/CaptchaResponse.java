package com.zentetix.qure.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * reCAPTCHA siteverify reply. success is false when the key is missing.
 */
public class CaptchaResponse {

    @Expose
    @SerializedName("success")
    private boolean success;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
