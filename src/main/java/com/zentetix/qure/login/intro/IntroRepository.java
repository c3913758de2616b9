/*
 * Keeps the auth session for the intro flow by storing sessions in the default Realm and mirroring
 * the session id into preferences, where a value of 0 is treated as no session. createAuthSession
 * and refreshAuthSession post JSON bodies through QureApi asynchronously. They hand the response
 * body, or the failure, to the caller's AuthSessionCallback. The Realm instance is opened once in
 * the constructor and shared by the storage methods.
 */
package com.zentetix.qure.login.intro;

import android.content.Context;

import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.AuthSession;
import com.zentetix.qure.data.model.response.RequestSessionResponse;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntroRepository implements IntroContract.Repository{

    private QureApi qureApi;
    private Context context;
    private Realm realm;

    public IntroRepository(Context context) {
        this.context = context;
        this.qureApi = ServiceGenerator.createService(QureApi.class);
        // Realm instances are bound to the thread that opens them, so the storage methods must run
        // on the thread that constructed this repository.
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void saveOrUpdateAuthSession(boolean exists, AuthSession authSession) {
        // insertOrUpdate replaces any stored AuthSession with the same primary key, so saving the
        // same session twice keeps a single object.
        realm.executeTransaction(realm -> realm.insertOrUpdate(authSession));
        // The token the later screens send (and onboarding refreshes) is this same session.
        QueryPreferences.setAuthSessionToken(context, authSession.getId());
    }

    @Override
    public void deleteData() {
        // Removes every object of every Realm model, not only auth sessions; the preference token
        // is left as it is, so checkIfAuthSeesionExists can still return true afterwards.
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
    }

    @Override
    public long findAuthSessionId() {
        return QueryPreferences.getAuthSessiontoken(context);
    }

    @Override
    public boolean checkIfAuthSeesionExists() {
        // Any nonzero id counts as an existing session; 0 means none.
        return QueryPreferences.getAuthSessiontoken(context) != 0;
    }

    @Override
    public void createAuthSession(String deviceId, AuthSessionCallback callback) {
        JsonObject root = new JsonObject();
        root.addProperty("accessCode", "YOUR_ACCESS_CODE");
        root.addProperty("deviceId", deviceId);
        root.addProperty("platform", "Android Qured");

        // The body goes out as a JSON string; enqueue returns at once and the callback fires
        // later.
        String jsonString = new Gson().toJson(root);
        qureApi.requestAuthSession("RequestSession", jsonString).enqueue(new Callback<RequestSessionResponse>() {
            @Override
            public void onResponse(Call<RequestSessionResponse> call, Response<RequestSessionResponse> response) {
                // Retrofit's body() is null when the HTTP status is not successful, so onSuccess
                // can receive null and callers must check for it.
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<RequestSessionResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void refreshAuthSession(String deviceId, long authSessionToken, AuthSessionCallback callback) {
        JsonObject root = new JsonObject();

        // Access Code
        root.addProperty("accessCode", "YOUR_ACCESS_CODE");

        // Device ID
        root.addProperty("deviceId", deviceId);

        // AuthSession
        JsonObject session = new JsonObject();
        // Unlike the create request, the refresh nests the existing session id and the platform
        // inside a session object.
        session.addProperty("id", authSessionToken);
        session.addProperty("platform", "Android Qured");
        root.add("session", session);

        String jsonString = new Gson().toJson(root);
        qureApi.refreshAuthSession("RefreshSession", jsonString).enqueue(new Callback<RequestSessionResponse>() {
            @Override
            public void onResponse(Call<RequestSessionResponse> call, Response<RequestSessionResponse> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<RequestSessionResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }
}
