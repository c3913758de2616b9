package com.zentetix.qure.view;

/**
 * Address form screen. The presenter reports the validation outcome through onWrongForm or
 * onValidForm.
 */
public interface ConfirmAddressView extends BaseView {

    /**
     * Show error page if form wrong
     */
    void onWrongForm();

    /**
     * The address form is valid, go to next screen
     */
    void onValidForm();

}
