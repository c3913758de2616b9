/*
 * Carries the body for changing a logged-in user's password. Gson writes the two password strings
 * under the keys password and changedPassword, alongside the session and the preset accessCode.
 */
package com.zentetix.qure.data.model.request;

import com.zentetix.qure.data.model.Session;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Logged-in ChangePassword body: session, old password and new password.
 */
public class ChangePasswordRequest {

    @Expose
    @SerializedName("accessCode")
    private String accessCode = "YOUR_ACCESS_CODE";
    @Expose
    @SerializedName("session")
    private Session session;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("changedPassword")
    private String changedPassword;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getChangedPassword() {
        return changedPassword;
    }

    public void setChangedPassword(String changedPassword) {
        this.changedPassword = changedPassword;
    }
}
