/*
 * View contract for the account-verification screen: countdown ticks, resend failure, error
 * toggling, field reset.
 */
package com.zentetix.qure.view;

public interface VerifyAccountView extends BaseView {

    void onCountDownFired(long millisUntilFinished);

    void onResendFailed();

    void showError();

    void hideError();

    void resetEditTexts();

    long getAuthSessionToken();
}
