/*
 * Drives the document screen: it sets up the view and its title, asks the server to generate the
 * document, then polls the newest generated download until it has a URL. When a URL appears, the
 * file is downloaded and handed to the view, along with the save and print buttons. Every failure
 * path hides loading, closes the screen and shows the error toast. count limits the polling.
 */
package com.zentetix.qure.activity.travelCertificate

import com.zentetix.qure.data.model.patient.Download
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.TimeUnit

class TravelCertificatePresenter(private val view: TravelCertificateContract.View,
                                 private val interactor: TravelCertificateContract.Interactor) : TravelCertificateContract.Presenter {

    /**
     * Number of retries scheduled so far; it is never reset, so it spans the presenter's lifetime.
     */
    private var count: Int = 0

    override fun startPresenting() {
        view.setUI()

        // "travelcertificate" and "invoice" get their own titles, and any other type falls back to
        // the test results title.
        if (view.getPDFType() == "travelcertificate") {
            view.setTravelCertificateTitle()
        } else if (view.getPDFType() == "invoice") {
            view.setInvoiceTitle()
        } else {
            view.setTestResultsTitle()
        }

        interactor.generateTravelCertificate(view.getSessionId(), view.getAppointmentId(), view.getPDFType())
                .subscribe({
                    // A null response or any status other than "success" shows the error and
                    // moves back.
                    if (it != null && it.status == "success") {
                        loadTravelCertificate()
                    } else {
                        view.hideLoading()
                        view.moveBack()
                        view.showErrorMessage()
                    }
                }, { _ ->
                    view.hideLoading()
                    view.moveBack()
                    view.showErrorMessage()
                })
    }

    private fun loadTravelCertificate() {
        interactor.getTravelCertificate(view.getSessionId())
                .subscribe({
                    // count rises once per retry, so after seven retries the eighth response gives
                    // up, about seven seconds of waiting in all.
                    if (count >= 7) {
                        view.hideLoading()
                        view.moveBack()
                        view.showErrorMessage()
                        return@subscribe
                    }

                    if (it != null && it.downloads != null) {
                        // With the pager's descending sort, the first entry is the newest
                        // download.
                        val download: Download = it.downloads.get(0)

                        if (download.url != null) {
                            val url = download.url
                            interactor.loadTravelCertificate(url).enqueue(object : Callback<ResponseBody> {
                                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                                    // Loading is hidden on any HTTP response, whether or not a
                                    // body arrived.
                                    view.hideLoading()

                                    if (response.body() != null) {
                                        view.showTravelCertificate(response.body()!!)
                                        view.showSavePrintButtons()
                                    } else {
                                        view.moveBack()
                                        view.showErrorMessage()
                                    }
                                }

                                // A failed download counts as another poll attempt and retries
                                // through the same polling path.
                                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                    pollAgain()
                                    count++
                                }
                            })
                            // Returns so the retry below is not also scheduled while the download
                            // is in flight.
                            return@subscribe
                        }
                    }

                    // Reached when there are no downloads yet or the newest has no URL; count is
                    // raised before the one-second timer fires.
                    pollAgain()
                    count++
                }, { _ ->
                    view.hideLoading()
                    view.moveBack()
                    view.showErrorMessage()
                })
    }

    /**
     * The timer fires off the main thread, so observeOn brings the next poll back to the main
     * thread, where the count check and view calls run.
     */
    private fun pollAgain() {
        // Give the server time to generate the document before polling again
        Completable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loadTravelCertificate() }
    }
}
