/*
 * Declares the phone booking's three roles: a Gateway returning opening times as an RxJava Single,
 * a Presenter the activity drives, and a View (extending BaseBookView) that the presenter updates.
 */
package com.zentetix.qure.activity.book.phone;

import com.zentetix.qure.activity.book.BaseBookView;
import com.zentetix.qure.data.model.response.OpeningTimesResponse;

import io.reactivex.Single;

public interface BookPhoneConsultationContract {
    interface Gateway {
        /**
         * The presenter passes null for doctorId, and the shown gateway leaves it out of the
         * request body.
         */
        Single<OpeningTimesResponse> loadOpeningTimesData(long sessionAuthId, String doctorId, String timeType);
    }

    interface Presenter {
        void startPresenting();

        void presentPhoneAttributes();
    }

    interface View extends BaseBookView {
        void setPhoneUI(OpeningTimesResponse openingTimesResponse);

        void setPhoneAttributes();

        long getSessionAuthId();

        void lockScheduleTimeButton();

        void unlockScheduleTimeButton();

        void setOpeningHintLabel(String openingHintLabel);
    }
}
