/*
 * Declares the contract for the result details screen, split into a presenter, a view and an
 * interactor. The presenter is driven only by a start call and a dispose call. The view receives
 * the appointment, tracking, status and test-result data and supplies the ids. The interactor
 * fetches the appointment as a one-shot RxJava Single.
 */
package com.zentetix.qure.activity.resultDetails

import com.zentetix.qure.data.model.TestResult
import com.zentetix.qure.data.model.patient.Appointment
import com.zentetix.qure.data.model.response.AddAppointmentResponse
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

interface ResultDetailContract {

    interface Presenter {
        fun startPresenting()
        fun dispose()
    }

    interface View {
        fun setUI()
        fun setResultDetails(appointment: Appointment?)
        fun hideLoading()
        fun close()
        fun getSessionId(): Long
        fun getAppointmentId(): Long
        fun setTrackingUI(outboundTrackingId: String?, inboundTrackingId: String?)
        fun setTestResultsUI(testResult: TestResult?)
        fun setStatus(status: String)
        fun hideStatus()
        fun hideTrackingUI()

        fun showTravelCertificateButton()
        fun hideTravelCertificateButton()
        fun showTestResults()
        fun hideTestResults()

        fun setSwipeRefresh()
    }

    interface Interactor {
        /**
         * Takes the appointment id before the session id; the View supplies both values through
         * getAppointmentId and getSessionId.
         */
        fun loadAppointmentData(appointmentId: Long, sessionId: Long): Single<AddAppointmentResponse>
        /**
         * A CompositeDisposable lets every subscription added to it be cancelled with one clear or
         * dispose call.
         */
        val disposable: CompositeDisposable
    }
}
