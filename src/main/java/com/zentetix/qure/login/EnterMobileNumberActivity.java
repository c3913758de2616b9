/*
 * Collects a phone number for the patient request passed in through the intent, checks it as the
 * user types, and on the button press decides which sign-up screen comes next. Each edit runs
 * validateFields, which keeps the latest number in mobileNumber and shows or hides the button. A
 * press copies that number into numberCountryCode and calls checkUserExists. A free username leads
 * to addUser and then the SMS code screen, while a taken one leads to checkAccountIsVerified,
 * which opens the email screen or the SMS code screen depending on the account's verified flag.
 * The network callbacks share progressDialog and hide it as their requests finish.
 */
package com.zentetix.qure.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.BaseActivity;
import com.zentetix.qure.adapter.recycler.CountryCodeHolder;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.User;
import com.zentetix.qure.data.model.request.AddUserRequest;
import com.zentetix.qure.data.model.request.UpdatePatientRequest;
import com.zentetix.qure.data.model.response.AddUserResponse;
import com.zentetix.qure.data.model.response.CheckUsernameResponse;
import com.zentetix.qure.data.model.response.VerifyAccountResponse;
import com.zentetix.qure.dialogs.NoInternetDialog;
import com.zentetix.qure.dialogs.UserExistsDialog;
import com.zentetix.qure.helper.JsonHelper;
import com.zentetix.qure.helper.PhoneNumberHelper;
import com.zentetix.qure.util.CommunicationInterface;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.zentetix.qure.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterMobileNumberActivity extends BaseActivity
        implements CommunicationInterface {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.enter_mobile_number_tiet)
    TextInputEditText enterNumberTextInputEditText;

    @BindView(R.id.enter_mobile_number_fab)
    FloatingActionButton nextFAB;

    @BindView(R.id.flag_icon)
    ImageView flagIcon;

    @BindView(R.id.country_code)
    TextView countryCode;

    @BindView(R.id.numbererror)
    TextView numberError;

    /**
     * Request unwrapped in onCreate; the login and add-user callbacks fill in its phone, session
     * and user id before wrapping it again for the next screen.
     */
    private UpdatePatientRequest updatePatientRequest;
    private QureApi qureApi;
    /**
     * Created anew on each button press in FABclick; it is null until the first press, which is
     * why onResume checks it before hiding.
     */
    private Dialog progressDialog;

    private CountryCodeHolder countryCodeHolder;
    /**
     * Set on every text change, in server format when valid and as the prepended number when not,
     * so a non-null value does not by itself mean the number passed validation.
     */
    private String mobileNumber;
    /**
     * Read from Settings.Secure.ANDROID_ID in onCreate and sent as deviceId with the login
     * request.
     */
    private String deviceId;

    /**
     * Key under which newIntent stores the request and onCreate reads it back.
     */
    private static final String EXTRA_PARCELABLE = "com.zentetix.qure.activity.PARCELABLE";
    /**
     * Records whether validateFields last showed the button, so showFAB and hideFAB run only when
     * validity flips rather than on every keystroke.
     */
    private boolean showing;

    /**
     * Returns null instead of an intent when either argument is null, so callers must check before
     * starting it; onCreate later casts the unwrapped extra to UpdatePatientRequest.
     */
    public static Intent newIntent(Context packageContext, Parcelable parcelable) {
        if (packageContext == null || parcelable == null)
            return null;

        Intent intent = new Intent(packageContext, EnterMobileNumberActivity.class);
        intent.putExtra(EXTRA_PARCELABLE, parcelable);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_mobile_number);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The cast throws if the wrapped extra holds any other type.
        updatePatientRequest = (UpdatePatientRequest) Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_PARCELABLE));
        qureApi = ServiceGenerator.createService(QureApi.class);
        // Only countryCodeHolder is set here; the flag image and the code label keep their layout
        // values until another country is picked.
        setDefaultCountry();
        deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Picks the first country whose lowercased alpha-2 code is "gb"; if the list has no such
     * entry, countryCodeHolder stays null.
     */
    private void setDefaultCountry() {
        for (CountryCodeHolder c : JsonHelper.getCountryList(this)) {
            if (c.getAlpha2Code().toLowerCase().matches("gb")) {
                countryCodeHolder = c;
                break;
            }
        }
    }

    @OnTextChanged(value = R.id.enter_mobile_number_tiet,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void textChangedValidation() {
        validateFields();
    }

    /**
     * Adds the calling code shown in the countryCode label to the trimmed input, validates the
     * result and toggles the button and error text to match. It returns false without touching the
     * UI when the field or its text is null.
     */
    private boolean validateFields() {
        if (enterNumberTextInputEditText != null && enterNumberTextInputEditText.getText() != null) {
            // Overwritten at once by the prepended form on the next statement.
            mobileNumber = enterNumberTextInputEditText.getText().toString().trim();
            mobileNumber = PhoneNumberHelper.prependCallingCode(this,
                    enterNumberTextInputEditText.getText().toString().trim(),
                    countryCode.getText().toString());
            boolean isValid = PhoneNumberHelper.validatePhoneNumber(mobileNumber);

            if (isValid) {//if mobile is valid set status to true
                // Show only when the button is hidden and not already flagged as showing, so
                // repeated valid keystrokes don't replay the animation.
                if(nextFAB.getVisibility()!= View.VISIBLE && !showing)
                UiUtil.showFAB(nextFAB);
                // Only a valid number is converted to the server format; an invalid one stays in
                // its prepended form.
                mobileNumber = PhoneNumberHelper.getServerPhoneFormat(mobileNumber);
                showing = true;
                numberError.setVisibility(View.INVISIBLE);
            } else {            //if mobile is invalid set status to false
                if(nextFAB.getVisibility() == View.VISIBLE && showing)
                UiUtil.hideFAB(nextFAB);
                showing = false;
                numberError.setText(getString(R.string.number_not_valid));
                numberError.setVisibility(View.VISIBLE);
            }
            return isValid;
        } else {
            return false;
        }
    }

    /**
     * Registers a new account whose phone is numberCountryCode and whose password is derived from
     * that same number by createTempPassword, the same derivation checkAccountIsVerified uses to
     * log in. A "success" status stores mobileNumber on the patient and opens the SMS code screen;
     * any other body shows the invalid-number message.
     */
    private void addUser() {
        AddUserRequest addUserRequest = new AddUserRequest();
        Patient patient = new Patient();
        patient.setPhone(numberCountryCode);
        User user = new User();
        user.setPassword(PhoneNumberHelper.createTempPassword(numberCountryCode));
        patient.setUser(user);
        addUserRequest.setPatient(patient);
        qureApi.addUser("AddUser", new Gson().toJson(addUserRequest)).enqueue(new Callback<AddUserResponse>() {
            @Override
            public void onResponse(Call<AddUserResponse> call, Response<AddUserResponse> response) {
                UiUtil.setProgressDialogVisible(EnterMobileNumberActivity.this, progressDialog, false);
                if (response.body() != null && TextUtils.equals(response.body().getStatus(), "success")) {
                    // This path stores mobileNumber, while the login path stores
                    // numberCountryCode; the two differ only when FABclick replaced a leading
                    // zero.
                    updatePatientRequest.getPatient().setPhone(mobileNumber);
                    UiUtil.setProgressDialogVisible(EnterMobileNumberActivity.this, progressDialog, false);
                    startActivity(EnterSMSCodeActivity.newIntent(EnterMobileNumberActivity.this, Parcels.wrap(updatePatientRequest)));
                } else {
                    numberError.setText(getString(R.string.number_not_valid));
                    numberError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<AddUserResponse> call, Throwable t) {
                UiUtil.setProgressDialogVisible(EnterMobileNumberActivity.this, progressDialog, false);
                // A dialog fragment cannot be shown once the activity is finishing or its state is
                // saved, so the offline sheet is skipped then.
                if (!isFinishing() && !getSupportFragmentManager().isStateSaved()) {
                    BottomSheetDialogFragment bottomSheetDialogFragment = new NoInternetDialog();
                    bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
                }
            }
        });
    }

    @OnClick(R.id.enter_mobile_number_fab)
    void FABclick() {
        // Connectivity is checked before any request; offline shows NoInternetDialog and nothing
        // is sent.
        if (!Utils.isOnline(this)) {
            BottomSheetDialogFragment bottomSheetDialogFragment = new NoInternetDialog();
            bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
        } else {
            // mobileNumber stays null until the field's text has changed at least once.
            if (mobileNumber != null) {
                progressDialog = UiUtil.createProgressDialog(this);
                UiUtil.setDialogMessage(progressDialog, "Verifying number...");
                UiUtil.setProgressDialogVisible(this, progressDialog, true);

                // A leading "0" is swapped for the selected country's first calling code; for
                // example "07123" with calling code "44" becomes "447123", and replaceFirst
                // touches only that first zero.
                numberCountryCode = mobileNumber;
                if (numberCountryCode != null && numberCountryCode.startsWith("0"))
                    numberCountryCode = numberCountryCode.replaceFirst("0", countryCodeHolder.getCallingCodes().get(0));

                checkUserExists();
            }
        }
    }

    @OnClick(R.id.flag_icon)
    public void showCallingCodes() {
        // Request code 1 is not checked in onActivityResult, which reacts to any RESULT_OK result.
        startActivityForResult(new Intent(this, NumberCountryCodeActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The picker must return a CountryCodeHolder under the "countryCodeHolder" extra; a
            // null value is ignored by setupCountryCode.
            CountryCodeHolder str = (CountryCodeHolder) data.getSerializableExtra("countryCodeHolder");
            setupCountryCode(str);
        }
    }

    /**
     * Stores the chosen country, labels it with "+" and its first calling code ("44" becomes
     * "+44"), and finds a drawable named from the alpha-2 code, e.g. "gb_flag". The typed number
     * is not revalidated here; validateFields runs again only on the next text change.
     */
    private void setupCountryCode(CountryCodeHolder countryCodeHolder) {
        if (countryCodeHolder != null) {
            this.countryCodeHolder = countryCodeHolder;
            countryCode.setText(String.format("+%s", countryCodeHolder.getCallingCodes().get(0)));
            int resource = getResources().getIdentifier(countryCodeHolder.getAlpha2Code().toLowerCase() + "_flag", "drawable", "com.zentetix.qure");
            flagIcon.setImageResource(resource);
        }
    }

    /**
     * Number sent as username, phone and password source in the requests; copied from mobileNumber
     * in FABclick.
     */
    private String numberCountryCode;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump's interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onSuccess() {
    }


    /**
     * Asks the server whether numberCountryCode is already a username. A "success" status with the
     * name not in use keeps the dialog up and calls addUser; any other status or an in-use name
     * falls through to the login check. A null body hides the dialog and stops, and a network
     * failure is logged and hides it.
     */
    public void checkUserExists() {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("accessCode", "YOUR_ACCESS_CODE");
        credentials.addProperty("username", numberCountryCode);
        JsonObject authToken = new JsonObject();
        authToken.addProperty("id", QueryPreferences.getAuthSessiontoken(this));

        Call<CheckUsernameResponse> usernameCheck = qureApi.checkUsername("CheckUsername",
                new Gson().toJson(credentials));
        if (usernameCheck == null) {
            return;
        }
        usernameCheck.enqueue(new Callback<CheckUsernameResponse>() {
            @Override
            public void onResponse(@NonNull Call<CheckUsernameResponse> call, @NonNull Response<CheckUsernameResponse> response) {
                if (response == null) {
                    return;
                }

                CheckUsernameResponse cur = response.body();
                if (cur == null) {
                    UiUtil.setProgressDialogVisible(EnterMobileNumberActivity.this, progressDialog, false);
                    return;
                }
                if (cur.getStatus().equals("success") && !cur.getUsernameInUse()) {
                    UiUtil.setProgressDialogVisible(EnterMobileNumberActivity.this, progressDialog, true);
                    addUser();
                } else {
                    checkAccountIsVerified(deviceId);
                }
            }

            @Override
            public void onFailure(@NonNull Call<CheckUsernameResponse> call, @NonNull Throwable t) {
                Log.d("Verify error", String.valueOf(t.getMessage()));
                UiUtil.setProgressDialogVisible(EnterMobileNumberActivity.this, progressDialog, false);
            }
        });

    }


    /**
     * Logs in with the number, its derived password, longTerm set to true and the device id. A
     * non-success status shows UserExistsDialog plus a toast mapped from the error code. On
     * success a verified user gets the session id saved to preferences, the session and user id
     * attached to the request, and the email screen; an unverified one gets the SMS code screen.
     */
    public void checkAccountIsVerified(String deviceId) {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("accessCode", "YOUR_ACCESS_CODE");
        credentials.addProperty("username", numberCountryCode);
        credentials.addProperty("password", PhoneNumberHelper.createTempPassword(numberCountryCode));
        credentials.addProperty("longTerm", true);
        credentials.addProperty("deviceId", deviceId); // device specific value: ANDROID_ID

        Call<VerifyAccountResponse> loginCall = qureApi.login("Login", new Gson().toJson(credentials));
        if (loginCall == null) {
            return;
        }
        loginCall.enqueue(new Callback<VerifyAccountResponse>() {
            @Override
            public void onResponse(@NonNull Call<VerifyAccountResponse> call, @NonNull Response<VerifyAccountResponse> response) {
                UiUtil.setProgressDialogVisible(EnterMobileNumberActivity.this, progressDialog, false);
                VerifyAccountResponse verifyAccountResponse = response.body();
                if (null != verifyAccountResponse) {

                    if (!verifyAccountResponse.getStatus().equals("success")) {
                        displayUserExistsDialog();
                        Toast.makeText(EnterMobileNumberActivity.this, ErrorUtil.getErrorMessageByCode(verifyAccountResponse.getError().getCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        if (verifyAccountResponse.getSession().getUser().getVerified()) {
                            QueryPreferences.setSessionId(EnterMobileNumberActivity.this, verifyAccountResponse.getSession().getId());
                            updatePatientRequest.setSession(verifyAccountResponse.getSession());
                            // A User is created when missing so the id from the session has
                            // somewhere to go.
                            if (updatePatientRequest.getPatient().getUser() == null)
                                updatePatientRequest.getPatient().setUser(new User());
                            updatePatientRequest.getPatient().getUser().setId(verifyAccountResponse.getSession().getUser().getId());
                            updatePatientRequest.getPatient().setPhone(numberCountryCode);
                            startActivity(EnterEmailActivity.newIntent(EnterMobileNumberActivity.this, Parcels.wrap(updatePatientRequest)));
                        } else {
                            updatePatientRequest.getPatient().setPhone(numberCountryCode);
                            startActivity(EnterSMSCodeActivity.newIntent(EnterMobileNumberActivity.this, Parcels.wrap(updatePatientRequest)));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<VerifyAccountResponse> call, @NonNull Throwable t) {
                UiUtil.setProgressDialogVisible(EnterMobileNumberActivity.this, progressDialog, false);
            }
        });
    }


    /**
     * Hides the progress dialog and shows the user-exists sheet only while the fragment manager is
     * alive and the activity is not finishing.
     */
    public void displayUserExistsDialog() {
        UiUtil.setProgressDialogVisible(EnterMobileNumberActivity.this, progressDialog, false);
        BottomSheetDialogFragment bottomSheetDialogFragment = new UserExistsDialog();
        if (getSupportFragmentManager() != null && !getSupportFragmentManager().isDestroyed() && !EnterMobileNumberActivity.this.isFinishing())
            bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any dialog left visible from an earlier press when the user returns to this
        // screen, for example back from the SMS code screen.
        if (progressDialog != null)
            UiUtil.setProgressDialogVisible(EnterMobileNumberActivity.this, progressDialog, false);
    }
}
