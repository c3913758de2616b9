/*
 * Phone-number entry screen for sign-in; it goes straight to MainActivity when the user is already
 * logged in. The user picks a calling code through NumberCountryCodeActivity and types a number,
 * which the presenter checks on each change. The FAB builds the full number, finds the country's
 * alpha-2 code and runs a SafetyNet reCAPTCHA check. A non-empty token is handed to the presenter
 * with both values. The OnBoardingView methods below let the presenter show errors, store the
 * phone on the patient and read or write the auth session token in QueryPreferences.
 */
package com.zentetix.qure.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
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
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.adapter.recycler.CountryCodeHolder;
import com.zentetix.qure.helper.JsonHelper;
import com.zentetix.qure.helper.PhoneNumberHelper;
import com.zentetix.qure.interactor.OnBoardingActivityInteractor;
import com.zentetix.qure.presenter.OnBoardingActivityPresenter;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.UiUtil;
import com.zentetix.qure.view.OnBoardingView;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class OnBoardingActivity extends BaseLoginActivity implements OnBoardingView {

    @BindView(R.id.enter_number_cl)
    CoordinatorLayout root;
    @BindView(R.id.flag_icon)
    ImageView flagIcon;
    @BindView(R.id.country_code)
    TextView countryCode;
    @BindView(R.id.enter_mobile_number_tiet)
    TextInputEditText enterNumberTextInputEditText;
    @BindView(R.id.enter_mobile_number_til)
    TextInputLayout enterNumberTextInputLayout;
    @BindView(R.id.numbererror)
    TextView numberError;
    @BindView(R.id.enter_number_fab)
    FloatingActionButton nextFab;
    @BindView(R.id.dim)
    ConstraintLayout dim;
    private OnBoardingActivityPresenter presenter;
    private Dialog progressDialog;

    /**
     * Returns null rather than an intent when caller is null.
     */
    public static Intent newIntent(Context caller) {
        if (caller == null) {
            return null;
        }
        return new Intent(caller, OnBoardingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeIntro);
        // finish only schedules closing, so the rest of onCreate still runs after MainActivity is
        // started.
        if (QueryPreferences.isPrefLoggedIn(this)) {
            startActivity(MainActivity.newIntent(this));
            finish();
        }
        setContentView(R.layout.activity_enter_number);
        ButterKnife.bind(this);
        progressDialog = UiUtil.createOnBoardingProgressDialog(this);
        // Hides the keyboard when the number field loses focus.
        enterNumberTextInputEditText.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                UiUtil.hideKeyboard(OnBoardingActivity.this, view);
            }
        });

        // must come before set presenter
        presenter = new OnBoardingActivityPresenter(this, new OnBoardingActivityInteractor(this));
        // Hands the presenter to BaseLoginActivity before startPresenting runs.
        setPresenter(presenter);
        presenter.startPresenting();
        setProgressDialog(progressDialog);
    }

    /**
     * Tapping the dim overlay hides the keyboard.
     */
    @OnClick(R.id.dim)
    void onDimClicked() {
        UiUtil.hideKeyboard(OnBoardingActivity.this, dim);
    }

    @OnTextChanged(value = R.id.enter_mobile_number_tiet, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void textChangedValidation() {
        // Checks the raw typed text without the calling code; the boolean result is discarded.
        presenter.validateFields(enterNumberTextInputEditText.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK is treated as a country pick, whatever the request code. data must then
        // carry "countryCodeHolder".
        if (resultCode == RESULT_OK) {
            setupCountryCode((CountryCodeHolder) data.getSerializableExtra("countryCodeHolder"));
        }
    }

    private void setupCountryCode(CountryCodeHolder countryCodeHolder) {
        // Uses the first calling code, so ["44"] shows "+44". The flag drawable is found by name,
        // for example "GB" becomes "gb_flag". getIdentifier returns 0 when there is no such
        // drawable.
        countryCode.setText(String.format("+%s", countryCodeHolder.getCallingCodes().get(0)));
        int drawable = getResources().getIdentifier(countryCodeHolder.getAlpha2Code().toLowerCase() + "_flag", "drawable", "com.zentetix.qure");
        flagIcon.setImageResource(drawable);
    }

    @OnClick(R.id.country_code_layout)
    public void showCallingCodes() {
        // Request code 1; the selection comes back through onActivityResult.
        startActivityForResult(new Intent(this, NumberCountryCodeActivity.class), 1);
    }

    @OnClick(R.id.enter_number_fab)
    void FABclick() {
        // Combines the typed number with the calling code on screen, then validates the combined
        // string.
        String phoneNumber = PhoneNumberHelper.prependCallingCode(this, enterNumberTextInputEditText.getText().toString().trim(), countryCode.getText().toString());
        if (presenter.validateFields(phoneNumber)) {
            if (phoneNumber.startsWith("0")) {
                // startsWith guarantees the first "0" is the leading one, so "07123" becomes
                // "+447123".
                phoneNumber = phoneNumber.replaceFirst("0", "+44"); //TODO: Change to +{country code} - otherwise won't work for any other countries.
            }
            String alpha2Code = "";
            int matchedLength = 0;
            // The country list is loaded again on every tap.
            CountryCodeHolder[] countryCodeHolders = JsonHelper.getCountryList(this);
            for (CountryCodeHolder countryCodeHolder : countryCodeHolders) {
                // Matches by substring and keeps the longest matching code, so +1242 wins over +1.
                // alpha2Code stays empty if nothing matches.
                String callingCode = "+" + countryCodeHolder.getCallingCodes().get(0);
                if (phoneNumber.contains(callingCode) && callingCode.length() > matchedLength) {
                    alpha2Code = countryCodeHolder.getAlpha2Code();
                    matchedLength = callingCode.length();
                }
            }
            // alpha2Code may still be empty at this point if no calling code matched.
            safetyCaptcha(alpha2Code, phoneNumber);
        }
    }

    /**
     * The presenter is called only on success with a non-empty token. An empty token and any
     * failure both show the default error toast.
     */
    private void safetyCaptcha(String alpha2Code, String phoneNumber) {
        SafetyNet.getClient(getApplicationContext()).verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
                .addOnSuccessListener(this, response -> {
                    // Indicates communication with reCAPTCHA service was successful.
                    String userResponseToken = response.getTokenResult();
                    if (userResponseToken.isEmpty()) {
                        Toast.makeText(this, ErrorUtil.getDefaultErrorFailureMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        // The number is trimmed again before it reaches the presenter.
                        presenter.validateCaptcha(userResponseToken, alpha2Code, phoneNumber.trim());
                    }
                })
                .addOnFailureListener(this, e -> {
                    // Failures are logged and the default error is shown to the user.
                    if (e instanceof ApiException) {
                        // An error occurred when communicating with the
                        // reCAPTCHA service. Refer to the status code to
                        // handle the error appropriately.
                        ApiException apiException = (ApiException) e;
                        // CommonStatusCodes.getStatusCodeString turns the numeric status into its
                        // readable name for the log.
                        int statusCode = apiException.getStatusCode();
                        Log.d("TAG", "Error: " + CommonStatusCodes
                                .getStatusCodeString(statusCode));
                    } else {
                        // A different, unknown type of error occurred.
                        Log.d("TAG", "Error: " + e.getMessage());
                    }
                    Toast.makeText(this, ErrorUtil.getDefaultErrorFailureMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void showNumberError() {
        // Makes the number error text visible.
        numberError.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNumberError() {
        // INVISIBLE keeps the error's layout space, and clearing the layout error also removes the
        // message set by onInvalidPhoneNumber.
        numberError.setVisibility(View.INVISIBLE);
        enterNumberTextInputLayout.setError(null);
    }

    @Override
    public void onVerificationRequired(String digits) {
        // Stores the digits on the patient held by BaseLoginActivity.
        getPatient().setPhone(digits);
    }

    @Override
    public void onInvalidPhoneNumber() {
        // Shows the invalid-number message on the text input layout rather than in the numberError
        // text.
        enterNumberTextInputLayout.setError(getString(R.string.number_not_valid));
    }

    @Override
    public void setAuthSessionToken(long sessionToken) {
        // The session token lives in QueryPreferences. The read below returns it, and the exists
        // check treats 0 as no token.
        QueryPreferences.setAuthSessionToken(OnBoardingActivity.this, sessionToken);
    }

    @Override
    public long getAuthSessionToken() {
        return QueryPreferences.getAuthSessiontoken(OnBoardingActivity.this);
    }

    @Override
    public String getDeviceId_2() {
        // Returns Settings.Secure.ANDROID_ID as the device id.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public boolean doesAuthSessionTokenExists() {
        return QueryPreferences.getAuthSessiontoken(getApplicationContext()) != 0;
    }

    @Override
    public void close() {
        // The token is read before the default preferences are cleared and written back
        // afterwards, so it survives the logout while the logged-in flag is set to false.
        String token = QueryPreferences.getToken(this);
        PreferenceManager.getDefaultSharedPreferences(this).edit().clear().apply();
        QueryPreferences.setPrefLoggedIn(this, false);
        QueryPreferences.setToken(this, token);
        if (!(this instanceof OnBoardingActivity)) {
            getSharedPreferences("auth_session_token", MODE_PRIVATE).edit().clear().apply();
            Intent intent = new Intent(this, OnBoardingActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showErrorMessage() {
        // Shows the generic API error string as a short toast.
        Toast.makeText(this, getResources().getString(R.string.error_api_message), Toast.LENGTH_SHORT).show();
    }
}
