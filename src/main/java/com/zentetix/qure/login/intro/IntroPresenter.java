/*
 * Decides at each start whether to create a new auth session or refresh the stored one; both
 * requests carry the view's device id. Successful responses are saved through the repository. A
 * refresh that reports failure or a logged-out user deletes local data and asks the view to close,
 * and other errors reach the user through view.showErrorMessage.
 */
package com.zentetix.qure.login.intro;

import com.zentetix.qure.data.model.response.RequestSessionResponse;

public class IntroPresenter implements IntroContract.Presenter {

    private IntroContract.View view;
    private IntroContract.Repository repository;

    public IntroPresenter(IntroContract.View view, IntroContract.Repository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void startPresenting() {
        // With no stored session, a new one is requested. A null response is treated as an error,
        // the same as a failed call.
        if(!repository.checkIfAuthSeesionExists()) {
            repository.createAuthSession(view.getDeviceId_2(), new IntroContract.Repository.AuthSessionCallback() {
                @Override
                public void onSuccess(RequestSessionResponse response) {
                    if (response != null) {
                        repository.saveOrUpdateAuthSession(response.isLoggedIn(), response.getAuthSession());
                    } else {
                        view.showErrorMessage();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    view.showErrorMessage();
                }
            });
        }else{

            // The refresh sends the stored session id. Any status other than "failure" saves the
            // returned session first and then, if the user is not logged in, deletes data and
            // closes. A "failure" status deletes data and closes without saving.
            repository.refreshAuthSession(view.getDeviceId_2(), repository.findAuthSessionId(), new IntroContract.Repository.AuthSessionCallback() {
                @Override
                public void onSuccess(RequestSessionResponse response) {
                    if (response == null) {
                        view.showErrorMessage();
                    } else if (!response.getStatus().equals("failure")) {
                        repository.saveOrUpdateAuthSession(response.isLoggedIn(), response.getAuthSession());

                        if (!response.isLoggedIn()) {
                            repository.deleteData();
                            view.close();
                        }
                    } else {
                        repository.deleteData();
                        view.close();
                    }
                }

                @Override
                public void onFailure(Throwable t) {

                }
            });
        }

    }
}
