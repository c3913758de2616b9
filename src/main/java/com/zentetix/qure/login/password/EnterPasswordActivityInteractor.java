/*
 * Talks to the backend for the password step. login builds a JSON body with the mobile number as
 * username, the password, the device id and the auth session id, and sends it through the
 * inherited qureApi. It reports to a Listener: a success status yields the Session after analytics
 * calls, any other status or a missing body yields onLoginError, and a transport failure yields
 * onError. pushToken registers the push token for a session and reports nothing back.
 * findAuthSessionId reads the first AuthSession from the inherited Realm.
 */
package com.zentetix.qure.login.password;

import com.zentetix.qure.QureApp;
import com.zentetix.qure.data.model.AuthSession;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.User;
import com.zentetix.qure.data.model.response.DefaultResponse;
import com.zentetix.qure.data.model.response.VerifyAccountResponse;
import com.zentetix.qure.interactor.BaseInteractor;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterPasswordActivityInteractor extends BaseInteractor{

    /**
     * Callback contract the presenter implements; each login call ends in one of these three
     * methods.
     */
    public interface Listener {
        void onLoginSuccessful(Session session);
        void onLoginError();
        void onError(String s);
    }

    public void pushToken(String token, Session session){
        JsonObject root = new JsonObject();

        // Access Code
        root.addProperty("accessCode", "YOUR_ACCESS_CODE");

        // Session
        JsonObject jsSession = new JsonObject();
        jsSession.addProperty("id", session.getId());
        root.add("session", jsSession);

        // Token
        JsonObject jsToken = new JsonObject();
        // An empty token skips the request entirely; token must not be null, since equals is
        // called on it.
        if(!token.equals("")){
            jsToken.addProperty("value", token);
            jsToken.addProperty("platform", "android");
            root.add("token", jsToken);
            String jsonString = new Gson().toJson(root);
            // Fire-and-forget: both outcomes are ignored, so a failed registration is not retried.
            qureApi.setPushToken("SetPushToken", jsonString).enqueue(new Callback<DefaultResponse>() {
                @Override
                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {

                }

                @Override
                public void onFailure(Call<DefaultResponse> call, Throwable t) {

                }
            });
        }

    }

    public void login(String deviceId, long authSessionToken, String mobileNumber, String password, Listener listener) {
        JsonObject root = new JsonObject();

        // Access Code
        root.addProperty("accessCode", "YOUR_ACCESS_CODE");

        // Mobile Number
        root.addProperty("username", mobileNumber);

        // Password
        root.addProperty("password", password);

        // Long Term
        root.addProperty("longTerm", true);

        // Device ID
        root.addProperty("deviceId", deviceId);

        // AuthSession
        JsonObject session = new JsonObject();
        session.addProperty("id", authSessionToken);
        root.add("session", session);

        String jsonString = new Gson().toJson(root);
        qureApi.login("Login", jsonString).enqueue(new Callback<VerifyAccountResponse>() {
            @Override
            public void onResponse(Call<VerifyAccountResponse> call, Response<VerifyAccountResponse> response) {
                VerifyAccountResponse verifyAccountResponse =  response.body();
                // body() is null for an unsuccessful HTTP status or an empty response, and that is
                // reported as a login error, not as a transport error.
                if (verifyAccountResponse != null) {
                    if(verifyAccountResponse.getStatus().equals("success")){
                        User user = verifyAccountResponse.getSession().getUser();
                        // lastLoggedIn stays 0 when the server gives no value for it.
                        long lastLoggedIn = 0;
                        if(user.getLastLoggedIn()!=null){
                            lastLoggedIn=user.getLastLoggedIn().longValue();
                        }
                        // Analytics identify runs before the two track calls; getCreated must be
                        // non-null because longValue is called on it.
                        QureApp.getAnalyticService().identify(user.getId().toString(), user.getForename(),
                                user.getSurname(), user.getCreated().longValue(), user.getEmail(), "",
                                lastLoggedIn, "",false, user.getUsername());

                        QureApp.getAnalyticService().trackEnterPasswordPage();
                        QureApp.getAnalyticService().trackSuccesfulSignIn();
                        listener.onLoginSuccessful(verifyAccountResponse.getSession());
                    }else{
                        listener.onLoginError();
                    }
                } else {
                    listener.onLoginError();
                }
            }

            @Override
            public void onFailure(Call<VerifyAccountResponse> call, Throwable t) {
                // Network and conversion failures land here; only the exception message is passed
                // on.
                listener.onError(t.getMessage());
            }
        });
    }

    public long findAuthSessionId() {
        // findFirst returns null when no AuthSession is stored, so an AuthSession must have been
        // saved before this is called.
        AuthSession authSession = realm.where(AuthSession.class).findFirst();
        return authSession.getId();
    }
}
