/*
 * Defines the three roles of the test results screen: the view renders and supplies ids, the
 * presenter drives loading, and the interactor fetches an appointment as an RxJava Single and can
 * drop pending requests.
 */
package com.zentetix.qure.activity.testResults

import com.zentetix.qure.data.model.TestResult
import com.zentetix.qure.data.model.response.AddAppointmentResponse

import io.reactivex.Single

interface TestResultsContract {

    interface View {

        fun initUI()
        fun showLoadingBar()
        fun hideLoadingBar()
        fun setTestResultRecyclerView(testResults: List<TestResult>)
        fun showTestResultsEmptyInfo()
        fun getAppointmentId(): Long
        fun getSessionToken(): Long

    }

    interface Presenter {
        fun startPresenting()
        fun presentTestResults()

    }

    interface Interactor {
        fun loadAppointment(appointmentId: Long, sessionToken: Long): Single<AddAppointmentResponse>
        fun dispose()
    }
}
