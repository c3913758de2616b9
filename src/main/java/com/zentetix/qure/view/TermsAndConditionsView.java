package com.zentetix.qure.view;

import com.zentetix.qure.data.model.Session;

/**
 * Terms screen that makes the login call. A failure delivers a numeric status code rather than a
 * message.
 */
public interface TermsAndConditionsView extends BaseView {
    /**
     * Callback for when login succeeds
     * @param session New session
     */
    void onCallSucceded(Session session);

    /**
     * Callback for when login fails
     * @param statusCode Code of error
     */
    void onCallError(long statusCode);

    long getAuthSessionToken();
    String getDeviceId_2();
}
