/*
 * Mediates between the password screen and the interactor. It validates input, starts login with
 * the view's device id and auth token, and relays the interactor's outcome back to the view,
 * hiding the progress dialog after each result. Once onDestroy clears the view, later results are
 * dropped.
 */
package com.zentetix.qure.login.password;

import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.presenter.BasePresenter;
import com.zentetix.qure.view.EnterPasswordView;

public class EnterPasswordActivityPresenter extends BasePresenter implements EnterPasswordActivityInteractor.Listener {
    private EnterPasswordActivityInteractor interactor;
    private EnterPasswordView view;

    public EnterPasswordActivityPresenter(EnterPasswordActivityInteractor interactor, EnterPasswordView view) {
        this.interactor = interactor;
        this.view = view;
    }

    public void login(String mobileNumber, String password) {
        if(view!=null){
            view.showProgressDialog();
        }
        // The view supplies the device id and token at call time, so they reflect the current
        // preference value.
        interactor.login(view.getDeviceId_2(), view.getAuthSessionToken(), mobileNumber, password, this);
    }

    public void validateFields(String password) {
        // Under five characters the password is reported as not valid. For example, trimming
        // "abc12" to "abc1" hides the button.
        if (password.length() < 5) {
            if(view!=null){
                view.onPasswordNotValid();
            }
            return;
        }
        // Beyond length, a password needs at least one digit and one ASCII letter: "abcde" fails
        // and "abc12" passes.
        if (password.matches(".*[0-9].*") && password.matches(".*[A-Za-z].*")) {
            if(view!=null){
                view.onPasswordValid();
            }
        } else {
            if(view!=null){
                view.onPasswordNotValid();
            }
        }
    }

    @Override
    public void onLoginSuccessful(Session session) {
        if(view!=null){
            view.LoginSuccessful(session);
            view.hideProgressDialog();
        }
    }

    @Override
    public void onLoginError() {
        if(view!=null){
            view.onLoginError();
            view.hideProgressDialog();
        }
    }

    /**
     * Called by the activity after a successful login to register the push token for the new
     * session.
     */
    public void setToken(String pushToken, Session session){
        interactor.pushToken(pushToken, session);
    }


    @Override
    public void onError(String error) {
        if(view!=null){
            view.onError(error);
            view.hideProgressDialog();
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
