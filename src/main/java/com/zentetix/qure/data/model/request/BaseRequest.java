/*
 * Gives every subclass "accessCode" and "platform" keys; with no accessors, both are sent with
 * their initial values.
 */
package com.zentetix.qure.data.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public abstract class BaseRequest {
    @Expose
    @SerializedName("accessCode")
    private String accessCode = "YOUR_ACCESS_CODE";
    @Expose
    @SerializedName("platform")
    private String platform = "Android";

}
