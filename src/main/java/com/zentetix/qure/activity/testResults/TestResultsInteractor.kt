/*
 * Fetches one appointment from the backend for the results screen. loadAppointment wraps the
 * appointment id and session token in a request and serializes it to JSON. It returns the call as
 * a Single that runs on the io scheduler and delivers on the Android main thread. Each
 * subscription is recorded so dispose can cancel it.
 */
package com.zentetix.qure.activity.testResults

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

class TestResultsInteractor : TestResultsContract.Interactor {
    private val disposable = CompositeDisposable()
    /**
     * The API service is created only when the first load runs.
     */
    private val service by lazy {
        ServiceGenerator.createService(QureApi::class.java)
    }

    override fun loadAppointment(appointmentId: Long, sessionToken: Long): Single<AddAppointmentResponse> {
        val addAppointmentRequest = AddAppointmentRequest()
        val appointmentArg = Appointment()
        appointmentArg.id = appointmentId
        addAppointmentRequest.appointment = appointmentArg
        val session = Session()
        session.id = sessionToken
        addAppointmentRequest.session = session

        return service.getAppointmentRX("GetAppointment", Gson().toJson(addAppointmentRequest))
            .doOnSubscribe {
                disposable.add(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun dispose() {
        // clear cancels tracked subscriptions but leaves the container usable for later loads.
        disposable.clear()
    }

}
