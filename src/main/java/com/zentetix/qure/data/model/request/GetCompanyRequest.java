/*
 * Wraps a bundle, a session and an access code for Gson, with getters and setters that read and
 * replace each field directly. Any field still null at serialization time is left out by default
 * Gson.
 */
package com.zentetix.qure.data.model.request;

import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Bundle;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Bundle here is com.zentetix.qure.data.model.patient.Bundle, not android.os.Bundle. It is sent
 * under the "bundle" key with the session.
 */
public class GetCompanyRequest {
    @Expose
    @SerializedName("bundle")
    private Bundle bundle;
    /**
     * Sent as initialized unless setAccessCode replaces it first; a null value removes the key
     * from the body.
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

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
