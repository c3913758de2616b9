/*
 * Sends a phone number with the access code; the access code has no accessor, so it goes out as
 * initialized.
 */
package com.zentetix.qure.data.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResendVerificationRequest {

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("accessCode")
    private String accessCode =  "YOUR_ACCESS_CODE";

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
