package com.zentetix.qure.view;

/**
 * Email entry screen. The presenter reports the validation outcome through onBadEmail or
 * onValidEmail.
 */
public interface CreateEmailView extends BaseView {

    /**
     * The email typed by user is not valid
     */
    void onBadEmail();

    /**
     * the email typed is valid
     */
    void onValidEmail();

}
