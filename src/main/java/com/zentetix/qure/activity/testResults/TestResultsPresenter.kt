/*
 * Coordinates the results screen: startPresenting lets the view set up its UI, and
 * presentTestResults shows the spinner, requests the appointment, and maps the outcome to a filled
 * list or the empty notice.
 */
package com.zentetix.qure.activity.testResults

class TestResultsPresenter(
    private val view: TestResultsContract.View,
    private val interactor: TestResultsContract.Interactor
) : TestResultsContract.Presenter {

    override fun startPresenting() {
        view.initUI()
    }

    override fun presentTestResults() {
        view.showLoadingBar()
        interactor.loadAppointment(view.getAppointmentId(), view.getSessionToken())
            .subscribe({ addAppointmentResponse ->
                view.hideLoadingBar()
                // Only a response whose status is exactly "success" and that carries a non-null
                // result list fills the list; any other status or a missing list shows the empty
                // notice.
                if (addAppointmentResponse != null && addAppointmentResponse.status == "success") {
                    if (addAppointmentResponse.appointment.testResults != null) {
                        val testResults = addAppointmentResponse.appointment.testResults
                        view.setTestResultRecyclerView(testResults)
                    } else {
                        view.showTestResultsEmptyInfo()
                    }
                } else {
                    view.showTestResultsEmptyInfo()
                }
            }, {
                // A failed request also shows the empty notice and hides the spinner.
                view.showTestResultsEmptyInfo()
                view.hideLoadingBar()
            })
    }
}
