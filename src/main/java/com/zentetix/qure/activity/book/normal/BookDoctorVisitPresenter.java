/*
 * Connects the doctor booking view to its data sources. startPresenting reads the session id from
 * the repository and passes it to the gateway. It subscribes to the opening-times result: the
 * view's time button is disabled on subscribe and re-enabled only after a "success" response has
 * set the hint and the visit UI. presentNormalVisitAttributes and isAetna pass straight through to
 * the view and the repository.
 */
package com.zentetix.qure.activity.book.normal;

import com.zentetix.qure.data.model.response.OpeningTimesResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class BookDoctorVisitPresenter implements BookDoctorVisitContract.Presenter {

    private BookDoctorVisitContract.Gateway gateway;
    private BookDoctorVisitContract.Repository repository;
    private BookDoctorVisitContract.View view;

    public BookDoctorVisitPresenter(BookDoctorVisitContract.View view, BookDoctorVisitContract.Gateway gateway, BookDoctorVisitContract.Repository repository) {
        this.view = view;
        this.gateway = gateway;
        this.repository = repository;
    }

    @Override
    public void startPresenting() {
        // The Disposable is not kept, so the request is not cancelled when the screen closes.
        gateway.loadOpeningTimesData(repository.getMainSessionId()).subscribe(new SingleObserver<OpeningTimesResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.lockScheduleTimeButton();
            }

            @Override
            public void onSuccess(OpeningTimesResponse openingTimesResponse) {
                // Any status other than "success" leaves the time button disabled and the visit UI
                // unset.
                if (openingTimesResponse.getStatus().equals("success")) {

                    view.setOpeningHintLabel(openingTimesResponse.getAsapMessage());

                    // The UI is configured before the button is re-enabled, so a tap always finds
                    // the listener set.
                    view.setNormalVisitUI(openingTimesResponse);

                    view.unlockScheduleTimeButton();
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void presentNormalVisitAttributes() {
        view.setNormalVisitAttributes();
    }

    @Override
    public boolean isAetna() {
        return repository.checkIfAetna();
    }
}
