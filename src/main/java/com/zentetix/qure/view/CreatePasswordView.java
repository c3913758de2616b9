package com.zentetix.qure.view;

/**
 * Password creation screen. Matching and validity are reported through two separate callback
 * pairs.
 */
public interface CreatePasswordView extends BaseView {

    /**
     * The passwords do not match
     */
    void onPasswordMismatch();

    /**
     *  The password is matched go to next screen
     */
    void onPasswordMatched();

    /**
     * The password is not valid
     */
    void onPasswordNotValid();

    /**
     * The password is valid
     */
    void onPasswordValid();

}
