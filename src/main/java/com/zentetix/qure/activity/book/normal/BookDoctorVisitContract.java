/*
 * Defines the roles of the doctor booking screen. The repository reads local session and patient
 * data, and the gateway loads opening times asynchronously. The presenter drives the flow, and the
 * view receives attribute, label, button-state and UI calls.
 */
package com.zentetix.qure.activity.book.normal;

import com.zentetix.qure.data.model.OpeningTime;
import com.zentetix.qure.data.model.response.OpeningTimesResponse;

import io.reactivex.Single;

import java.util.ArrayList;

public interface BookDoctorVisitContract {

    interface Repository {
        long getMainSessionId();
        boolean checkIfAetna();
    }

    interface Gateway {
        /**
         * Emits one OpeningTimesResponse or an error for the given session id.
         */
        Single<OpeningTimesResponse> loadOpeningTimesData(long sessionId);
    }

    interface Presenter {
        void startPresenting();

        boolean isAetna();

        void presentNormalVisitAttributes();
    }

    interface View {
        void setNormalVisitAttributes();

        void setOpeningHintLabel(String label);

        void lockScheduleTimeButton();

        void unlockScheduleTimeButton();

        void setNormalVisitUI(OpeningTimesResponse response);

        void setPriorityVisitUI(OpeningTimesResponse response);

        void setTomorrowTimes(ArrayList<OpeningTime> tomorrowTimes);
    }
}
