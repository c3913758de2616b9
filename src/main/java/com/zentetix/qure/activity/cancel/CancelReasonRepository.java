/*
 * Sends the cancel request through the API and keeps the local Realm copy of appointments in step
 * with the reply. One Realm instance is opened in the constructor and shared by every method until
 * dispose closes it, so dispose must come last. The request's Disposable is kept so dispose can
 * stop a pending call. Network work runs on the IO scheduler and callbacks arrive on the main
 * thread.
 */
package com.zentetix.qure.activity.cancel;

import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.patient.Appointment;
import com.zentetix.qure.data.model.response.AddAppointmentResponse;
import com.zentetix.qure.helper.JsonHelper;
import com.zentetix.qure.util.ServiceGenerator;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

public class CancelReasonRepository implements CancelReasonContract.Repository {

    private Realm realm;
    private QureApi qureApi;
    private Disposable disposable;

    public CancelReasonRepository() {
        qureApi = ServiceGenerator.createService(QureApi.class);
        realm = Realm.getDefaultInstance();
    }

    @Override
    public Boolean checkIfAppointmentExists(Long appointmentId) {
        realm.beginTransaction();
        // findFirst returns null when no stored appointment has this id, giving false.
        Appointment appointment = realm.where(Appointment.class).equalTo("id", appointmentId).findFirst();

        Boolean result = appointment != null;
        realm.commitTransaction();

        return result;
    }

    @Override
    public void removeAppointment(Long appointmentId) {
        realm.beginTransaction();
        // findAll plus deleteAllFromRealm removes every row with this id, so duplicates go as
        // well; Realm requires this inside the open write transaction.
        RealmResults<Appointment> appointments = realm.where(Appointment.class).equalTo("id", appointmentId).findAll();
        appointments.deleteAllFromRealm();
        realm.commitTransaction();
    }

    @Override
    public void cancelAppointment(String reason, Long appointmentId, Long sessionTokenId, CancelCallback cancelCallback) {
        // JsonHelper builds the body from the appointment id, session token and reason, which is
        // sent with the action name UpdateAppointment.
        qureApi.updateAppointmentRX("UpdateAppointment", JsonHelper.cancelAppointmentRequest(appointmentId,
                sessionTokenId, reason))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<AddAppointmentResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so dispose can stop the call if the screen goes away before the
                        // reply.
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(AddAppointmentResponse appointmentResponse) {
                        // The response is passed on even when its status is not success; the
                        // presenter tells the cases apart.
                        cancelCallback.onCancel(appointmentResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No reply: the presenter reports it as error code 0.
                        cancelCallback.onCancel(null);
                    }
                });
    }

    @Override
    public void saveAppointment(Appointment appointment, SaveCallback saveCallback) {
        realm.beginTransaction();
        // executeTransactionAsync copies the appointment using a background Realm, then calls
        // saveCallback.onSuccess on this thread once that write has committed.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(appointment);
            }
        }, saveCallback::onSuccess);
        realm.commitTransaction();
    }

    @Override
    public void dispose() {
        // no request may have been started yet
        if(disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Skips closing when the Realm is already closed, so a repeated dispose does not fail
        // here.
        if (!realm.isClosed()) {
            realm.close();
        }
    }
}
