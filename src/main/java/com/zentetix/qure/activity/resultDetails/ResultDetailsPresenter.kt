/*
 * Drives the result details screen. It prepares the view, asks the interactor for the appointment
 * using the ids the view supplies, and then shows or hides the result, status, travel certificate
 * and tracking parts based on the first test result. A null response, a null appointment or any
 * error hides the loading indicator and closes the screen. dispose releases the interactor's
 * subscriptions.
 */
package com.zentetix.qure.activity.resultDetails

import com.zentetix.qure.data.model.TestResult

class ResultDetailsPresenter(private val view: ResultDetailContract.View, private val interactor: ResultDetailContract.Interactor) :
        ResultDetailContract.Presenter {


    override fun startPresenting() {

        view.setUI()

        interactor.loadAppointmentData(view.getAppointmentId(),view.getSessionId())
                .subscribe(
                        { data ->

                    if (data != null && data.appointment != null){

                        view.hideLoading()
                        view.setResultDetails(data.appointment)

                    if (data.appointment.testResults != null) {

                    // Only the first result is used. An empty list yields null, which leaves the
                    // status, result and tracking UI untouched.
                    var testResult: TestResult? = data.appointment.testResults.firstOrNull()


                    if (testResult != null){

                        if (testResult.status == "verified"){
                            view.hideStatus()
                            // travelCertificate is a nullable Boolean, so it is checked for null
                            // first. When it is false, the button is not shown here.
                            if (data.appointment.travelCertificate != null && data.appointment.travelCertificate)
                                view.showTravelCertificateButton()
                            view.setTestResultsUI(testResult)
                            view.showTestResults()
                        } else {
                            view.setStatus(testResult.status)
                            view.hideTestResults()
                            view.hideTravelCertificateButton()
                        }

                        // The tracking UI is set when at least one of the two ids is present; the
                        // other id may still be passed on as null.
                        if (testResult.inboundTrackingId == null && testResult.outboundTrackingId == null) {
                            view.hideTrackingUI()
                        } else {
                            view.setTrackingUI(testResult.inboundTrackingId, testResult.outboundTrackingId)
                        }

                    }
                    }
                    } else {
                        view.hideLoading()
                        view.close()
                    }

                },
                {
                    err ->
                    view.hideLoading()
                    view.close()
                })

        // This runs right after subscribing, so it happens before the asynchronous response
        // arrives.
        view.setSwipeRefresh()

    }


    override fun dispose() {
        // Skips disposing when nothing was ever added or the composite is already disposed. After
        // disposal, RxJava disposes any later additions immediately.
        if (interactor.disposable.size() > 0 && !interactor.disposable.isDisposed) {
            interactor.disposable.dispose()
        }
    }

}
