/*
 * Response model holding a status, a session and an error, each reachable only through a getter
 * once Gson has parsed the reply.
 */
package com.zentetix.qure.data.model.response;

import com.zentetix.qure.data.model.Error;
import com.zentetix.qure.data.model.Session;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields have getters only and are filled by Gson's reflection.
 */
public class ResendVerificationResponse {

    /**
     * No setters exist, so an instance made with new keeps every field null; only Gson parsing
     * fills them.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("session")
    @Expose
    private Session session;

    @SerializedName("error")
    @Expose
    private Error error;

    public String getStatus() {
        return status;
    }


    public Error getError() {
        return error;
    }

    public Session getSession() {
        return session;
    }
}
