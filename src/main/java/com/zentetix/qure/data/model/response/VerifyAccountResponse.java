/*
 * Gson fills the three fields from the reply's "status", "error" and "session" keys, and a key
 * missing from the JSON leaves its field null. Because the session object carries the user, one
 * reply type serves each call that hands back a signed-in session.
 */
package com.zentetix.qure.data.model.response;

import com.zentetix.qure.data.model.Error;
import com.zentetix.qure.data.model.Session;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to Login, ChangePassword and (legacy) VerifyAccount: the session with its user.
 */
public class VerifyAccountResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("error")
    private Error error;
    @Expose
    @SerializedName("session")
    private Session session;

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

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }
}
