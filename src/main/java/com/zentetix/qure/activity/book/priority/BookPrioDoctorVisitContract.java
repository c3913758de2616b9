/*
 * Declares the roles of the priority-visit screen. The view is what the presenter drives, and the
 * presenter is what the activity calls. A repository gives the stored session id, and a gateway
 * returns opening times as an RxJava Single.
 */
package com.zentetix.qure.activity.book.priority;

import com.zentetix.qure.data.model.response.OpeningTimesResponse;

import io.reactivex.Single;

public interface BookPrioDoctorVisitContract {

    interface View {
        void setPrioVisitAttributes();
        void setOpeningHintLabel(String priorityMessage);
        void setPrioVisitUI();
        void createAppointmentMorningTime(String morningPremiumTime);
    }

    interface Presenter {
        void presentPrioVisitAttributes();
        void startPresenting();
    }

    interface Repository {
        long getMainSessionId();
    }

    interface Gateway {
        Single<OpeningTimesResponse> loadOpeningTimesData(long sessionId);
    }

}
