/*
 * Forwards terms-screen actions to the interactor: setToken pushes a token for a session, and
 * addUser sends the device id and session token held by the view together with a token and
 * patient. The add-user result returns as a Session or a numeric error code and is passed to the
 * view only while it is attached.
 */
package com.zentetix.qure.presenter;

import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.interactor.TermsAndConditionsActivityInteractor;
import com.zentetix.qure.view.TermsAndConditionsView;

public class TermsAndConditionsActivityPresenter extends BasePresenter implements TermsAndConditionsActivityInteractor.Listener {

    TermsAndConditionsActivityInteractor interactor;
    TermsAndConditionsView view;

    public TermsAndConditionsActivityPresenter(TermsAndConditionsActivityInteractor interactor, TermsAndConditionsView view) {
        this.interactor = interactor;
        this.view = view;
    }

    public void setToken(String token, Session session){
        interactor.pushToken(token, session);
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    public void addUser(String token, Patient patient){
        // Reads the view without a null check, so call it only while the view is attached.
        interactor.addUserCall(view.getDeviceId_2(), view.getAuthSessionToken(), token, patient, this);
    }

    @Override
    public void onSuccess(Session session) {
        if(view != null)
            view.onCallSucceded(session);
    }

    @Override
    public void onError(long code) {
        if(view != null)
            view.onCallError(code);
    }
}
