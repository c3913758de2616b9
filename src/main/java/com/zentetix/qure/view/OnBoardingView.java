package com.zentetix.qure.view;

public interface OnBoardingView  extends BaseView {

    /**
     * Shows the number error when number entered is incorrect
     */
    void showNumberError();

    /**
     * Hides the number error when user retries
     */
    void hideNumberError();

    /**
     * Notify the view when Verifying number is required
     */
    void onVerificationRequired(String verificationId);

    /**
     * Closes the onboarding session
     */
    void close();

    /**
     * Displays a number error for an invalid number
     */
    void onInvalidPhoneNumber();

    /**
     * Displays an error message to the user
     */
    void showErrorMessage();

    /**
     * Lets the presenter check whether a stored auth session token exists before it reads one
     * through getAuthSessionToken.
     */
    boolean doesAuthSessionTokenExists();

    /**
     * The token is a long here and in every view that exposes it.
     */
    void setAuthSessionToken(long token);

    long getAuthSessionToken();

    String getDeviceId_2();
}
