/*
 * Connects the physio view to its gateway: it forwards attribute setup and, on each
 * startPresenting call, locks the schedule button, fetches opening times, and picks the hint label
 * from the response. A successful response sets the label, then the physio UI, then unlocks the
 * button, while a failure shows an error and leaves the button locked.
 */
package com.zentetix.qure.activity.book.physio;

import com.zentetix.qure.data.model.OpeningTime;
import com.zentetix.qure.data.model.response.OpeningTimesResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class BookPhysioVisitPresenter implements BookPhysioVisitContract.Presenter {
    private BookPhysioVisitContract.View view;
    private BookPhysioVisitContract.Gateway gateway;

    public BookPhysioVisitPresenter(BookPhysioVisitContract.View view, BookPhysioVisitContract.Gateway gateway) {
        this.view = view;
        this.gateway = gateway;
    }

    /**
     * Reads the session id from the view when called, which onCreate does only after
     * super.onCreate.
     */
    @Override
    public void startPresenting() {
        gateway.loadOpeningTimesData(view.getSessionAuthId())
                .subscribe(new SingleObserver<OpeningTimesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Fires before the reply, so the arrival time cannot be opened without
                        // data.
                        view.lockScheduleTimeButton();
                    }

                    @Override
                    public void onSuccess(OpeningTimesResponse openingTimesResponse) {
                        // With today's times present, the label is the first real slot: for
                        // example, today ["ASAP", "14:20"] gives "14:20", while today ["ASAP"]
                        // falls back to tomorrow's first time.
                        if (openingTimesResponse.getTodayOpeningTimes() != null) {
                            // Requires today's list to have at least one element and tomorrow's
                            // list to have one when the else branch is taken.
                            if (((OpeningTime) openingTimesResponse.getTodayOpeningTimes().get(0)).getTime().equals("ASAP") && openingTimesResponse.getTodayOpeningTimes().size() > 1) {
                                view.setOpeningHintLabel(((OpeningTime) openingTimesResponse.getTodayOpeningTimes().get(1)).getTime());
                            } else {
                                view.setOpeningHintLabel(((OpeningTime) openingTimesResponse.getTomorrowOpeningTimes().get(0)).getTime());
                            }
                        } else {
                            // With no list for today, the server's ASAP message is used, and the
                            // activity still tries to parse it unless it contains "tomorrow".
                            view.setOpeningHintLabel(openingTimesResponse.getAsapMessage());
                        }
                        // The label is set before the UI, so appointmentTimeInMillis is already
                        // updated when the click listener is wired.
                        view.setPhysioUI(openingTimesResponse);

                        view.unlockScheduleTimeButton();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No times arrived, so the button stays locked; the user is told why.
                        view.showTimesError();
                    }
                });
    }

    @Override
    public void presentPhysioAttributes() {
        // Just forwards the call so the view sets its physio fields before its own super.onCreate.
        view.setPhysioAttributes();
    }
}
