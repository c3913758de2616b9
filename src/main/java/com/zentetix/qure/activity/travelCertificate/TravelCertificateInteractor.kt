/*
 * Builds JSON request bodies for the server's generate and list-downloads calls and then fetches
 * the generated file itself. The two Rx calls run on the io scheduler and deliver their result on
 * the Android main thread, so subscribers can touch views directly. loadTravelCertificate instead
 * returns a Retrofit Call made with a cookie-carrying service, which the caller enqueues.
 */
package com.zentetix.qure.activity.travelCertificate

import com.zentetix.qure.data.QureApi
import com.zentetix.qure.data.model.response.GenerateDownloadResponse
import com.zentetix.qure.data.model.response.GetDownloadResponse
import com.zentetix.qure.util.ServiceGenerator
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Call

class TravelCertificateInteractor : TravelCertificateContract.Interactor {

    /**
     * Each Rx subscription made through this class is added here when it is subscribed.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    /**
     * Created once, on the first Rx request.
     */
    private val service: QureApi by lazy {
        ServiceGenerator.createService(QureApi::class.java)
    }

    override fun getTravelCertificate(sessionId: Long): Single<GetDownloadResponse> {
        val parameters = JsonObject()

        val session = JsonObject()
        session.addProperty("id", sessionId)

        // One item, newest first by creation time, so the presenter's downloads[0] is the most
        // recently generated download.
        val pagerContext = JsonObject()
        pagerContext.addProperty("start", 0L)
        pagerContext.addProperty("count", 1L)
        pagerContext.addProperty("sortBy", "created")
        pagerContext.addProperty("sortDirection", "descending")

        parameters.addProperty("accessCode", "YOUR_ACCESS_CODE")
        parameters.add("session", session)
        parameters.add("pager", pagerContext)

        // The operation name goes as the first argument, next to the parameters serialized as a
        // JSON string.
        return service.getGeneratedDownloadRX("GetGeneratedDownloads", Gson().toJson(parameters))
                .doOnSubscribe { disposable.add(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun generateTravelCertificate(sessionId: Long, appointmentId: Long, pdfType: String): Single<GenerateDownloadResponse> {
        val parameters = JsonObject()
        parameters.addProperty("accessCode", "YOUR_ACCESS_CODE")

        val session = JsonObject()
        session.addProperty("id", sessionId)
        // The archived flag is sent as the string "false", not a JSON boolean.
        session.addProperty("archived", "false")
        session.addProperty("platform", "CMS")

        val downloads = JsonObject()
        downloads.addProperty("archived", "false")
        // Type "invoice" and appointment 42 give "invoice/query/42".
        downloads.addProperty("parameters", pdfType + "/query/" + appointmentId)

        parameters.add("session", session)
        parameters.add("download", downloads)

        return service.generateDownloadRX("GenerateDownload", Gson().toJson(parameters))
                .doOnSubscribe { disposable.add(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun loadTravelCertificate(travelCertificateEndpoint: String): Call<ResponseBody> {
        // A new cookie-carrying service is built for every call.
        return ServiceGenerator.createServiceWithCookie(QureApi::class.java).downloadProforma(travelCertificateEndpoint)
    }
}
