/*
 * Request body that carries a session, an action code and an access code, with Gson mapping each
 * field to its serialized name; unlike UpdatePatientRequest it has no Realm or Parcel support.
 */
package com.zentetix.qure.data.model.request;

import com.zentetix.qure.data.model.Session;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyAccountRequest {

    @SerializedName("session")
    @Expose
    private Session session;
    @SerializedName("actionCode")
    @Expose
    private String actionCode;
    /**
     * Starts with a fixed value, so a request sent without calling setAccessCode still carries it.
     */
    @SerializedName("accessCode")
    @Expose
    private String accessCode = "YOUR_ACCESS_CODE";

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

    public String getActionCode() {
        return actionCode;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

}
