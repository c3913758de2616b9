/*
 * Holds the free-credit logic: it reads the session and primary patient from Realm and calls the
 * remote API for the balance and for redeeming codes. Requests send JSON strings built by hand,
 * and replies come back on Retrofit callbacks. One progress dialog is shared by both calls. The
 * patient field holds the last known balance, so a redeem compares the new balance against it to
 * get the credited amount. A successful redeem chains into getBalance to refresh the display.
 */
package com.zentetix.qure.freecredit;

import android.app.Dialog;

import com.zentetix.qure.QureApp;
import com.zentetix.qure.R;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.request.ApplyCodeRequest;
import com.zentetix.qure.data.model.response.ApplyCodeResponse;
import com.zentetix.qure.data.model.response.GetPatientResponse;
import com.zentetix.qure.helper.SnackbarHelper;
import com.zentetix.qure.helper.TextFormatHelper;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FreeCreditPresenter implements FreeCreditContract.Presenter {

    private final FreeCreditActivity view;
    /**
     * One API service per presenter, used by both the balance and apply-code requests.
     */
    private final QureApi qureApi = ServiceGenerator.createService(QureApi.class);
    private final Realm realm;
    /**
     * Shared by getBalance and redeemPromoCode; each shows it at the start and hides it on
     * completion, except where noted.
     */
    private Dialog dialog;

    /**
     * Filled by start from Realm, then replaced by the patient in each successful balance reply;
     * redeemPromoCode subtracts its balance from the new one.
     */
    private Patient patient;
    /**
     * Read once in start; getBalance checks it for null, while redeemPromoCode dereferences it
     * directly.
     */
    private Session session;

    /**
     * Kept as a field, though only used within the request that sets it.
     */
    private Call<GetPatientResponse> getPatientResponseCall;

    private static final String APPLY_CODE = "ApplyCode";

    FreeCreditPresenter(FreeCreditActivity view) {
        this.view = view;
        this.realm = Realm.getDefaultInstance();
        dialog = UiUtil.createProgressDialog(view);

        // Registers itself on the view, so the view's presenter is this object even before the
        // constructor returns.
        this.view.setPresenter(this);
    }


    @Override
    public void start() {
        this.patient = getPatient();
        this.session = getSession();
    }

    @Override
    public void getPromoCode() {
        // copyFromRealm gives a detached copy, so the invite code can be read without a managed
        // object. Nothing is shown when the patient, account or code is missing.
        Patient patient = realm.where(Patient.class).equalTo("primary", true).findFirst();
        if (patient != null) {
            patient = realm.copyFromRealm(patient);
        }
        if (patient != null && patient.getAccount() != null && patient.getAccount().getInviteCode() != null) {
            String inviteCode = patient.getAccount().getInviteCode();
            view.showInviteCode(inviteCode);
        }

    }

    @Override
    public void getBalance() {
        // Shown before the null checks; the else branch below ends the screen through showError.
        UiUtil.setProgressDialogVisible(view, dialog, true);
        JsonObject jsonObject = new JsonObject();
        Patient patient = realm.where(Patient.class).equalTo("primary", true).findFirst();
        if (patient != null && session != null) {

            // Payload shape, for example: {"accessCode":…, "user":{"id":U}, "patient":{"id":P},
            // "session":{"id":S}}, where S comes from the view's preferences, not from the session
            // field.
            jsonObject.addProperty("accessCode", "YOUR_ACCESS_CODE");
            JsonObject sessionId = new JsonObject();
            sessionId.addProperty("id", view.getSessionId());
            JsonObject patientInfo = new JsonObject();
            patientInfo.addProperty("id", patient.getId());
            JsonObject userInfo = new JsonObject();
            userInfo.addProperty("id", session.getUser().getId());
            jsonObject.add("user", userInfo);
            jsonObject.add("patient", patientInfo);
            jsonObject.add("session", sessionId);

            String jsonString = new Gson().toJson(jsonObject);
            getPatientResponseCall = qureApi.getPatient2("GetPatient", jsonString);
            getPatientResponseCall.enqueue(new Callback<GetPatientResponse>() {
                @Override
                public void onResponse(Call<GetPatientResponse> call, Response<GetPatientResponse> response) {
                    GetPatientResponse balanceResponse = response.body();
                    // A null body (non-2xx or empty reply) or any status other than "success" goes
                    // to showError, which closes the screen.
                    if (balanceResponse != null && balanceResponse.getStatus().equals("success")) {
                        UiUtil.setProgressDialogVisible(view, dialog, false);
                        // The server patient replaces the stored one, so the next redeem measures
                        // its credit from this balance.
                        FreeCreditPresenter.this.patient = response.body().getPatient();
                        if (FreeCreditPresenter.this.patient != null && FreeCreditPresenter.this.patient.getAccount() != null) {
                            view.showBalance(TextFormatHelper.getFormattedPrice(FreeCreditPresenter.this.patient.getAccount().getBalance()));
                        }
                    } else {
	                    view.showError("Something went wrong.");
                    }
                }

                @Override
                public void onFailure(Call<GetPatientResponse> call, Throwable t) {
                    UiUtil.setProgressDialogVisible(view, dialog, false);
                    // Connection failures only show a snackbar on the invite page's root view; the
                    // screen stays open.
                    SnackbarHelper.displaySnackbar(view.findViewById(R.id.fragment_invite_code_rl),
                            view.getString(R.string.no_connection_msg),
                            Snackbar.LENGTH_SHORT);
                }
            });
        } else {
	        view.showError("Something went wrong.");
        }
    }

    @Override
    public void redeemPromoCode(String code) {

        // Needs a non-null session and a primary patient with an account; getPatient re-queries
        // Realm here rather than using the field.
        UiUtil.setProgressDialogVisible(view, dialog, true);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("accessCode", "YOUR_ACCESS_CODE");
        // Payload shape: {"accessCode":…, "code":C, "session":{"id":S}, "account":{"id":A}}; the
        // code is sent exactly as typed, possibly empty.
        jsonObject.addProperty("code", code);
        JsonObject sessionId = new JsonObject();
        sessionId.addProperty("id", session.getId());
        JsonObject accountId = new JsonObject();
        accountId.addProperty("id", getPatient().getAccount().getId());
        jsonObject.add("session", sessionId);
        jsonObject.add("account", accountId);

        String json = new Gson().toJson(jsonObject);

        Call<ApplyCodeResponse> applyCodeResponseCall = qureApi.applyCode(APPLY_CODE, json);
        applyCodeResponseCall.enqueue(new Callback<ApplyCodeResponse>() {
            @Override
            public void onResponse(Call<ApplyCodeResponse> call, Response<ApplyCodeResponse> response) {

                if (response.body() != null && response.body().getStatus().equals("success")) {

                    QureApp.getAnalyticService().trackAddPromoCode(code);

                    if (patient != null && patient.getAccount() != null) {
                        // Credit is the new balance minus the last known one; for example, a
                        // stored 1000 and a reply of 1500 give 500. No dialog appears if no
                        // patient or account is held.
                        int amount = response.body().getAccount().getBalance() - patient.getAccount().getBalance();
                        view.showPromoCodeValid(amount);
                    }
                    // Refreshes the displayed balance after a successful redeem. The progress
                    // dialog stays up until the balance reply hides it.
                    getBalance();
                } else {
                    // A rejected code hides the dialog and marks the input field, leaving the
                    // screen open.
                    UiUtil.setProgressDialogVisible(view, dialog, false);
                    view.showPromoCodeInvalid();
                }
            }

            @Override
            public void onFailure(Call<ApplyCodeResponse> call, Throwable t) {
                // Connection failures show a snackbar on the promo page's root view.
                UiUtil.setProgressDialogVisible(view, dialog, false);
                SnackbarHelper.displaySnackbar(view.findViewById(R.id.fragment_use_promo_code_cl),
                        view.getString(R.string.no_connection_msg),
                        Snackbar.LENGTH_SHORT);
            }
        });
    }

    private Session getSession() {
        // Takes the first Session row with no filter, and returns null after asking the view to
        // close.
        Session session = realm.where(Session.class).findFirst();
        if (session != null) {
        } else {
	        view.showError("Something went wrong");
        }

        return session;
    }

    private Patient getPatient() {
        // Selects the patient flagged primary; returns null after asking the view to close.
        Patient patient = realm.where(Patient.class).equalTo("primary", true).findFirst();
        if (patient != null) {
        } else {
	        view.showError("Something went wrong.");
        }
        return patient;
    }

    private ApplyCodeRequest getApplyCodeRequest(String code) {
        // Builds a typed request from the session and primary account.
        ApplyCodeRequest applyCodeRequest = new ApplyCodeRequest();
        applyCodeRequest.setSession(session);
        applyCodeRequest.setAccount(getPatient().getAccount());
        applyCodeRequest.setCode(code);

        return applyCodeRequest;
    }
}
