/*
 * Sends a Pager with the session and the access code. The pager is passed through unchanged under
 * the "pager" key, and any field left null is omitted by default Gson.
 */
package com.zentetix.qure.data.model.request;

import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Pager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDownloadRequest {
    @Expose
    @SerializedName("pager")
    private Pager pager;
    /**
     * Keeps its initial text unless setAccessCode runs before the request is serialized.
     */
    @Expose
    @SerializedName("accessCode")
    private String accessCode =  "YOUR_ACCESS_CODE";
    @Expose
    @SerializedName("session")
    private Session session;

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public Pager getPager() {
        return pager;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }
}
