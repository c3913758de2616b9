/*
 * Connects the corona booking view to a gateway that loads opening times. startPresenting and
 * presentCoronaAttributes pass straight through to the view. presentTimes subscribes to a single
 * times request and sets the arrival button's state from the result.
 */
package com.zentetix.qure.activity.book.corona;

import com.zentetix.qure.activity.book.phone.BookPhoneConsultationContract;
import com.zentetix.qure.data.model.response.OpeningTimesResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class CoronaVisitPresenter implements CoronaVisitContract.Presenter {


    private CoronaVisitContract.View view;
    private BookPhoneConsultationContract.Gateway gateway;

    public CoronaVisitPresenter(CoronaVisitContract.View view, BookPhoneConsultationContract.Gateway gateway) {
        this.view = view;
        this.gateway = gateway;
    }

    @Override
    public void startPresenting() {
        view.setUI();
    }

    @Override
    public void presentTimes(String group) {

        // Each call starts a new request with the view's session id, the given group and the
        // view's time type.
        gateway.loadOpeningTimesData(view.getSessionAuthId(), group, view.getTimeType()).subscribe(new SingleObserver<OpeningTimesResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.lockScheduleTimeButton();
            }

            @Override
            public void onSuccess(OpeningTimesResponse response) {
                // The hint is set and the button enabled before setTimes, which wires the arrival
                // field's click listener to this response's times.
                view.setOpeningHintLabel();
                view.unlockScheduleTimeButton();
                view.setTimes(response);
            }

            @Override
            public void onError(Throwable e) {
                // No times arrived, so the button stays locked; the user is told why.
                view.showTimesError();
            }
        });
    }

    @Override
    public void presentCoronaAttributes() {
        view.setCoronaAttributes();
    }
}
