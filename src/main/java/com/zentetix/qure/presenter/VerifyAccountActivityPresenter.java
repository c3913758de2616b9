/*
 * Handles the four-box verification code screen. validateFields joins the boxes into one code and
 * sends it with the view's session token; the interactor answers through onWrongCode, onError or
 * onValidUserToken, which opens the postcode search screen with the returned user token.
 * resendCode asks for a new code and reports failure through onResendFailure. Callbacks check the
 * view, which onDestroy clears, while validateFields assumes it is attached.
 */
package com.zentetix.qure.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.zentetix.qure.interactor.VerifyAccountActivityInteractor;
import com.zentetix.qure.login.SearchPostcodeActivity;
import com.zentetix.qure.view.VerifyAccountView;

public class VerifyAccountActivityPresenter extends BasePresenter implements VerifyAccountActivityInteractor.OnPhoneNumberVerified, VerifyAccountActivityInteractor.OnResendVerificationListener {

    VerifyAccountActivityInteractor interactor;
    VerifyAccountView view;

    public VerifyAccountActivityPresenter(VerifyAccountActivityInteractor interactor, VerifyAccountView view) {
        this.interactor = interactor;
        this.view = view;
    }

    public boolean validateFields(String firstField, String secondField, String thirdField, String fourthField) {
        // If any box is empty it returns false without touching the view or sending anything.
        if (!TextUtils.isEmpty(firstField) && !TextUtils.isEmpty(secondField) && !TextUtils.isEmpty(thirdField) && !TextUtils.isEmpty(fourthField)) {
            // Boxes are joined in order, so "1", "2", "3", "4" gives "1234".
            String code = firstField + secondField + thirdField + fourthField;
            view.hideError();
            view.showProgressDialog();
            interactor.sendCode(view.getAuthSessionToken(), code, this);
            return true;
        }
        return false;
    }

    @Override
    public void onResendFailure() {
        if (view != null) {
            view.hideProgressDialog();
            view.onResendFailed();
        }
    }

    @Override
    public void onError(String message) {
        if (view != null) {
            // The boxes are cleared so the user can retype the full code.
            view.showErrorDialog(message);
            view.resetEditTexts();
            view.hideProgressDialog();
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onWrongCode() {
        if (view != null) {
            view.showError();
            view.resetEditTexts();
            view.hideProgressDialog();
        }
    }

    @Override
    public void onValidUserToken(String token) {
        // The postcode search screen receives the token under "userToken".
        Bundle bundle = new Bundle();
        bundle.putString("userToken", token);
        if (view != null) {
            view.launchActivity(SearchPostcodeActivity.class, bundle);
            view.hideError();
            view.hideProgressDialog();
        }
    }

    public void resendCode(final String phoneNumber) {
        interactor.resendCode(phoneNumber, this);
    }
}
