/*
 * Collects a mobile number and sends the user to sign-up or login, depending on whether the server
 * already knows the number. onResume gets an auth session id once and stores it in
 * QueryPreferences. Every text change runs validateFields, which prepends the calling code chosen
 * through the country picker, then sets mobileNumber and validationPassed. FABclick reads both
 * fields and asks CheckUsername whether the number is taken. It then either opens
 * SearchPostcodeActivity or calls checkAccountIsVerified, which chains Login, GetAllAddresses and
 * GetPatient before opening the email or SMS-code screen. A single progress dialog is shown for
 * the whole chain, and the callbacks that end it hide it again.
 */
package com.zentetix.qure.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.BaseActivity;
import com.zentetix.qure.adapter.recycler.CountryCodeHolder;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.User;
import com.zentetix.qure.data.model.request.GetAllProductsRequest;
import com.zentetix.qure.data.model.request.GetPatientRequest;
import com.zentetix.qure.data.model.request.UpdatePatientRequest;
import com.zentetix.qure.data.model.response.CheckUsernameResponse;
import com.zentetix.qure.data.model.response.GetAllAddressesResponse;
import com.zentetix.qure.data.model.response.RequestSessionResponse;
import com.zentetix.qure.data.model.response.UpdatePatientResponse;
import com.zentetix.qure.data.model.response.VerifyAccountResponse;
import com.zentetix.qure.helper.PhoneNumberHelper;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterNumberActivity extends BaseActivity{

    /**
     * Written only by validateFields; FABclick refuses to go on while it is false, so a number
     * that never passed validation is never sent.
     */
    private boolean validationPassed = false;

    /**
     * The latest number from validateFields in server format; it is refreshed only once the field
     * holds more than four characters.
     */
    private String mobileNumber;

    private String deviceId;

    private QureApi qureApi;

    @BindView(R.id.enter_mobile_number_til) TextInputLayout enterNumberTextInputLayout;

    @BindView(R.id.enter_mobile_number_tiet) TextInputEditText enterNumberTextInputEditText;

    @BindView(R.id.enter_number_fab) FloatingActionButton nextFAB;

    @BindView(R.id.flag_icon) ImageView flagIcon;

    @BindView(R.id.country_code) TextView countryCode;

    @BindView(R.id.numbererror) TextView numberError;

    @BindView(R.id.enter_number_cl) CoordinatorLayout root;

    @BindView(R.id.dim) ConstraintLayout dim;

    private Dialog progressDialog;

    private CountryCodeHolder countryCodeHolder;

    /**
     * The number actually sent to the server: a copy of mobileNumber whose leading 0 FABclick
     * turns into +44, so 0123456789 becomes +44123456789; replaceFirst hits the leading 0 because
     * startsWith has just checked for it. checkAccountIsVerified reads this field, not its number
     * argument, for the username and the password.
     */
    private String numberCountryCode;
    private boolean showing;

    /**
     * Created once in onCreate, filled in inside the GetPatient callback and parcelled into the
     * next screen's intent; later attempts reuse the same object.
     */
    private UpdatePatientRequest updatePatientRequest;

    /**
     * Returns null for a null context, so a caller must check the result before starting the
     * activity.
     */
    public static Intent newIntent(Context context) {
        if(context != null) return new Intent(context, EnterNumberActivity.class);
        else return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeIntro);
        setContentView(R.layout.activity_enter_number);
        ButterKnife.bind(this);
        // The client has to exist before onResume, which can send RequestSession straight after
        // onCreate returns.
        qureApi = ServiceGenerator.createService(QureApi.class);
        progressDialog  = UiUtil.createOnBoardingProgressDialog(this);
        updatePatientRequest = new UpdatePatientRequest();

        // Read once here because both RequestSession and Login send this device id.
        deviceId = android.provider.Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Hides the soft keyboard whenever the number field loses focus.
        enterNumberTextInputEditText.setOnFocusChangeListener((view, b) -> {
            if(!b) UiUtil.hideKeyboard(this, view);
        });
    }

    /**
     * Tapping the dimmed overlay dismisses the keyboard.
     */
    @OnClick(R.id.dim) void onDimClicked() {
        UiUtil.hideKeyboard(this, dim);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A stored token of 0 means there is no auth session yet, and only then is one requested.
        // The id saved on success is what FABclick later sends as session.id. A failed or
        // unsuccessful response stores nothing, so the request runs again on the next resume.
        if (QueryPreferences.getAuthSessiontoken(this) == 0) {
            JsonObject req = new JsonObject();
            req.addProperty("accessCode", "YOUR_ACCESS_CODE");
            req.addProperty("deviceId", deviceId);
            req.addProperty("platform", "Android Qured");
            String data = new Gson().toJson(req);
            qureApi.requestAuthSession("RequestSession", data).enqueue(new Callback<RequestSessionResponse>() {
                @Override
                public void onResponse(Call<RequestSessionResponse> call, Response<RequestSessionResponse> response) {
                    if (response.body() != null && response.body().getStatus().equals("success")) {
                        QueryPreferences.setAuthSessionToken(EnterNumberActivity.this, response.body().getAuthSession().getId());
                    }

                }

                @Override
                public void onFailure(Call<RequestSessionResponse> call, Throwable t) {

                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnTextChanged(value = R.id.enter_mobile_number_tiet, callback = OnTextChanged.Callback.TEXT_CHANGED) void textChangedValidation() {

        validateFields();

    }

    /**
     * Does nothing until the field holds more than four characters, so shorter input leaves
     * mobileNumber, validationPassed and the button as they were. The raw text gets the displayed
     * calling code prepended, is validated in that form, and is then turned into the server format
     * that FABclick sends.
     */
    private void validateFields() {
        if(enterNumberTextInputEditText != null && enterNumberTextInputEditText.getText() != null &&
                enterNumberTextInputEditText.getText().length() > 4) {

            mobileNumber = enterNumberTextInputEditText.getText().toString().trim();

            mobileNumber = PhoneNumberHelper.prependCallingCode(this, enterNumberTextInputEditText.getText().toString().trim(), countryCode.getText().toString());

            validationPassed = PhoneNumberHelper.validatePhoneNumber(mobileNumber);

            mobileNumber = PhoneNumberHelper.getServerPhoneFormat(mobileNumber);

            if (mobileNumber != null) {
                // A short formatted number clears any earlier error, so the message does not stay
                // up while the user is still typing.
                if(mobileNumber.length() < 6) {
                    numberError.setVisibility(View.INVISIBLE);
                }
                // A valid number shows the next button and clears the error. An invalid one hides
                // the button, but the error text appears only once the formatted number is longer
                // than 10 characters, so a half-typed number is not flagged.
                if (validationPassed) {
                    if (nextFAB.getVisibility() != View.VISIBLE) UiUtil.showFAB(nextFAB);
                    numberError.setVisibility(View.INVISIBLE);
                } else {
                    if (nextFAB.getVisibility() == View.VISIBLE) UiUtil.hideFAB(nextFAB);
                    if (mobileNumber != null && mobileNumber.length() > 10) {
                        numberError.setText(getString(R.string.number_not_valid));
                        numberError.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }

    /**
     * Receives the country chosen in NumberCountryCodeActivity; any result other than RESULT_OK
     * leaves the current calling code and flag unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK) {
            setupCountryCode((CountryCodeHolder) data.getSerializableExtra("countryCodeHolder"));
        }
    }

    /**
     * Only the first calling code of the holder is shown, so a holder whose first code is 44
     * displays +44. The flag is found by name from the lowercase alpha-2 code, so GB resolves to
     * the drawable gb_flag in the app package.
     */
    private void setupCountryCode(CountryCodeHolder countryCodeHolder) {
        if(countryCodeHolder != null) {
            this.countryCodeHolder = countryCodeHolder;
            countryCode.setText(String.format("+%s", countryCodeHolder.getCallingCodes().get(0)));
            int drawableResourceId = this.getResources().getIdentifier(
                    countryCodeHolder.getAlpha2Code().toLowerCase() + "_flag",
                    "drawable",
                    "com.zentetix.qure");
            flagIcon.setImageResource(drawableResourceId);
        }
    }

    @OnClick(R.id.flag_icon)
    public void showCallingCodes() {
        // onActivityResult does not check request code 1; any OK result is applied.
        startActivityForResult(new Intent(this, NumberCountryCodeActivity.class), 1);
    }

    @OnClick(R.id.enter_number_fab)
    void FABclick() {
        // Shows the error and returns before any network call when the last validation failed.
        if(!validationPassed) {
            numberError.setText(getString(R.string.number_not_valid));
            numberError.setVisibility(View.VISIBLE);
            return;
        }

        numberCountryCode =  mobileNumber;

        // The dialog stays up across CheckUsername and, for a known number, the whole
        // checkAccountIsVerified chain.
        UiUtil.setProgressDialogVisible(EnterNumberActivity.this, progressDialog, true);

        // A leading 0 is treated as a UK national number
        if (mobileNumber != null && !mobileNumber.isEmpty() && mobileNumber.startsWith("0"))
            numberCountryCode = mobileNumber.replaceFirst("0", "+44");

        // CheckUsername body: the access code, the normalised username and the stored auth session
        // id under session.id, which is still 0 if RequestSession has not yet succeeded.
        JsonObject req = new JsonObject();
        req.addProperty("accessCode", "YOUR_ACCESS_CODE");
        req.addProperty("username", numberCountryCode);

        JsonObject session = new JsonObject();
        session.addProperty("id", QueryPreferences.getAuthSessiontoken(this));
        req.add("session", session);

        Call<CheckUsernameResponse> checkUserCall = qureApi.checkUsername("CheckUsername", new Gson().toJson(req));

        // The anonymous callback can capture only an effectively final local. The copy also pins
        // the number this request used, even if numberCountryCode changes before the response
        // arrives.
        String finalNumberCountryCode = numberCountryCode;
        checkUserCall.enqueue(new Callback<CheckUsernameResponse>() {
            @Override
            public void onResponse(Call<CheckUsernameResponse> call, Response<CheckUsernameResponse> response) {
                if(response.body() != null && response.body().getStatus().equals("success")) {
                    // A number already in use goes on to login, which then takes over hiding the
                    // dialog; a new number opens postcode search with the phone extra.
                    if(response.body().getUsernameInUse()) {
                        checkAccountIsVerified(deviceId, finalNumberCountryCode);
                    } else {

                        Intent startIntent = new Intent(EnterNumberActivity.this, SearchPostcodeActivity.class);
                        startIntent.putExtra("phone", finalNumberCountryCode);
                        startActivity(startIntent);
                        UiUtil.setProgressDialogVisible(EnterNumberActivity.this, progressDialog, false);

                    }
                } else {
                    // An unsuccessful status or a missing body ends the attempt with the dialog
                    // hidden and no message.
                    UiUtil.setProgressDialogVisible(EnterNumberActivity.this, progressDialog, false);
                }
            }

            @Override
            public void onFailure(Call<CheckUsernameResponse> call, Throwable t) {
                UiUtil.setProgressDialogVisible(EnterNumberActivity.this, progressDialog, false);
            }
        });

    }

    /**
     * Wraps the base context with ViewPump so its inflation interceptors apply to this activity's
     * views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Logs in with the number and a password built from it by
     * PhoneNumberHelper.createTempPassword, asking for a long-term session tied to this device. On
     * success it chains GetAllAddresses, which saves the addresses into Realm, and then
     * GetPatient. The verified flag of the user in the login session, not anything in the
     * GetPatient response, chooses between EnterEmailActivity and EnterSMSCodeActivity.
     */
    public void checkAccountIsVerified(String deviceId, String number) {

        JsonObject req = new JsonObject();
        req.addProperty("accessCode", "YOUR_ACCESS_CODE");
        req.addProperty("username", numberCountryCode);
        req.addProperty("password", PhoneNumberHelper.createTempPassword(numberCountryCode));
        req.addProperty("longTerm", true);
        req.addProperty("deviceId", deviceId);

        Call<VerifyAccountResponse> login = qureApi.login("Login", new Gson().toJson(req));

        if(login == null) return;

        login.enqueue(new Callback<VerifyAccountResponse>() {
            @Override
            public void onResponse(Call<VerifyAccountResponse> call, Response<VerifyAccountResponse> response) {
                // code stays 0 unless the login status is not success; the toast text is
                // ErrorUtil's message for that code.
                int code = 0;
                VerifyAccountResponse updatePatientResponse = response.body();
                if(updatePatientResponse != null) {
                    if (!updatePatientResponse.getStatus().equals("success")) {
                        code = updatePatientResponse.getError().getCode();
                        String errorMessage = ErrorUtil.getErrorMessageByCode(code);
                        Toast.makeText(EnterNumberActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                        UiUtil.setProgressDialogVisible(EnterNumberActivity.this, progressDialog, false);

                    } else {
                        // GetAllAddresses needs only the new login session id, so a bare Session
                        // holding that id goes into the request.
                        GetAllProductsRequest getAllAddressesRequest = new GetAllProductsRequest();
                        Session session = new Session();
                        session.setId(updatePatientResponse.getSession().getId());
                        getAllAddressesRequest.setSession(session);
                        qureApi.getAllAddresses("GetAllAddresses", new Gson().toJson(getAllAddressesRequest)).enqueue(new Callback<GetAllAddressesResponse>() {
                            @Override
                            public void onResponse(Call<GetAllAddressesResponse> call, Response<GetAllAddressesResponse> response) {
                                if (response.body() != null && response.body().getStatus().equals("success")) {

                                    // The addresses are copied inside a synchronous transaction.
                                    // The instance is closed in finally right after GetPatient is
                                    // enqueued, and the GetPatient callback does not use Realm.
                                    Realm realm = Realm.getDefaultInstance();
                                    try {
                                        realm.executeTransaction(
                                                realm1 -> realm1.copyToRealm(response.body().getAddresses()));
                                        // GetPatient is sent with the login session, that
                                        // session's user id and the phone passed in as number.
                                        GetPatientRequest userDetailsRequest = new GetPatientRequest();
                                        userDetailsRequest.setSession(updatePatientResponse.getSession());
                                        Patient getUserPatient = new Patient();
                                        User updateUser = new User();
                                        updateUser.setId(updatePatientResponse.getSession().getUser().getId());
                                        getUserPatient.setPhone(number);
                                        userDetailsRequest.setPatient(getUserPatient);
                                        userDetailsRequest.setUser(updateUser);
                                        // Taken from the login response before the request, so the
                                        // callback reads the verified flag from there.
                                        User user = updatePatientResponse.getSession().getUser();
                                        qureApi.getPatient("GetPatient", new Gson().toJson(userDetailsRequest)).enqueue(new Callback<UpdatePatientResponse>() {
                                            @Override
                                            public void onResponse(Call<UpdatePatientResponse> call, Response<UpdatePatientResponse> response) {
                                                if (response.body() != null && response.body().getStatus().equals("success")) {
                                                    Patient getUserPatient = response.body().getPatient();
                                                    updatePatientRequest.setSession(updatePatientResponse.getSession());
                                                    updatePatientRequest.setPatient(getUserPatient);
                                                    // A verified user's login session id is stored as
                                                    // the app session. The patient's user is created if
                                                    // the response left it out, so that setId has a
                                                    // target, and the user id and phone are set before
                                                    // email entry opens.
                                                    if (user.getVerified()) {
                                                        QueryPreferences.setSessionId(EnterNumberActivity.this, updatePatientResponse.getSession().getId());
                                                        updatePatientRequest.setSession(updatePatientResponse.getSession());
                                                        if (updatePatientRequest.getPatient().getUser() == null)
                                                            updatePatientRequest.getPatient().setUser(new User());
                                                        updatePatientRequest.getPatient().getUser().setId(updatePatientResponse.getSession().getUser().getId());
                                                        updatePatientRequest.getPatient().setPhone(numberCountryCode);
                                                        startActivity(EnterEmailActivity.newIntent(EnterNumberActivity.this, Parcels.wrap(updatePatientRequest)));
                                                    } else {
                                                        updatePatientRequest.getPatient().setPhone(numberCountryCode);
                                                        startActivity(EnterSMSCodeActivity.newIntent(EnterNumberActivity.this, Parcels.wrap(updatePatientRequest)));
                                                    }
                                                } else if (response.body() != null) {
                                                    Toast.makeText(EnterNumberActivity.this, ErrorUtil.getErrorMessageByCode(response.body().getError().getCode()), Toast.LENGTH_SHORT).show();
                                                }
                                                // Runs after both success and error bodies, so the
                                                // dialog is hidden whatever GetPatient returned.
                                                UiUtil.setProgressDialogVisible(EnterNumberActivity.this, progressDialog, false);
                                            }

                                            @Override
                                            public void onFailure(Call<UpdatePatientResponse> call, Throwable t) {
                                                UiUtil.setProgressDialogVisible(EnterNumberActivity.this, progressDialog, false);
                                            }
                                        });
                                    } finally {
                                        if (realm != null) {
                                            realm.close();
                                        }
                                    }
                                } else {
                                    // An error body shows the server's error message; a missing
                                    // body only hides the dialog.
                                    if (response.body() != null)
                                        Toast.makeText(EnterNumberActivity.this, ErrorUtil.getErrorMessageByCode(response.body().getError().getCode()), Toast.LENGTH_SHORT).show();
                                    UiUtil.setProgressDialogVisible(EnterNumberActivity.this, progressDialog, false);
                                }
                            }

                            @Override
                            public void onFailure(Call<GetAllAddressesResponse> call, Throwable t) {
                                // The only fixed-text toast in this chain; the other network
                                // failures only hide the dialog.
                                Toast.makeText(EnterNumberActivity.this, "Error on API call", Toast.LENGTH_LONG).show();
                                UiUtil.setProgressDialogVisible(EnterNumberActivity.this, progressDialog, false);
                            }
                        });
                    }
                } else {
                    UiUtil.setProgressDialogVisible(EnterNumberActivity.this, progressDialog, false);
                }
            }

            @Override
            public void onFailure(Call<VerifyAccountResponse> call, Throwable t) {
                UiUtil.setProgressDialogVisible(EnterNumberActivity.this, progressDialog, false);
            }
        });
    }
}
