/*
 * Sets the terms between the corona booking screen and its presenter: the presenter drives setup
 * and time loading, and the view shows the results and supplies the session id and the time type.
 */
package com.zentetix.qure.activity.book.corona;

import com.zentetix.qure.activity.book.BaseBookView;
import com.zentetix.qure.data.model.response.OpeningTimesResponse;

public interface CoronaVisitContract {

    interface Presenter {

        void startPresenting();

        void presentCoronaAttributes();

        /**
         * The argument is the group sent with the opening-times request; callers pass a group such
         * as phlebotomy, or null.
         */
        void presentTimes(String timeType);
    }

    interface View extends BaseBookView {

        void setUI();

        void setTimes(OpeningTimesResponse openingTimesResponse);

        void setCoronaAttributes();

        void setOpeningHintLabel();

        long getSessionAuthId();

        void lockScheduleTimeButton();

        void unlockScheduleTimeButton();

        void showTimesError();
    }

    interface Gateway {

    }
}
