package com.zentetix.qure.view;

import com.zentetix.qure.data.model.Session;

/**
 * Password login screen. It also supplies the session token and device id for the login call.
 */
public interface EnterPasswordView extends BaseView {

    /**
     * The password is not valid
     */
    void onPasswordNotValid();

    /**
     * The password is valid
     */
    void onPasswordValid();

    void onError(String message);

    long getAuthSessionToken();

    String getDeviceId_2();

    /**
     * Receives the Session produced by a successful login.
     */
    void LoginSuccessful(Session session);

    void onLoginError();
}
