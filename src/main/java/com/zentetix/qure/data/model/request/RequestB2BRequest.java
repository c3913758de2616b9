/*
 * Sends a company name with the session and the access code; each field has a plain getter and
 * setter, and null fields are left out under default Gson.
 */
package com.zentetix.qure.data.model.request;

import com.zentetix.qure.data.model.Session;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestB2BRequest {
    @Expose
    @SerializedName("accessCode")
    private String accessCode =  "YOUR_ACCESS_CODE";
    @Expose
    @SerializedName("session")
    private Session session;
    /**
     * Sent as whatever string the caller sets; there is no check, and null omits the key.
     */
    @Expose
    @SerializedName("companyName")
    private String companyName;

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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName ;
    }
}
