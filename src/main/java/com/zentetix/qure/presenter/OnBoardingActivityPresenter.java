/*
 * Runs the phone-number sign-in screen. startPresenting must come first: it creates or refreshes
 * the auth session whose token the view stores, and checkPhoneNumber later reads that token from
 * the view. A captcha answer is verified before the phone check runs, and the interactor then
 * reports one outcome: login required opens the password screen, verification required opens the
 * verification screen, or an invalid number or error message is shown. onDestroy clears the view,
 * and every callback checks for it, so replies arriving after teardown are ignored or only touch
 * stored data.
 */
package com.zentetix.qure.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.zentetix.qure.data.model.CaptchaResponse;
import com.zentetix.qure.data.model.response.RequestSessionResponse;
import com.zentetix.qure.helper.PhoneNumberHelper;
import com.zentetix.qure.interactor.OnBoardingActivityInteractor;
import com.zentetix.qure.login.VerifyAccountActivity;
import com.zentetix.qure.login.intro.IntroContract;
import com.zentetix.qure.login.password.EnterPasswordActivity;
import com.zentetix.qure.view.OnBoardingView;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class OnBoardingActivityPresenter extends BasePresenter implements OnBoardingActivityInteractor.OnCheckPhoneNumberFinished {

    /**
     * Bundle key under which the mobile number is handed to the password screen.
     */
    private static final String EXTRA_MOBILE_NUMBER = "com.zentetix.qure.activity.MOBILE_NUMBER";
    private OnBoardingView view;
    private OnBoardingActivityInteractor interactor;

    public OnBoardingActivityPresenter(OnBoardingView view, OnBoardingActivityInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    public void checkPhoneNumber(final String countryCode, final String mobileNumber) {
        // The progress dialog shown here is hidden by onError, onLoginRequired,
        // onVerificationRequired or onInvalidPhoneNumber; onSuccess leaves it on screen.
        if(view != null) {
            view.showProgressDialog();
            view.hideNumberError();
            // Uses the session token the view holds, which startPresenting sets.
            interactor.checkPhoneNumber(view.getAuthSessionToken(), countryCode, mobileNumber, this);
        }
    }

    public void validateCaptcha(final String response, final String countryCode, final String mobileNumber) {
        interactor.checkCaptchaValidation(response).subscribe(new SingleObserver<CaptchaResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CaptchaResponse captchaResponse) {
                // Only a successful captcha continues to the phone check; a failed captcha or an
                // error leaves the screen unchanged.
                if (captchaResponse.getSuccess()) {
                    checkPhoneNumber(countryCode, mobileNumber);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Returns true only when the number is non-empty, has at least four characters, passes
     * PhoneNumberHelper validation and converts to the server format; every failing branch shows
     * the number error. The view is called without a null check, so this must run while it is
     * attached.
     */
    public boolean validateFields(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (phoneNumber.length() >= 4) {
                if (PhoneNumberHelper.validatePhoneNumber(phoneNumber)) {
                    // The converted value is only tested for null, not kept.
                    String phone = PhoneNumberHelper.getServerPhoneFormat(phoneNumber);
                    if (phone != null) {
                        view.hideNumberError();
                        return true;
                    } else {
                        view.showNumberError();
                    }
                } else {
                    view.showNumberError();
                }
            } else {
                view.showNumberError();
            }
        } else {
            view.showNumberError();
        }
        return false;
    }

    @Override
    public void onError(String message) {
        if (view != null) {
            view.hideProgressDialog();
            view.showErrorDialog(message);
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onLoginRequired(String mobileNumber) {
        if (view != null) {
            view.hideProgressDialog();
            Bundle args = new Bundle();
            // The password screen receives the number under EXTRA_MOBILE_NUMBER.
            args.putString(EXTRA_MOBILE_NUMBER, mobileNumber);
            view.launchActivity(EnterPasswordActivity.class, args);
        }
    }

    @Override
    public void onVerificationRequired(String phoneNumber) {
        if (view != null) {
            view.hideProgressDialog();
            Bundle bundle = new Bundle();
            // The number reaches the view twice: through onVerificationRequired and in the bundle
            // under "phoneNumber" for the verification screen.
            bundle.putString("phoneNumber", phoneNumber);
            view.hideProgressDialog();
            view.onVerificationRequired(phoneNumber);
            view.launchActivity(VerifyAccountActivity.class, bundle);

        }
    }

    @Override
    public void onInvalidPhoneNumber() {
        if (view != null) {
            view.hideProgressDialog();
            view.onInvalidPhoneNumber();
        }
    };

    /**
     * Creates a fresh auth session. On success the new id is stored through the interactor and,
     * while the view is attached, on the view. A null or non-success response deletes local data
     * and closes the screen.
     */
    private void requestSession() {
        // Reads the device id from the view without a null check, so it runs only while the view
        // is attached.
        interactor.createAuthSession(view.getDeviceId_2(), new IntroContract.Repository.AuthSessionCallback() {
            @Override
            public void onSuccess(RequestSessionResponse response) {
                if (response != null && response.getStatus().equals("success")) {
                    if (view != null) {
                        view.setAuthSessionToken(response.getAuthSession().getId());
                    }
                    interactor.saveOrUpdateAuthSession(response.getAuthSession().getId());
                } else {
                    interactor.deleteData();
                    if (view != null) {
                        view.close();
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (view != null) {
                    view.showErrorMessage();
                }
            }
        });
    }


    public void startPresenting() {
        // With no stored token a fresh session is requested; otherwise the existing one is
        // refreshed and the response selects one of four branches below.
        if (!view.doesAuthSessionTokenExists()) {
            requestSession();
        } else {
            interactor.refreshAuthSession(view.getDeviceId_2(), view.getAuthSessionToken(), new IntroContract.Repository.AuthSessionCallback() {
                @Override
                public void onSuccess(RequestSessionResponse response) {
                    // A success seen with the view attached stores the returned id on the view and
                    // through the interactor; if the session is not logged in, local data is then
                    // deleted and the screen closes.
                    if (view != null && response != null && response.getStatus().equals("success")) {
                        view.setAuthSessionToken(response.getAuthSession().getId());
                        interactor.saveOrUpdateAuthSession(response.getAuthSession().getId());
                        if (!response.isLoggedIn()) {
                            interactor.deleteData();
                            view.close();
                        }
                    } else if (response != null && response.getError() != null && response.getError().getCode() == 100004) {
                        if (view != null) {
                            requestSession();
                        }
                    } else if (view != null && response == null) {
                        view.showErrorMessage();
                    } else {
                        interactor.deleteData();
                        if (view != null) {
                            view.close();
                        }
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    // A transport failure only shows a message; the stored session is kept.
                    if (view != null) {
                        view.showErrorMessage();
                    }
                }
            });
        }
    }
}
