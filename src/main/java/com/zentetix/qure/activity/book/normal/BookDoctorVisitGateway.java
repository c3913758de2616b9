/*
 * Loads the doctor's available times from the remote API through a QureApi service built in the
 * constructor. The request is sent as "GetAsapAvailableTimes" with a JSON body built from the
 * session id.
 */
package com.zentetix.qure.activity.book.normal;

import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.response.OpeningTimesResponse;
import com.zentetix.qure.helper.JsonHelper;
import com.zentetix.qure.util.ServiceGenerator;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BookDoctorVisitGateway implements BookDoctorVisitContract.Gateway {

    private QureApi qureApi;

    public BookDoctorVisitGateway() {
        this.qureApi = ServiceGenerator.createService(QureApi.class);
    }

    @Override
    public Single<OpeningTimesResponse> loadOpeningTimesData(long id) {
        // The request runs on the io scheduler and results arrive on the Android main thread, so
        // observers can update views directly.
        return qureApi.getAllTimes("GetAsapAvailableTimes", JsonHelper.getDoctorTimesJson(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
