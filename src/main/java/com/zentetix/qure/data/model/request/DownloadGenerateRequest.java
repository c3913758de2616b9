/*
 * Pairs a Download with the session and the access code in one JSON body. The getters and setters
 * read and replace the three fields directly, and fields left unset are null and skipped by
 * default Gson.
 */
package com.zentetix.qure.data.model.request;

import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Download;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadGenerateRequest {
    @Expose
    @SerializedName("download")
    private Download download;
    /**
     * Keeps its initial text unless setAccessCode is called before serialization.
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

    public Download getDownload() {
        return download;
    }

    public void setDownload(Download download) {
        this.download = download;
    }
}
