/*
 * Declares the physio booking's Gateway, Presenter and View roles; unlike the phone contract, the
 * View stands alone and adds showTimesError, and the Gateway takes only a session id.
 */
package com.zentetix.qure.activity.book.physio;

import com.zentetix.qure.data.model.response.OpeningTimesResponse;

import io.reactivex.Single;

public interface BookPhysioVisitContract {
    interface Gateway {
        /**
         * Takes no doctor id or time type, so the request body carries neither.
         */
        Single<OpeningTimesResponse> loadOpeningTimesData(long sessionAuthId);
    }

    interface Presenter {
        void startPresenting();

        void presentPhysioAttributes();
    }

    interface View {

        void setPhysioUI(OpeningTimesResponse openingTimesResponse);

        void setPhysioAttributes();

        long getSessionAuthId();

        void lockScheduleTimeButton();

        void unlockScheduleTimeButton();

        void showTimesError();

        void setOpeningHintLabel(String openingHintLabel);
    }

}
