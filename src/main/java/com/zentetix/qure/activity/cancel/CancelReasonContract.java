/*
 * Declares the cancellation screen's view, presenter and repository roles. The repository reports
 * back through two callbacks: CancelCallback hands over the server response, and SaveCallback
 * signals that the appointment has been written locally. The view supplies the session token and
 * appointment id, and it exposes calls to show or hide the free-text reason field.
 */
package com.zentetix.qure.activity.cancel;

import com.zentetix.qure.data.model.patient.Appointment;
import com.zentetix.qure.data.model.response.AddAppointmentResponse;

public interface CancelReasonContract {

    interface View {
        Long getSessionTokenId();

        Long getAppointmentId();

        void resetAppointmentIdPreferences();

        void createProgressDialog();

        void showProgressDialog();

        void hideProgressDialog();

        void navigateToMain();

        void setToolbarTitle();

        void setSpinner();

        void setReasonInputField();

        void removeReasonInputField(String reason);

        void showEmptyReasonError();

        void showRequestError(long responseErrorCode);
    }

    interface Presenter {
        void startPresenting();

        void presentCancelAppointment(String reason);

        void presentDispose();

        void presentReasonInputField(String cancellationReason);
    }

    interface Repository {
        /**
         * The reply arrives through cancelCallback rather than a return value, so callers continue
         * inside the callback.
         */
        void cancelAppointment(String reason, Long appointmentId, Long sessionTokenId, CancelCallback cancelCallback);

        Boolean checkIfAppointmentExists(Long appointmentId);

        void removeAppointment(Long appointmentId);

        void saveAppointment(Appointment appointment, SaveCallback saveCallback);

        /**
         * Ends the repository's use: it stops any pending request and releases local storage.
         */
        void dispose();

        interface CancelCallback {
            void onCancel(AddAppointmentResponse appointmentResponse);
        }

        interface SaveCallback {
            void onSuccess();
        }
    }
}
