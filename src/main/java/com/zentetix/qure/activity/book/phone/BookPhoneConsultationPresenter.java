/*
 * Links the phone view to its gateway: it forwards the attribute setup and runs a single
 * opening-times request per startPresenting call. The schedule button is locked on subscription
 * and unlocked only after a successful response has set the hint label and the phone UI.
 */
package com.zentetix.qure.activity.book.phone;

import com.zentetix.qure.data.model.response.OpeningTimesResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class BookPhoneConsultationPresenter implements BookPhoneConsultationContract.Presenter {
    private BookPhoneConsultationContract.View view;
    private BookPhoneConsultationContract.Gateway gateway;

    public BookPhoneConsultationPresenter(BookPhoneConsultationContract.View view, BookPhoneConsultationContract.Gateway gateway) {
        this.view = view;
        this.gateway = gateway;
    }

    /**
     * Reads the session id and time type from the view at call time, so onCreate's ordering
     * decides which values are sent.
     */
    @Override
    public void startPresenting() {
        gateway.loadOpeningTimesData(view.getSessionAuthId(), null, view.getTimeType())
                .subscribe(new SingleObserver<OpeningTimesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs as soon as the Single is subscribed, before the network reply
                        // arrives.
                        view.lockScheduleTimeButton();
                    }

                    @Override
                    public void onSuccess(OpeningTimesResponse openingTimesResponse) {
                        // The label comes straight from the ASAP message, set before setPhoneUI
                        // wires the click listener.
                        view.setOpeningHintLabel(openingTimesResponse.getAsapMessage());
                        view.setPhoneUI(openingTimesResponse);

                        // Unlocked last, so the time picker can only open once its listener and
                        // data are in place.
                        view.unlockScheduleTimeButton();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void presentPhoneAttributes() {
        view.setPhoneAttributes();
    }
}
