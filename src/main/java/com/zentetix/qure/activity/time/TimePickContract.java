/*
 * Pairs the picker screen's view and presenter; Repository declares nothing.
 */
package com.zentetix.qure.activity.time;

public interface TimePickContract {

    interface View {

        void init();
    }

    interface Presenter {

        void startPresenting();
    }

    interface Repository {

    }
}
