/*
 * Handles phone verification. resendCode asks the server for a new code and sendCode submits the
 * code the user entered, each posting a Gson-built JSON string to QureApi. sendCode uses the phone
 * given to the constructor, while resendCode uses its own argument. Results reach listeners that
 * extend OnNetworkRequestFinished.
 */
package com.zentetix.qure.interactor;

import com.zentetix.qure.QureApp;
import com.zentetix.qure.data.model.response.ResendVerificationResponse;
import com.zentetix.qure.data.model.response.VerifyAccountV2Response;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyAccountActivityInteractor extends BaseInteractor {

    private String phone;

    public VerifyAccountActivityInteractor(String phone) {
        super();
        this.phone = phone;
    }

    /**
     * Reports only failures. A null body or a failure status calls onResendFailure, a transport
     * error calls onError, and any other status calls nothing. Its platform value is "Android",
     * not the "Android Qured" sent by the onboarding session calls.
     */
    public void resendCode(String phone, OnResendVerificationListener listener) {
        JsonObject body = new JsonObject();
        body.addProperty("platform", "Android");
        body.addProperty("accessCode", "YOUR_ACCESS_CODE");
        body.addProperty("phone", phone);
        qureApi.resendVerificationV2("ResendVerificationV2", new Gson().toJson(body))
                .enqueue(new Callback<ResendVerificationResponse>() {
                    @Override
                    public void onResponse(Call<ResendVerificationResponse> call, Response<ResendVerificationResponse> response) {
                        if (response.body() == null || response.body().getStatus().equals("failure")) {
                            listener.onResendFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResendVerificationResponse> call, Throwable t) {
                        listener.onError(t.getMessage());
                    }
                });
    }

    /**
     * Sends the code with the stored phone and the session id nested as session.id.
     */
    public void sendCode(long qureToken, String code, OnPhoneNumberVerified listener) {
        JsonObject body = new JsonObject();
        body.addProperty("accessCode", "YOUR_ACCESS_CODE");
        body.addProperty("actionCode", code);
        body.addProperty("phone", phone);

        JsonObject requestedSession = new JsonObject();
        requestedSession.addProperty("id", qureToken);
        body.add("session", requestedSession);

        qureApi.verifyAccountV2("VerifyAccountV2", new Gson().toJson(body))
                .enqueue(new Callback<VerifyAccountV2Response>() {
                    @Override
                    public void onResponse(Call<VerifyAccountV2Response> call, Response<VerifyAccountV2Response> response) {
                        // Only a success status that carries a user token counts as verified. A
                        // success without a token, a null body or any other status calls
                        // onWrongCode. The analytics page event fires on every success status.
                        if (response.body() != null && response.body().getStatus().equals("success")) {
                            QureApp.getAnalyticService().trackVerifyMobileNumberPage();
                            if (response.body().getUserToken() != null) {
                                listener.onValidUserToken(response.body().getUserToken());
                            } else {
                                listener.onWrongCode();
                            }
                        } else {
                            listener.onWrongCode();
                        }
                    }

                    @Override
                    public void onFailure(Call<VerifyAccountV2Response> call, Throwable t) {
                        // Transport failures are the only path to onError, and the message can be
                        // null.
                        listener.onError(t.getMessage());
                    }
                });
    }

    public interface OnPhoneNumberVerified extends OnNetworkRequestFinished {
        void onValidUserToken(String userToken);

        void onWrongCode();
    }

    public interface OnResendVerificationListener extends OnNetworkRequestFinished {
        void onResendFailure();

    }
}
