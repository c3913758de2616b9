/*
 * Handles onboarding calls made before a user is signed in. It checks a reCAPTCHA answer as an Rx
 * Single, checks a phone number, and requests or refreshes an auth session. Each backend call
 * posts a Gson-built JSON string to a named QureApi method and reports through a callback. The
 * session id is stored in QueryPreferences, where 0 means none, and deleteData empties the Realm
 * opened by the base constructor.
 */
package com.zentetix.qure.interactor;

import android.content.Context;

import com.zentetix.qure.QureApp;
import com.zentetix.qure.data.model.CaptchaResponse;
import com.zentetix.qure.data.model.response.CheckPhoneNumberResponse;
import com.zentetix.qure.data.model.response.RequestSessionResponse;
import com.zentetix.qure.login.intro.IntroContract;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.QueryPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnBoardingActivityInteractor extends BaseInteractor {

    /**
     * Used only to reach QueryPreferences for the stored auth session id.
     */
    private Context context;

    public OnBoardingActivityInteractor(Context context) {
        super();
        this.context = context;
    }

    /**
     * Posts the captcha token and the secret to the verify URL, which the system property
     * qure.siteverify.url can override. The returned Single runs the request on the io scheduler
     * and delivers its result on the main thread once a caller subscribes.
     */
    public Single<CaptchaResponse> checkCaptchaValidation(String recaptchaResponse){
        Map<String, String> recaptchaPayload = new HashMap<>();
        recaptchaPayload.put("response", recaptchaResponse);
        recaptchaPayload.put("secret", "YOUR_RECAPTCHA_SECRET");

        return qureApi.getCaptchaStatus(System.getProperty("qure.siteverify.url", "https://www.google.com/recaptcha/api/siteverify"), recaptchaPayload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the number with the current session id nested as session.id, and routes the reply to
     * exactly one listener method.
     */
    public void checkPhoneNumber(long qureToken, String countryCode, String phoneNumber, OnCheckPhoneNumberFinished listener) {
        JsonObject body = new JsonObject();
        body.addProperty("accessCode", "YOUR_ACCESS_CODE");
        body.addProperty("phone", phoneNumber);
        body.addProperty("countryCode", countryCode);
        JsonObject requestedSession = new JsonObject();
        requestedSession.addProperty("id", qureToken);
        body.add("session", requestedSession);
        qureApi.checkPhoneNumber("CheckPhoneNumber", new Gson().toJson(body))
                .enqueue(new Callback<CheckPhoneNumberResponse>() {
                    @Override
                    public void onResponse(Call<CheckPhoneNumberResponse> call, Response<CheckPhoneNumberResponse> response) {
                        CheckPhoneNumberResponse resp = response.body();
                        // A success status with a verify block chooses login or verification by
                        // isVerified. A failure status means the number was rejected. A null body,
                        // a success without verify, or any other status falls to the default error
                        // message.
                        if (resp != null && resp.getStatus().equals("success") && resp.getVerify() != null) {
                            QureApp.getAnalyticService().trackEnterMobileNumberPage();
                            if (resp.getVerify().isVerified()) {
                                listener.onLoginRequired(resp.getVerify().getPhone());
                            } else {
                                listener.onVerificationRequired(resp.getVerify().getPhone());
                            }
                        } else if (resp != null && resp.getStatus().equals("failure")) {
                            listener.onInvalidPhoneNumber();
                        } else {
                            listener.onError(ErrorUtil.getDefaultErrorFailureMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckPhoneNumberResponse> call, Throwable t) {
                        // Transport failures pass on the throwable's message, which can be null.
                        listener.onError(t.getMessage());
                    }
                });
    }

    public void saveOrUpdateAuthSession(long sessionId) {
        QueryPreferences.setAuthSessionToken(context, sessionId);
    }

    /**
     * Removes every object in this interactor's Realm inside one transaction. Realm instances
     * belong to the thread that opened them, so call this on the thread that built the interactor.
     */
    public void deleteData(){
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
    }

    public long findAuthSessionId() {
        return QueryPreferences.getAuthSessiontoken(context);
    }

    /**
     * A stored value of 0 counts as no session.
     */
    public boolean checkIfAuthSeesionExists() {
        return QueryPreferences.getAuthSessiontoken(context) != 0;
    }

    /**
     * Creates a new session with platform at the top level of the body. The callback receives
     * response.body(), which is null for an HTTP error reply, so it must handle null.
     */
    public void createAuthSession(String deviceId, IntroContract.Repository.AuthSessionCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("accessCode", "YOUR_ACCESS_CODE");
        body.addProperty("deviceId", deviceId);
        body.addProperty("platform", "Android Qured");

        qureApi.requestAuthSession("RequestSession", new Gson().toJson(body))
                .enqueue(new Callback<RequestSessionResponse>() {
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


    /**
     * Unlike createAuthSession, this puts platform inside the session object next to the existing
     * id. The same null-body case reaches the callback.
     */
    public void refreshAuthSession(String deviceId, long authSessionToken, IntroContract.Repository.AuthSessionCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("accessCode", "YOUR_ACCESS_CODE");
        body.addProperty("deviceId", deviceId);
        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("id", authSessionToken);
        requestObject.addProperty("platform", "Android Qured");
        body.add("session", requestObject);

        qureApi.refreshAuthSession("RefreshSession", new Gson().toJson(body))
                .enqueue(new Callback<RequestSessionResponse>() {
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

    /**
     * checkPhoneNumber reports through these three methods or the inherited onError. It never
     * calls onSuccess.
     */
    public interface OnCheckPhoneNumberFinished extends OnNetworkRequestFinished {
        void onLoginRequired(String phone);

        void onVerificationRequired(String phone);

        void onInvalidPhoneNumber();
    }
}
