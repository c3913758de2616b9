/*
 * Shows the account screen: it loads the stored session and first patient from Realm, decides
 * whether the memberships row may appear, and drives a passcode switch whose colour and enabled
 * state follow the saved passcode and fingerprint preferences. Turning the switch on opens
 * passcode entry, and turning it off clears the saved passcode. Sign-out posts a logout request
 * and, whatever the server answers, clears local account data and restarts at onboarding. The
 * session and patient read in onCreate are what getSubscriptions sends, so they must be loaded
 * before that request is built.
 */
package com.zentetix.qure.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zentetix.qure.QureApp;
import com.zentetix.qure.R;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.request.GetAllSubscriptionsRequest;
import com.zentetix.qure.data.model.response.BaseResponse;
import com.zentetix.qure.data.model.response.GetAllSubscriptionsResponse;
import com.zentetix.qure.helper.AccountHelper;
import com.zentetix.qure.helper.AetnaHelper;
import com.zentetix.qure.login.OnBoardingActivity;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAccountActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.button2)
    Button button2;
    @BindView(R.id.passcode)
    TextView passcode;
    @BindView(R.id.switch1)
    SwitchCompat switch1;
    @BindView(R.id.tv_env_name)
    TextView environmentName;
    @BindView(R.id.layout_memberships)
    LinearLayout membership;

    private QureApi qureApi;
    private Realm realm;
    private Session session;
    private Patient mainPatient;

    /**
     * Set just before the switch is checked from code in onCreate, so the change listener that
     * this triggers skips opening passcode entry once and then clears the flag.
     */
    private Boolean notChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account);
        ButterKnife.bind(this);

        toolbarTitle.setText(R.string.my_account);

        realm = Realm.getDefaultInstance();
        qureApi = ServiceGenerator.createService(QureApi.class);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        passcode.setText(R.string.passcode);

        // copyFromRealm gives detached copies, so session and mainPatient stay readable after the
        // Realm is closed a few lines below.
        session = realm.copyFromRealm(realm.where(Session.class).findFirst());

        mainPatient = realm.copyFromRealm(realm.where(Patient.class).findFirst());

        realm.close();

        // Plan members recognised by AetnaHelper never see memberships; for everyone else the row
        // is made visible only if the subscriptions request returns a non-empty list.
        if (AetnaHelper.checkIfAetnaUser(mainPatient.getPlanId(), mainPatient.getMemberId())) {
            membership.setVisibility(View.GONE);
        } else {
            getSubscriptions();
        }

        environmentName.setText("");

        // A stored passcode means the lock is on, so the switch starts checked and green;
        // otherwise it is left unchecked and red.
        if (QueryPreferences.getPasscode(this) != null) {
            notChange = true;
            switch1.setChecked(true);
            setGreenSwitch();

        } else {
            setRedSwitch();
        }

        // While fingerprint unlock is on, the switch is locked in place and greyed out, so the
        // passcode can't be turned off from this screen.
        if (QueryPreferences.getPrefFingerprintEnabled(this)) {
            switch1.setEnabled(false);
            switch1.setClickable(false);
            switch1.setThumbTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.lightGrey)));
            switch1.setAlpha(0.5f);
        }

    }

    /**
     * Runs on every checked change, including the one made from code in onCreate. Checking opens
     * EnterPasscodeActivity unless notChange is set; unchecking clears the saved passcode and its
     * state at once.
     */
    @OnCheckedChanged(R.id.switch1)
    void SwitchPressed() {
        if (switch1.isChecked()) {
            setGreenSwitch();
            if (!notChange) {
                startActivity(EnterPasscodeActivity.newIntent(this, true));
            } else {
                notChange = false;
            }

        } else {
            setRedSwitch();
            QueryPreferences.setPasscode(this, null);
            QueryPreferences.setPasscodeState(this, false);

        }
    }

    @OnClick(R.id.button2)
    public void onViewClicked() {
        QureApp.getAnalyticService().trackSignOut();
        logout();
    }

    /**
     * Sends the logout call on the io scheduler and handles the result on the main thread. The
     * stored auth session token must be a decimal number, since Long.valueOf throws on anything
     * else.
     */
    private void logout() {
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("accessCode", "YOUR_ACCESS_CODE");


        JsonObject session = new JsonObject();
        session.addProperty("id", Long.valueOf(QueryPreferences.getAuthSessiontoken(this)));
        requestBody.add("session", session);

        Gson gson = new Gson();

        String request = gson.toJson(requestBody);

        qureApi.logout("Logout", request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Success and error both end in clearData, so the user is signed out locally
                    // even when the server can't be reached.
                    @Override
                    public void onSuccess(BaseResponse response) {
                        clearData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearData();
                    }
                });
    }

    /**
     * Clears local account data, closes this activity and every activity below it in the task,
     * then opens onboarding as the new starting screen.
     */
    private void clearData() {
        AccountHelper.logout(this);

        finishAffinity();

        startActivity(new Intent(this, OnBoardingActivity.class));
    }

    @OnClick(R.id.layout_memberships)
    void onMembershipClicked() {
        startActivity(SubscriptionsActivity.newIntent(this));
    }

    /**
     * Opens account editing and finishes this screen, so Back from account editing does not return
     * here.
     */
    @OnClick(R.id.layout_account)
    public void onViewClicked2() {
        Intent intent = new Intent(this, EditAccountActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The request is built from fresh Patient and Session objects that are given only the ids, so
     * the patient id and session id are the only values copied from the loaded records.
     */
    private void getSubscriptions(){
        GetAllSubscriptionsRequest request = new GetAllSubscriptionsRequest();

        Patient patient = new Patient();

        patient.setId(mainPatient.getId());

        request.setPatient(patient);

        Session session1 = new Session();

        session1.setId(session.getId());

        request.setSession(session1);

        Gson gson = new Gson();

        String json = gson.toJson(request);

        qureApi.getAllSubscriptions("GetAllSubscriptions", json).enqueue(new Callback<GetAllSubscriptionsResponse>() {
            @Override
            public void onResponse(Call<GetAllSubscriptionsResponse> call, Response<GetAllSubscriptionsResponse> response) {
                // The row is shown only when the body exists, the status is exactly "success" and
                // the subscriptions array has at least one entry. Any other answer, and any
                // network failure, leaves its visibility unchanged.
                if (response.body() != null) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getSubscriptions() != null) {
                            if (response.body().getSubscriptions().length != 0) {
                                membership.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetAllSubscriptionsResponse> call, Throwable t) {
            }
        });
    }

    /**
     * A red thumb and track mark the passcode lock as off; setGreenSwitch below is the matching on
     * state.
     */
    private void setRedSwitch() {
        switch1.setThumbTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.redSwitch)));
        switch1.setTrackTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.redSwitchLight)));
    }

    private void setGreenSwitch() {
        switch1.setThumbTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.greenSwitch)));
        switch1.setTrackTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.greenSwitchLight)));
    }

}
