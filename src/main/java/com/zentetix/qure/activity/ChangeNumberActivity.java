/*
 * Lets the user enter a mobile number with a chosen country calling code, re-validating on each
 * keystroke and showing the Next button only while the number is valid. When the activity was
 * started with fromBooking set to true, Next just returns the number to the caller. Otherwise Next
 * sends UpdatePatient with the stored patient's details and the new phone. A successful reply
 * replaces the stored Patient and Session in Realm and opens the SMS code screen in a fresh task.
 * A country picker result updates the calling code and the flag.
 */
package com.zentetix.qure.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zentetix.qure.QureApp;
import com.zentetix.qure.R;
import com.zentetix.qure.adapter.recycler.CountryCodeHolder;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.request.UpdatePatientRequest;
import com.zentetix.qure.data.model.response.UpdatePatientResponse;
import com.zentetix.qure.helper.PhoneNumberHelper;
import com.zentetix.qure.login.EnterSMSCodeActivity;
import com.zentetix.qure.login.NumberCountryCodeActivity;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.realm.Realm;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeNumberActivity extends BaseActivity {


    /**
     * Intent key for the wrapped UpdatePatientRequest passed to the SMS code screen.
     */
    private static final String EXTRA_PARCELABLE = "com.zentetix.qure.activity.PARCELABLE";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.text_info)
    TextView textInfo;
    @BindView(R.id.enter_mobile_number_tiet)
    TextInputEditText enterMobileNumberTiet;
    @BindView(R.id.enter_mobile_number_til)
    TextInputLayout enterMobileNumberTil;
    @BindView(R.id.numbererror)
    TextView numbererror;
    @BindView(R.id.flag_icon)
    ImageView flagIcon;
    @BindView(R.id.country_code)
    TextView countryCode;
    @BindView(R.id.enter_mobile_number_fab)
    FloatingActionButton nextFAB;

    private QureApi qureApi;
    private Dialog progressDialog;
    /**
     * True once validateFields has shown the Next button, so the show and hide animations run only
     * when validity changes, not on every keystroke.
     */
    private boolean showing;
    /**
     * Set by validateFields to the server-format number; onViewClicked may rewrite a leading zero
     * before using it.
     */
    private String mobileNumber;
    /**
     * Realm opened in onCreate and closed in onDestroy.
     */
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile_number);
        ButterKnife.bind(this);

        // The fromBooking extra picks the mode: a title and info text for booking, or the
        // change-number title otherwise.
        if (getIntent().hasExtra("fromBooking") &&
                getIntent().getExtras().getBoolean("fromBooking")) {
            toolbarTitle.setText(R.string.phone_number);
            textInfo.setVisibility(View.VISIBLE);
        } else {
            toolbarTitle.setText(R.string.change_phone_number);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        realm = Realm.getDefaultInstance();
        qureApi = ServiceGenerator.createService(QureApi.class);
        progressDialog = UiUtil.createProgressDialog(this);
    }

    @OnClick(R.id.enter_mobile_number_fab)
    public void onViewClicked() {
        // A number that still starts with 0 gets a UK prefix, so "07123456789" becomes
        // "+447123456789".
        if (mobileNumber.startsWith("0")) {
            mobileNumber = mobileNumber.replaceFirst("0", "+44");
        }
        if (getIntent().hasExtra("fromBooking") &&
                getIntent().getExtras().getBoolean("fromBooking")) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("number", mobileNumber);
            // Booking mode hands the number back with result code 23 instead of calling the
            // server.
            setResult(23, returnIntent);
            finish();
        } else {
            UpdateNumber();
        }
    }

    @OnTextChanged(R.id.enter_mobile_number_tiet)
    public void textChanged() {
        validateFields();
    }

    private void validateFields() {
        mobileNumber = this.enterMobileNumberTiet.getText().toString().trim();
        // Prepends the calling code shown on screen to the trimmed input. Validity is judged on
        // that combined number before it is converted to server format.
        mobileNumber = PhoneNumberHelper.prependCallingCode(ChangeNumberActivity.this, this.enterMobileNumberTiet.getText().toString().trim(), this.countryCode.getText().toString());
        this.numbererror.setVisibility(View.INVISIBLE);
        boolean valid = PhoneNumberHelper.validatePhoneNumber(mobileNumber);
        mobileNumber = PhoneNumberHelper.getServerPhoneFormat(mobileNumber);

        if (valid) {
            // Animates the button in only if it is hidden and not already marked as showing.
            if (!(nextFAB.getVisibility() == View.VISIBLE) && !showing) {
                UiUtil.showFAB(nextFAB);
            }
            showing = true;
            this.numbererror.setVisibility(View.INVISIBLE);
        } else {
            // Hides the button only if it was visible and marked as showing, so a number that
            // stays invalid does not replay the hide animation.
            if (nextFAB.getVisibility() == View.VISIBLE && showing) {
                UiUtil.hideFAB(nextFAB);
            }
            showing = false;
            this.numbererror.setText(getString(R.string.number_not_valid));
            this.numbererror.setVisibility(View.VISIBLE);
        }
    }

    private void UpdateNumber() {
        // The dialog stays up until one of the callbacks below hides it.
        UiUtil.setProgressDialogVisible(ChangeNumberActivity.this, progressDialog, true);
        // A separate Realm instance for this request; each callback path closes it.
        Realm realm = Realm.getDefaultInstance();

        /**
         * JSON object {"accessCode": "xxxxx",
         * "session": {"id": "xxxxx"},"patient": {"id": "xxxxx","forename": "xxxx", "surname": "xxxx",
         * "email": "xxxxx","phone": "xxxxx","dateOfBirth": "xxxxx","gender": "xxxxx"}}
         */
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("accessCode", "YOUR_ACCESS_CODE");
        JsonObject sessionJSON = new JsonObject();
        // The stored session token is sent as a number, so it must be a decimal string or
        // Long.valueOf throws NumberFormatException.
        sessionJSON.addProperty("id", Long.valueOf(QueryPreferences.getAuthSessiontoken(this)));
        jsonObject.add("session", sessionJSON);
        // The first stored Patient supplies every field except phone, which takes the new number.
        Patient patient = realm.where(Patient.class).findFirst();
        JsonObject patientJSON = new JsonObject();
        patientJSON.addProperty("id", patient.getId());
        patientJSON.addProperty("forename", patient.getForename());
        patientJSON.addProperty("surname", patient.getSurname());
        patientJSON.addProperty("email", patient.getEmail());
        patientJSON.addProperty("phone", mobileNumber);
        patientJSON.addProperty("dateOfBirth", patient.getDateOfBirth());
        patientJSON.addProperty("gender", patient.getGender());
        jsonObject.add("patient", patientJSON);
        String json = new Gson().toJson(jsonObject);
        qureApi.updatePatient("UpdatePatient", json).enqueue(new Callback<UpdatePatientResponse>() {
            @Override
            public void onResponse(Call<UpdatePatientResponse> call, final Response<UpdatePatientResponse> response) {
                UpdatePatientResponse responseBody = response.body();
                UiUtil.setProgressDialogVisible(ChangeNumberActivity.this, progressDialog, false);
                if (responseBody != null && responseBody.getStatus().equals("success")) {
                    QureApp.getAnalyticService().trackChangePhoneNumber();

                    // The old Patient and Session rows with the reply's ids are deleted before the
                    // reply's copies are saved, so the new data replaces them rather than sitting
                    // beside them. The Session delete runs only when the Patient exists.
                    Patient patient = realm.where(Patient.class).equalTo("id", responseBody.getPatient().getId()).findFirst();
                    if (patient != null) {
                        // remove the stored patient and session before saving the updated ones
                        realm.beginTransaction();
                        realm.where(Patient.class).equalTo("id", responseBody.getPatient().getId()).findAll().deleteAllFromRealm();
                        realm.where(Session.class).equalTo("id", responseBody.getSession().getId()).findAll().deleteAllFromRealm();
                        realm.commitTransaction();
                    }

                    // update db with new info
                    realm.beginTransaction();
                    realm.copyToRealm(responseBody.getPatient());
                    realm.copyToRealm(responseBody.getSession());
                    realm.commitTransaction();
                    realm.close();

                    Toast.makeText(ChangeNumberActivity.this, "Info updated successfully", Toast.LENGTH_SHORT).show();

                    // all fine, go to SMS screen
                    Intent intent = new Intent(ChangeNumberActivity.this, EnterSMSCodeActivity.class);
                    intent.putExtra("fromChangePhone", true);
                    intent.putExtra("phoneNumber", mobileNumber);
                    // The reply's session and patient are wrapped so the SMS screen receives the
                    // updated details.
                    intent.putExtra(EXTRA_PARCELABLE, Parcels.wrap(createPatientRequest(responseBody)));
                    // Clearing the task means back from the SMS screen cannot return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    // A null body or non-success status is shown as an invalid number.
                    realm.close();
                    UiUtil.setProgressDialogVisible(ChangeNumberActivity.this, progressDialog, false);
                    numbererror.setText(getString(R.string.number_not_valid));
                    numbererror.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<UpdatePatientResponse> call, Throwable t) {
                // Network failure also closes the Realm instance and hides the dialog before
                // showing the retry message.
                realm.close();
                UiUtil.setProgressDialogVisible(ChangeNumberActivity.this, progressDialog, false);
                Toast.makeText(ChangeNumberActivity.this, "Could not update number, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Pairs the reply's session and patient into one request object for the SMS screen.
     */
    private UpdatePatientRequest createPatientRequest(UpdatePatientResponse responseBody) {
        UpdatePatientRequest patientRequest = new UpdatePatientRequest();
        patientRequest.setSession(responseBody.getSession());
        patientRequest.setPatient(responseBody.getPatient());
        return patientRequest;
    }

    @OnClick(R.id.max_minute_expiry_label)
    public void showCallingCodes() {
        Intent intent = new Intent(this, NumberCountryCodeActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK result is treated as a country pick, whatever the request code.
        if (resultCode == RESULT_OK) {
            CountryCodeHolder holder = (CountryCodeHolder) data.getSerializableExtra("countryCodeHolder");
            setupCountryCode(holder);
        }
    }

    private void setupCountryCode(CountryCodeHolder holder) {
        if (holder != null) {
            // Uses the first calling code of the chosen country, so "44" is shown as "+44". The
            // flag drawable is looked up by name as the lower-cased two-letter code plus "_flag",
            // for example "gb_flag".
            countryCode.setText(String.format("+%s", holder.getCallingCodes().get(0)));
            int resId = getResources().getIdentifier(holder.getAlpha2Code().toLowerCase() + "_flag",
                    "drawable", "com.zentetix.qure");
            flagIcon.setImageResource(resId);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK with an empty intent, unlike the code 23 used when a
        // number is returned in booking mode.
        setResult(RESULT_OK, new Intent());

        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Every menu item is reported as handled, not just Up.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm opened in onCreate.
        realm.close();
        super.onDestroy();
    }

}
