/*
 * Gson-mapped response that holds an AuthSession under the "session" key, plus an error, a status
 * and a login flag, with Lombok accessors.
 */
package com.zentetix.qure.data.model.response;

import com.zentetix.qure.data.model.AuthSession;
import com.zentetix.qure.data.model.Error;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RequestSessionResponse {

    @SerializedName("session")
    private AuthSession authSession;

    @SerializedName("error")
    private Error error;

    @SerializedName("status")
    private String status;

    /**
     * A primitive, so it reads false when "loggedIn" is absent.
     */
    @SerializedName("loggedIn")
    private boolean loggedIn;
}
