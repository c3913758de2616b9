/*
 * Checks the reason, sends the cancel request through the repository and routes the outcome to the
 * view. A successful response replaces the local copy of the appointment with the server's
 * version, then resets the stored id and navigates to main. A non-success status or a missing
 * response shows an error instead. The presenter also decides whether the screen shows the
 * free-text field or uses a fixed reason.
 */
package com.zentetix.qure.activity.cancel;

import android.text.TextUtils;

import com.zentetix.qure.data.model.response.AddAppointmentResponse;

public class CancelReasonPresenter implements CancelReasonContract.Presenter {
    private CancelReasonContract.View view;
    private CancelReasonContract.Repository repository;

    public CancelReasonPresenter(CancelReasonContract.View view,
            CancelReasonContract.Repository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void startPresenting() {
        view.setToolbarTitle();
        view.createProgressDialog();
        view.setSpinner();
    }

    @Override
    public void presentCancelAppointment(String reason) {
        // Empty only while "Other" is chosen and nothing is typed; a whitespace-only reason such
        // as "  " passes this check.
        if(reason.isEmpty()){
            view.showEmptyReasonError();
            return;
        }

        // The dialog stays up until the callback runs, whatever the outcome.
        view.showProgressDialog();
        repository.cancelAppointment(reason, view.getAppointmentId(), view.getSessionTokenId(),
                appointmentResponse -> {
                    view.hideProgressDialog();
                    // Null is what the repository delivers when the request failed, and it is
                    // reported as error code 0.
                    if (appointmentResponse != null) {
                        // TextUtils.equals accepts a null status and treats it as not equal, so
                        // that case takes the error branch.
                        if(TextUtils.equals(appointmentResponse.getStatus(), "success")) {
                            Long appointmentId = appointmentResponse.getAppointment().getId();
                            // The local record is deleted and saved again from the response only
                            // if it already exists; otherwise the dialog is hidden and the screen
                            // stays as it is.
                            if (repository.checkIfAppointmentExists(appointmentId)) {
                                repository.removeAppointment(appointmentId);

                                // Navigation waits for the asynchronous save to complete.
                                repository.saveAppointment(appointmentResponse.getAppointment(), () -> {
                                    view.resetAppointmentIdPreferences();
                                    view.navigateToMain();
                                });
                            }
                        } else {
                            view.showRequestError(appointmentResponse.getError().getCode());
                        }
                    } else {
                        view.showRequestError(0);
                    }
                });
    }

    @Override
    public void presentDispose() {
        repository.dispose();
    }

    @Override
    public void presentReasonInputField(String cancellationReason) {
        // Exact, case-sensitive match on "Other", the last spinner entry.
        if(cancellationReason.equals("Other")){
            view.setReasonInputField();
        }else {
            view.removeReasonInputField(cancellationReason);
        }
    }

}
