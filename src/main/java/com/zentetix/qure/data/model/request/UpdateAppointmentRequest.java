/*
 * Sends an Entry with the session and the access code as one JSON object. Getters and setters
 * replace fields directly, and unset fields stay null and are omitted by default Gson.
 */
package com.zentetix.qure.data.model.request;

import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Entry;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateAppointmentRequest {
    @Expose
    @SerializedName("entry")
    private Entry entry;
    @Expose
    @SerializedName("session")
    private Session session;
    /**
     * Keeps its initial text unless setAccessCode is called before serialization.
     */
    @Expose
    @SerializedName("accessCode")
    private String accessCode =  "YOUR_ACCESS_CODE";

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

    public Entry getEntry() {
        return entry;
    }

    public void setEntry(Entry entry) {
        this.entry = entry;
    }
}
