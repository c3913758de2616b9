/*
 * Ties together the activity (View), the presenter and the interactor: the presenter pulls request
 * inputs from View getters, calls the Interactor for network work, and pushes results back through
 * View setters.
 */
package com.zentetix.qure.activity.travelCertificate

import com.zentetix.qure.data.model.response.GenerateDownloadResponse
import com.zentetix.qure.data.model.response.GetDownloadResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Call

interface TravelCertificateContract {
    interface View {
        fun setUI()
        fun getSessionId(): Long
        fun getAppointmentId(): Long
        fun getPDFType(): String
        fun showTravelCertificate(responseBody: ResponseBody)
        fun hideLoading()
        fun showSavePrintButtons()
        fun moveBack()
        fun showErrorMessage()
        fun setTravelCertificateTitle()
        fun setTestResultsTitle()
        fun setInvoiceTitle()
    }

    interface Presenter {
        fun startPresenting()
    }

    interface Interactor {
        /**
         * Asks the server to build the document; the pdfType string also picks the title.
         */
        fun generateTravelCertificate(sessionId: Long, appointmentId: Long, pdfType: String): Single<GenerateDownloadResponse>
        fun getTravelCertificate(sessionId: Long): Single<GetDownloadResponse>
        /**
         * Returns an unstarted call, so the caller decides when it runs.
         */
        fun loadTravelCertificate(travelCertificateEndpoint: String): Call<ResponseBody>
    }
}
