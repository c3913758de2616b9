/*
 * Requests the priority available times for a session id from the server. It returns a Single that
 * does its network work on the IO scheduler and delivers its result on the Android main thread.
 */
package com.zentetix.qure.activity.book.priority;

import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.response.OpeningTimesResponse;
import com.zentetix.qure.util.ServiceGenerator;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BookPrioDoctorVisitGateway implements BookPrioDoctorVisitContract.Gateway {
    private QureApi qureApi = ServiceGenerator.createService(QureApi.class);

    @Override
    public Single<OpeningTimesResponse> loadOpeningTimesData(long sessionId) {
        // Builds the body {"accessCode": ..., "session": {"id": sessionId}}, which Gson turns into
        // a JSON string sent with the action name GetPriorityAvailableTimes.
        JsonObject jsonBody = new JsonObject();
        JsonObject jsonSessionObject = new JsonObject();
        jsonSessionObject.addProperty("id", sessionId);
        jsonBody.addProperty("accessCode", "YOUR_ACCESS_CODE");
        jsonBody.add("session", jsonSessionObject);

        // Nothing is sent until a caller subscribes; subscribeOn keeps the call off the main
        // thread and observeOn lets the subscriber touch views directly.
        return qureApi.getOpeningTimes("GetPriorityAvailableTimes", new Gson().toJson(jsonBody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
