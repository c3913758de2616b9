/*
 * Completes sign-up. addUserCall sends the patient, user token, device id and session id as
 * AddUserV2, stores the returned session in Realm and tells the listener. pushToken registers a
 * push token for a session without waiting for the result. Errors reach the listener as a numeric
 * code, with -1 for a missing body or a transport failure.
 */
package com.zentetix.qure.interactor;

import com.zentetix.qure.QureApp;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.User;
import com.zentetix.qure.data.model.request.AddUserV2Request;
import com.zentetix.qure.data.model.response.AddUserV2Response;
import com.zentetix.qure.data.model.response.DefaultResponse;
import com.zentetix.qure.data.model.response.SessionResponse;
import com.zentetix.qure.helper.AetnaHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsAndConditionsActivityInteractor extends BaseInteractor{
    
    public void addUserCall(String deviceId, long sessionId, String userToken, Patient patient, Listener listener) {
        AddUserV2Request reqData = new AddUserV2Request();
        reqData.setPatient(patient);
        reqData.setUserToken(userToken);
        SessionResponse resp = new SessionResponse();
        resp.setId(sessionId);
        reqData.setSessionResponse(resp);
        reqData.setDeviceId(deviceId);
        // When the helper recognises the patient's plan and member ids, the request also carries a
        // company name.
        if(AetnaHelper.checkIfAetnaUser(patient.getPlanId(),patient.getMemberId())){
            reqData.setCompanyName("Aetna");
        }
        qureApi.addUserV2("AddUserV2", new Gson().toJson(reqData)).enqueue(new Callback<AddUserV2Response>() {
            @Override
            public void onResponse(Call<AddUserV2Response> call, Response<AddUserV2Response> response) {
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    User uref = response.body().getSession().getUser();
                    // Opens a separate Realm instance on the callback thread and closes it when
                    // the block ends; the inherited realm field is not used here.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        // The listener and analytics calls run inside the transaction, so an
                        // exception from any of them cancels the write of the session.
                        realm.executeTransaction((r) -> {
                            r.copyToRealm(response.body().getSession());
                            listener.onSuccess(response.body().getSession());
                            QureApp.getAnalyticService().trackSuccesfulSignUp();
                            // Sends the user id, names, creation time, email and username to
                            // analytics, with the two empty strings and false passed as fixed
                            // values.
                            QureApp.getAnalyticService().identify(uref.getId().toString(), uref.getForename(), uref.getSurname(), uref.getCreated().longValue(), uref.getEmail(), "","", false, uref.getUsername());
                        });
                    }
                } else if (response.body() != null) {
                    // Any other status passes the server's error code through unchanged.
                    listener.onError(response.body().getError().getCode());
                } else {
                    listener.onError(-1);
                }
            }

            @Override
            public void onFailure(Call<AddUserV2Response> call, Throwable t) {
                listener.onError(-1);
            }
        });
    }

    public void pushToken(String token, Session session) {
        JsonObject body = new JsonObject();
        body.addProperty("accessCode", "YOUR_ACCESS_CODE");

        JsonObject requestedSession = new JsonObject();
        requestedSession.addProperty("id", session.getId());
        body.add("session", requestedSession);

        JsonObject theToken = new JsonObject();
        // An empty token sends nothing; otherwise the reply and any failure are ignored.
        if(!token.equals("")){
            theToken.addProperty("value", token);
            theToken.addProperty("platform", "android");
            body.add("token", theToken);
            qureApi.setPushToken("SetPushToken", new Gson().toJson(body)).enqueue(new Callback<DefaultResponse>() {
                @Override
                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                }

                @Override
                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                }
            });
        }
    }

    public interface Listener {
        void onSuccess(Session qureToken);

        void onError(long code);
    }
}
