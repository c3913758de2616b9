package com.zentetix.qure.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Error payload sent beside "status":"failure". code is boxed, so callers compare it with == to an
 * int constant or pass it on as a number; a missing key leaves it null.
 */
@Parcel(value = Parcel.Serialization.BEAN,
        analyze = {Error.class})
public class Error {

    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("message")
    private String message;

    public Error() {
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
