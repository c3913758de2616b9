package com.zentetix.qure.view;

/**
 * User details form. The outcome arrives as onValidationWrong or onValidationSuccess.
 */
public interface UserDetailsView extends BaseView{
    /**
     * Show error page if form wrong
     */
    void onValidationWrong();

    /**
     * User Details valid go to next screen
     */
    void onValidationSuccess();

    void setUserData();

    void setAetnaUserData();
}
