/*
 * Keeps the email screen's logic apart from the activity. The format check runs locally on each
 * edit. The availability check goes through the gateway, and its answer is routed to the view.
 * onDestroy cancels the pending request and drops the view, and each async callback checks for a
 * null view, so a late result is ignored.
 */
package com.zentetix.qure.login.create_email;

import com.zentetix.qure.data.model.response.EmailInUseResponse;
import com.zentetix.qure.presenter.BasePresenter;
import com.zentetix.qure.util.Utils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class CreateEmailActivityPresenter extends BasePresenter implements CreateEmailContract.Presenter {

    private CreateEmailContract.View view;
    private CreateEmailContract.Gateway gateway;
    /**
     * Holds the subscription of the most recent check so that onDestroy can cancel it.
     */
    private Disposable disposable;

    public CreateEmailActivityPresenter(CreateEmailContract.View view, CreateEmailContract.Gateway gateway) {
        this.view = view;
        this.gateway = gateway;
    }

    @Override
    public void onDestroy() {
        if (disposable != null) disposable.dispose();
        view = null;
    }

    @Override
    public void validateEmail(String email) {
        if (Utils.isEmailValid(email)) {
            if (view != null) view.onValidEmail();
        } else {
            if (view != null) view.onBadEmail();
        }
    }

    @Override
    public void checkEmailAndCreate() {
        // Reads view directly, so this must be called only while the view is attached. The gateway
        // delivers results on the main thread, so the view callbacks below run on the UI thread.
        gateway.checkIfEmailExists(view.getEmail(), gateway.getSessionId())
                .subscribe(new SingleObserver<EmailInUseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(EmailInUseResponse emailInUseResponse) {
                        if (view == null) return;
                        // A null response or any status other than "success" gives no feedback at
                        // all. Only a successful answer leads to either the toast or the next
                        // screen.
                        if ((emailInUseResponse != null) && (emailInUseResponse.getStatus().equals("success"))) {
                            if (emailInUseResponse.isEmailInUse()) {
                                view.showErrorMailMessage();
                            } else {
                                view.createEmail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The check could not be made, for example with no connection.
                        if (view != null) view.showErrorDialog(e.getMessage());
                    }
                });
    }
}
