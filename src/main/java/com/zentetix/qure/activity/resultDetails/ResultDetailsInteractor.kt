/*
 * Builds a request that names one appointment and one session, serializes it to JSON with Gson and
 * sends it through the API service as a GetAppointment call. The returned Single does its work on
 * the IO scheduler and delivers results on the Android main thread. Each subscription is recorded
 * in the shared CompositeDisposable, so the presenter can cancel it later.
 */
package com.zentetix.qure.activity.resultDetails

import com.zentetix.qure.data.QureApi
import com.zentetix.qure.data.model.Session
import com.zentetix.qure.data.model.patient.Appointment
import com.zentetix.qure.data.model.request.AddAppointmentRequest
import com.zentetix.qure.data.model.response.AddAppointmentResponse
import com.zentetix.qure.util.ServiceGenerator
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ResultDetailsInteractor : ResultDetailContract.Interactor {

    override val disposable = CompositeDisposable()

    /**
     * The service is built lazily, on the first load rather than when the interactor is
     * constructed.
     */
    private val service: QureApi by lazy { ServiceGenerator.createService(QureApi::class.java) }

    /**
     * Loads the appointment with the given id for the given session.
     * @param appointmentId
     * @param sessionId
     * @return the appointment response, observed on the main thread
     */
    override fun loadAppointmentData(appointmentId:Long, sessionId: Long) : Single<AddAppointmentResponse> {
        var request = AddAppointmentRequest()
        var appointment = Appointment()
        appointment.id = appointmentId
        request.appointment = appointment
        var session = Session()
        session.id = sessionId
        request.session = session
        return service.getAppointmentRX("GetAppointment", Gson().toJson(request))
                .doOnSubscribe {
                    // Recording the subscription when it starts lets a later dispose of the
                    // composite cancel a request that is still in flight.
                    disposable.add(it)
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())


    }

}
