/*
 * Performs the server-side "is this email in use" check. The request body is a JSON string holding
 * an access code, the email and a nested session object with the id. The API call runs on the io
 * scheduler and delivers its result on the Android main thread. The session id comes from
 * preferences through the stored context.
 */
package com.zentetix.qure.login.create_email;

import android.content.Context;

import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.response.EmailInUseResponse;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CreateEmailGateway implements CreateEmailContract.Gateway {

    private Context context;
    private QureApi qureApi;

    public CreateEmailGateway(Context context) {
        this.context = context;
        // One API service is created per gateway and reused for every check.
        this.qureApi = ServiceGenerator.createService(QureApi.class);
    }

    @Override
    public Single<EmailInUseResponse> checkIfEmailExists(String email, long id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("accessCode", "YOUR_ACCESS_CODE");
        jsonObject.addProperty("email", email);
        JsonObject id_obj = new JsonObject();
        id_obj.addProperty("id", id);
        jsonObject.add("session", id_obj);
        // The body is passed as a serialized string, not as an object.
        return qureApi.checkIfEmailExists("CheckEmailInUse", new Gson().toJson(jsonObject))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public long getSessionId() {
        return QueryPreferences.getAuthSessiontoken(context);
    }
}
