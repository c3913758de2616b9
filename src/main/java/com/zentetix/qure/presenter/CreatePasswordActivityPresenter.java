/*
 * Checks passwords locally without calling the interactor: one method requires a digit and an
 * ASCII letter, the other reports whether two entries match. Results reach the view only while it
 * is attached.
 */
package com.zentetix.qure.presenter;

import android.text.TextUtils;

import com.zentetix.qure.interactor.CreatePasswordActivityInteractor;
import com.zentetix.qure.view.CreatePasswordView;

public class CreatePasswordActivityPresenter extends BasePresenter {

    CreatePasswordActivityInteractor interactor;
    CreatePasswordView view;

    public CreatePasswordActivityPresenter(CreatePasswordActivityInteractor interactor, CreatePasswordView view) {
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    public void validatePassword(String password){
        // String.matches must cover the whole string, so the surrounding ".*" lets the digit or
        // letter sit anywhere: "abc1" passes, while "abcd" and "1234" fail.
        if(!password.matches(".*[0-9].*") || !password.matches(".*[A-Za-z].*")){
            if(view != null)
                view.onPasswordNotValid();
        }
        else {
            if(view != null)
                view.onPasswordValid();
        }
    }

    public void checkValidate(String firstPassword, String secondPassword){
        // When either entry is empty nothing is reported, so the view keeps its previous state.
        if(!TextUtils.isEmpty(firstPassword) && !TextUtils.isEmpty(secondPassword)){
            // Trimming makes "pass1 " and "pass1" count as a match.
            if(firstPassword.trim().equals(secondPassword.trim())) {
                if(view != null)
                    view.onPasswordMatched();
            }
            else if(view != null){
                view.onPasswordMismatch();
            }
        }
    }
}
