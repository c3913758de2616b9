/*
 * Builds the physio opening-times request, an access code plus a session object holding the auth
 * id, and returns the API reply as a Single subscribed on the I/O scheduler and observed on the
 * Android main thread.
 */
package com.zentetix.qure.activity.book.physio;

import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.response.OpeningTimesResponse;
import com.zentetix.qure.util.ServiceGenerator;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BookPhysioVisitGateway implements BookPhysioVisitContract.Gateway {
    private QureApi qureApi = ServiceGenerator.createService(QureApi.class);

    @Override
    public Single<OpeningTimesResponse> loadOpeningTimesData(long sessionAuthId) {
        JsonObject jsonBody = new JsonObject();
        JsonObject sessionBody = new JsonObject();

        // Gives {"session": {"id": sessionAuthId}} once added to the outer body.
        sessionBody.addProperty("id", sessionAuthId);

        jsonBody.addProperty("accessCode", "YOUR_ACCESS_CODE");
        jsonBody.add("session", sessionBody);

        // Same action name as the phone gateway; the only difference in the body is that no type
        // field is sent.
        return qureApi
                .getOpeningTimes("GetAsapAvailableTimes", new Gson().toJson(jsonBody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
