/*
 * Forwards startPresenting to the view's init, so the activity builds its pages through this
 * presenter.
 */
package com.zentetix.qure.activity.time;

public class TimePickPresenter implements TimePickContract.Presenter {

    private TimePickContract.View view;

    public TimePickPresenter(TimePickContract.View view) {
        this.view = view;
    }

    @Override
    public void startPresenting() {
        view.init();
    }
}
