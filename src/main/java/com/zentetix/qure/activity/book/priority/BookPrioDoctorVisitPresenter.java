/*
 * Drives the priority-visit view. presentPrioVisitAttributes only asks the view to set its booking
 * fields. startPresenting reads the session id from the repository and loads opening times through
 * the gateway. On success it pushes the priority message, the UI styling and the time index to the
 * view, in that order.
 */
package com.zentetix.qure.activity.book.priority;

import com.zentetix.qure.data.model.response.OpeningTimesResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class BookPrioDoctorVisitPresenter implements BookPrioDoctorVisitContract.Presenter {
    private BookPrioDoctorVisitContract.View view;
    private BookPrioDoctorVisitContract.Gateway gateway;
    private BookPrioDoctorVisitContract.Repository repository;

    public BookPrioDoctorVisitPresenter(BookPrioDoctorVisitContract.View view, BookPrioDoctorVisitContract.Gateway gateway,
            BookPrioDoctorVisitContract.Repository repository) {
        this.view = view;
        this.gateway = gateway;
        this.repository = repository;
    }

    @Override public void presentPrioVisitAttributes() {
        view.setPrioVisitAttributes();
    }

    @Override public void startPresenting() {
        // The session id is read synchronously on the calling thread before the request is built.
        gateway.loadOpeningTimesData(repository.getMainSessionId()).subscribe(new SingleObserver<OpeningTimesResponse>() {
            @Override public void onSubscribe(Disposable d) {

            }

            @Override public void onSuccess(OpeningTimesResponse openingTimesResponse) {
                // Callbacks arrive on the main thread because the gateway applies observeOn, so
                // the view can update widgets here.
                view.setOpeningHintLabel(openingTimesResponse.getPriorityMessage());
                view.setPrioVisitUI();
                view.createAppointmentMorningTime(openingTimesResponse.getTimeIndex());
            }

            @Override public void onError(Throwable e) {
            }
        });
    }
}
