/*
 * Shows terms and conditions and, on acceptance, either continues to subscription purchase or
 * registers a new patient. onCreate reads a "from" extra and a parcelled UpdatePatientRequest.
 * When "from" is "subs", the accept button opens the purchase screen and passes the type and
 * loginHook extras along. When "from" is null or empty, it sends an AddUser request built from the
 * parcelled patient, and a success response stores the returned session and opens SMS code entry.
 * Subclasses provide setupTheme, which runs before view binding.
 */
package com.zentetix.qure.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetix.qure.QureApp;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.BaseActivity;
import com.zentetix.qure.activity.PurchaseSubscriptionActivity;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.User;
import com.zentetix.qure.data.model.request.AddUserRequest;
import com.zentetix.qure.data.model.request.UpdatePatientRequest;
import com.zentetix.qure.data.model.response.AddUserResponse;
import com.zentetix.qure.data.model.response.UpdatePatientResponse;
import com.zentetix.qure.helper.PhoneNumberHelper;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class AbstractTermsAndConditionsActivity extends BaseActivity {
  protected static final String EXTRA_PARCELABLE = "com.zentetix.qure.activity.PARCELABLE";

  @BindView(R.id.rootLayout) ConstraintLayout root;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_title) TextView toolbarTitle;
  @BindView(R.id.terms_and_conditions_notify_me_btn) Button acceptButton;

  private QureApi qureApi;
  private Call<UpdatePatientResponse> updatePatientResponseCall;
  private UpdatePatientRequest updatePatientRequest;
  private String from;
  protected Dialog progressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupTheme();
    ButterKnife.bind(this);
    from = getIntent().getStringExtra("from");
    updatePatientRequest =
        Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_PARCELABLE));
    toolbarTitle.setText(R.string.terms_and_conditions_title);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    qureApi = ServiceGenerator.createService(QureApi.class);
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override protected void onPause() {
    super.onPause();

  }

  /**
   * Analytics is recorded on every tap. Example: from "subs" with loginHook true opens
   * PurchaseSubscriptionActivity with loginHook true; from "other" does nothing further; a missing
   * "from" calls addUser.
   */
  @OnClick(R.id.terms_and_conditions_notify_me_btn) void click() {
    QureApp.getAnalyticService().trackAddNewMembershipTC();
    if (from != null && !from.isEmpty()) {
      if (from.equals("subs")) {
        Intent intentSubs =
            PurchaseSubscriptionActivity.newIntent(this,
                getIntent().getStringExtra("type"));
        // loginHook defaults to false when the extra is absent.
        intentSubs.putExtra("loginHook", getIntent().getBooleanExtra("loginHook",false));
        startActivity(intentSubs);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
      }
    } else {
      addUser();
    }
  }

  protected abstract void setupTheme();

  @Override protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }

  /**
   * The up arrow acts like back; returning true marks every item as handled, whatever its id.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      onBackPressed();
    }
    return true;
  }

  /**
   * Only phone, addresses and default address are copied from the parcelled patient; the password
   * comes from PhoneNumberHelper.createTempPassword applied to that phone number.
   */
  private void addUser() {
    UiUtil.setProgressDialogVisible(this, progressDialog, true);
    final AddUserRequest addUserRequest = new AddUserRequest();
    Patient addPatient = new Patient();
    addPatient.setPhone(updatePatientRequest.getPatient().getPhone());
    User user = new User();
    user.setPassword(
        PhoneNumberHelper.createTempPassword(updatePatientRequest.getPatient().getPhone()));
    addPatient.setUser(user);
    addPatient.setAddresses(updatePatientRequest.getPatient().getAddresses());
    addPatient.setDefaultAddress(updatePatientRequest.getPatient().getDefaultAddress());
    addUserRequest.setPatient(addPatient);
    Call<AddUserResponse> call =
        qureApi.addUser("AddUser", new Gson().toJson(addUserRequest));
    call.enqueue(new Callback<AddUserResponse>() {
      @Override public void onResponse(Call<AddUserResponse> call, Response<AddUserResponse> response) {
        UiUtil.setProgressDialogVisible(AbstractTermsAndConditionsActivity.this, progressDialog,
            false);
        AddUserResponse addUserResponse = response.body();
        // Only a non-null body with status "success" moves on; any other response just closes the
        // dialog and keeps the user on this screen.
        if (addUserResponse != null && TextUtils.equals(addUserResponse.getStatus(), "success")) {
          // The session is stored on the request so the SMS screen receives it together with the
          // patient data.
          updatePatientRequest.setSession(addUserResponse.getSession());
          UiUtil.setProgressDialogVisible(AbstractTermsAndConditionsActivity.this, progressDialog,
              false);
          Intent enterSmsIntent =
              EnterSMSCodeActivity.newIntent(AbstractTermsAndConditionsActivity.this,
                  Parcels.wrap(updatePatientRequest));
          startActivity(enterSmsIntent);
        }
      }

      @Override public void onFailure(Call<AddUserResponse> call, Throwable t) {
        UiUtil.setProgressDialogVisible(AbstractTermsAndConditionsActivity.this, progressDialog,
            false);
      }
    });
  }
}
