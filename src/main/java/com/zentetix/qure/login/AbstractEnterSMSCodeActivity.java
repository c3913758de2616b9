/*
 * Verifies a four-digit SMS code for a phone number passed in the intent extras, with the theme
 * supplied by a subclass. A shared TextWatcher on the four boxes calls validateFields after each
 * edit, and once all four are non-empty the code is posted to VerifyAccount through QureApi. After
 * a phone change the reply returns the user to MainActivity; otherwise it writes the new session
 * and user into updatePatientRequest. The resend button starts a 30-second CountDownTimer that
 * disables the boxes while more than 20 seconds remain. onPause cancels the timer, and onResume
 * restarts it from countDownTimeRemaining.
 */
package com.zentetix.qure.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.BaseActivity;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.User;
import com.zentetix.qure.data.model.request.ResendVerificationRequest;
import com.zentetix.qure.data.model.request.UpdatePatientRequest;
import com.zentetix.qure.data.model.response.AddAddressResponse;
import com.zentetix.qure.data.model.response.AddUserResponse;
import com.zentetix.qure.data.model.response.ResendVerificationResponse;
import com.zentetix.qure.data.model.response.UpdatePatientResponse;
import com.zentetix.qure.data.model.response.VerifyAccountResponse;
import com.zentetix.qure.dialogs.NoInternetDialog;
import com.zentetix.qure.helper.TextFormatHelper;
import com.zentetix.qure.util.CommunicationInterface;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.zentetix.qure.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class AbstractEnterSMSCodeActivity extends BaseActivity implements CommunicationInterface, View.OnFocusChangeListener {

    protected static final String EXTRA_PARCELABLE = "com.zentetix.qure.activity.PARCELABLE";

    @BindView(R.id.enter_sms_1st_et)
    EditText firstEditText;
    @BindView(R.id.enter_sms_2nd_et)
    EditText secondEditText;
    @BindView(R.id.enter_sms_3rd_et)
    EditText thirdEditText;
    @BindView(R.id.enter_sms_4th_et)
    EditText fourthEditText;
    @BindView(R.id.enter_sms_info_tv)
    TextView infoTextView;
    @BindView(R.id.enter_sms_tv)
    TextView smsCountDownTextView;
    @BindView(R.id.enter_sms_incorrect_sms_tv)
    TextView incorrectSMSTextView;
    @BindView(R.id.enter_sms_btn)
    FancyButton resendButton;
    @BindView(R.id.rootLayout)
    ConstraintLayout root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    protected Dialog progressDialog;
    protected QureApi qureApi;
    protected String mobileNumber;
    protected UpdatePatientRequest updatePatientRequest;
    private String firstNumber;
    private String secondNumber;
    private String thirdNumber;
    private String fourthNumber;
    private CountDownTimer countDownTimer;
    /**
     * Full countdown length in milliseconds, set to 30000 in onCreate and passed to initCountDown
     * on each resend.
     */
    private long countDownTime;
    /**
     * Milliseconds left at the last tick. endCountDown resets it to 0, so onResume does not
     * restart a countdown that finished or failed.
     */
    private long countDownTimeRemaining;
    protected Call<AddUserResponse> addUserResponseCall;
    protected Call<AddAddressResponse> addAddressResponseCall;
    private Call<UpdatePatientResponse> updatePatientResponseCall;
    private Call<VerifyAccountResponse> verifyAccountResponseCall;

    /**
     * Set from the "fromChangePhone" extra; it decides where a successful verification leads.
     */
    private Boolean fromChangePhone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTheme();
        ButterKnife.bind(this);

        // The launching intent must carry extras, because extras is used without a null check; a
        // missing "phoneNumber" only skips the info text.
        Bundle extras = getIntent().getExtras();

        UiUtil.setDialogMessage(progressDialog, "Verifying SMS code...");

        mobileNumber = extras.getString("phoneNumber");
        if (mobileNumber != null) {
            // Shows the number in national form, so "+447000000000" becomes "07000000000"; only
            // the first "+44" is replaced, and other numbers are shown unchanged.
            CharSequence charSequence = TextFormatHelper.normal(getString(R.string.enter_sms_info),
                    TextFormatHelper.bold(mobileNumber.replaceFirst("\\+44", "0")));
            infoTextView.setText(charSequence);
        }

        countDownTime = 30000;

        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar that was installed on the line above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        qureApi = ServiceGenerator.createService(QureApi.class);

        if(getIntent().hasExtra("fromChangePhone")) {
            fromChangePhone = getIntent().getBooleanExtra("fromChangePhone", false);
        }

        // Request focus programatically
        firstEditText.requestFocus();
        firstEditText.setOnFocusChangeListener(this);
        secondEditText.setOnFocusChangeListener(this);
        thirdEditText.setOnFocusChangeListener(this);
        fourthEditText.setOnFocusChangeListener(this);
        // The code is sent once all four boxes are filled.
        TextWatcher codeWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) { validateFields(); }
        };
        // afterTextChanged is used so that validateFields reads each box's final text.
        for (EditText box : new EditText[]{firstEditText, secondEditText, thirdEditText, fourthEditText}) box.addTextChangedListener(codeWatcher);
    }

    @OnClick(R.id.rootLayout)
    void onRootLayoutClicked() {
        // Clearing focus on each box fires onFocusChange, which hides the keyboard only when all
        // four boxes are empty.
        firstEditText.clearFocus();
        secondEditText.clearFocus();
        thirdEditText.clearFocus();
        fourthEditText.clearFocus();
    }

    @OnClick(R.id.enter_sms_btn)
    void resendSMSClick() {
        resendButton.setVisibility(View.GONE);
        smsCountDownTextView.setVisibility(View.VISIBLE);

        // The connection is checked before any timer starts, so with no connection only the
        // NoInternetDialog appears.
        if (!Utils.isOnline(AbstractEnterSMSCodeActivity.this)) {
            BottomSheetDialogFragment bottomSheetDialogFragment = new NoInternetDialog();
            bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
        } else {
            // The countdown starts before the request is sent. It is stopped and the resend button
            // shown again if the request fails.
            initCountDown(countDownTime);

            // POST ResendVerification
            ResendVerificationRequest resendVerificationRequest = new ResendVerificationRequest();
            resendVerificationRequest.setPhone(mobileNumber);

            qureApi.resendVerification("ResendVerification", new Gson().toJson(resendVerificationRequest))
                    .enqueue(new Callback<ResendVerificationResponse>() {
                        @Override
                        public void onResponse(Call<ResendVerificationResponse> call,
                                Response<ResendVerificationResponse> response) {
                            // A reply with no body, or with a status other than "success", is
                            // handled like a network error in onFailure.
                            if (response.body() == null
                                    || !TextUtils.equals(response.body().getStatus(), "success")) {
                                onResendFailed();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResendVerificationResponse> call, Throwable t) {
                            onResendFailed();
                        }
                    });
        }
    }

    @OnClick(R.id.rootLayout)
    void onRootClicked() {
        UiUtil.hideKeyboard(AbstractEnterSMSCodeActivity.this, root);
        // Clear focus from views
        firstEditText.clearFocus();
        secondEditText.clearFocus();
        thirdEditText.clearFocus();
        fourthEditText.clearFocus();
    }

    /**
     * Cancelling the timer stops any later tick from disabling the boxes again; endCountDown then
     * brings back the resend button and clears the remaining time.
     */
    private void onResendFailed() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        endCountDown();
        Toast.makeText(this, "Could not resend the SMS code. Please try again.", Toast.LENGTH_SHORT).show();
    }

    private void initCountDown(long mills) {
        // Ticks every 1000 ms starting from mills. Each call replaces countDownTimer, so onPause
        // and onResendFailed can cancel only the newest timer.
        countDownTimer = new CountDownTimer(mills, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates. With 25400 ms left this gives 25 s and the boxes
                // stay disabled; with 20900 ms left it gives 20 s and they are enabled.
                long seconds = (millisUntilFinished / 1000);

                if (seconds > 20) {
                    firstEditText.setEnabled(false);
                    secondEditText.setEnabled(false);
                    thirdEditText.setEnabled(false);
                    fourthEditText.setEnabled(false);
                } else {
                    // Focus moves to the first box only on the tick that re-enables it, not on the
                    // ticks after that.
                    if (!firstEditText.isEnabled()) {
                        firstEditText.setEnabled(true);
                        firstEditText.requestFocus();
                    }
                    if (!secondEditText.isEnabled()) secondEditText.setEnabled(true);
                    if (!thirdEditText.isEnabled()) thirdEditText.setEnabled(true);
                    if (!fourthEditText.isEnabled()) fourthEditText.setEnabled(true);
                }

                // Saved on every tick so onResume can pick up near where onPause stopped; a pause
                // at 14200 ms resumes with a 14200 ms timer.
                countDownTimeRemaining = millisUntilFinished;

                // Joins a bold lead-in, the seconds in the accent colour through a format string,
                // and a trailing part.
                CharSequence charSequence = TextFormatHelper.bold(getString(R.string.enter_sms_resend_msg_1),
                        TextFormatHelper.color(ContextCompat.getColor(AbstractEnterSMSCodeActivity.this,
                                R.color.colorAccent), getString(R.string.enter_sms_resend_msg_2, seconds)),
                        getString(R.string.enter_sms_resend_msg_3));
                smsCountDownTextView.setText(charSequence);
            }

            @Override
            public void onFinish() {
                endCountDown();
            }
        }.start();
    }

    /**
     * Common end state for a finished timer and a failed resend: the resend button shows, the
     * countdown text hides, and all boxes are enabled.
     */
    private void endCountDown() {
        countDownTimeRemaining = 0;
        resendButton.setVisibility(View.VISIBLE);
        smsCountDownTextView.setVisibility(View.GONE);

        firstEditText.setEnabled(true);
        secondEditText.setEnabled(true);
        thirdEditText.setEnabled(true);
        fourthEditText.setEnabled(true);
    }

    /**
     * Runs after every edit in any box, including the clears in sendCode's failure branch; those
     * leave the boxes empty, so valid is false and nothing is sent again.
     */
    private boolean validateFields() {
        boolean valid;

        firstNumber = firstEditText.getText().toString().trim();
        secondNumber = secondEditText.getText().toString().trim();
        thirdNumber = thirdEditText.getText().toString().trim();
        fourthNumber = fourthEditText.getText().toString().trim();

        // Only emptiness is checked, so any non-blank text in each box counts.
        valid = !TextUtils.isEmpty(firstNumber) &&
                !TextUtils.isEmpty(secondNumber) &&
                !TextUtils.isEmpty(thirdNumber) &&
                !TextUtils.isEmpty(fourthNumber);

        if (valid) {
            incorrectSMSTextView.setVisibility(View.GONE);
            if (!Utils.isOnline(AbstractEnterSMSCodeActivity.this)) {
                BottomSheetDialogFragment bottomSheetDialogFragment = new NoInternetDialog();
                bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
                // The boxes keep their text when the device is offline, so the next edit in any
                // box tries again.
                return false;
            } else {
                // Joined in box order, so boxes holding "1", "2", "3" and "4" give "1234".
                String code = firstNumber + secondNumber + thirdNumber + fourthNumber;
                // The dialog stays up until the callback below hides it; every response and
                // failure path hides it.
                UiUtil.setProgressDialogVisible(AbstractEnterSMSCodeActivity.this, progressDialog, true);
                sendCode(code);
            }
        }
        return valid;
    }

    private void sendCode(String code) {
        // Post VerifyAccount
        JsonObject codeRequest = new JsonObject();
        codeRequest.addProperty("accessCode", "ACCESS_CODE_PLACEHOLDER");
        codeRequest.addProperty("actionCode", code);
        JsonObject session = new JsonObject();
        // The stored auth session token must parse as a long, or Long.valueOf throws
        // NumberFormatException before the request is made.
        session.addProperty("id", Long.valueOf(QueryPreferences.getAuthSessiontoken(this)));
        codeRequest.add("session", session);

        verifyAccountResponseCall = qureApi.verifyAccount("VerifyAccount", new Gson().toJson(codeRequest));
        verifyAccountResponseCall.enqueue(new Callback<VerifyAccountResponse>() {
            @Override
            public void onResponse(Call<VerifyAccountResponse> call, Response<VerifyAccountResponse> response) {
                VerifyAccountResponse verifyAccountResponse = response.body();
                // An empty body, such as one from an HTTP error status, ends here with a message,
                // and the boxes keep their text.
                if (verifyAccountResponse == null) {
                    UiUtil.setProgressDialogVisible(AbstractEnterSMSCodeActivity.this, progressDialog, false);
                    UiUtil.hideSoftKeyboard(AbstractEnterSMSCodeActivity.this);
                    Toast.makeText(AbstractEnterSMSCodeActivity.this,
                            "Unable to verify SMS code. Please try again.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // condition went to SUCCESS
                if (TextUtils.equals(verifyAccountResponse.getStatus(), "success")) {
                    // After a phone number change, go back to MainActivity
                    if (fromChangePhone) {
                        Intent intent = new Intent(AbstractEnterSMSCodeActivity.this,
                                MainActivity.class);
                        // Together these flags start MainActivity as the root of a new task, which
                        // drops this screen and every activity below it from the back stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        // Stores the verified session id and copies it, along with the user id,
                        // into updatePatientRequest. That request must already hold a patient, and
                        // the response's session and user are used without null checks.
                        QueryPreferences
                                .setSessionId(AbstractEnterSMSCodeActivity.this, verifyAccountResponse.getSession().getId());

                        Session session = new Session();
                        session.setId(verifyAccountResponse.getSession().getId());
                        updatePatientRequest.setSession(session);

                        User user = new User();
                        user.setId(verifyAccountResponse.getSession().getUser().getId());

                        updatePatientRequest.getPatient().setUser(user);
                    }
                } else {
                    // A reply that is not a success must carry an error, whose code selects the
                    // message shown.
                    Toast.makeText(AbstractEnterSMSCodeActivity.this,
                            ErrorUtil.getErrorMessageByCode(verifyAccountResponse.getError().getCode()),
                            Toast.LENGTH_SHORT).show();
                    // Each clear fires the watcher, and validateFields finds empty boxes, so no
                    // new request goes out.
                    firstEditText.setText("");
                    secondEditText.setText("");
                    thirdEditText.setText("");
                    fourthEditText.setText("");
                    incorrectSMSTextView.setVisibility(View.VISIBLE);
                    UiUtil.hideSoftKeyboard(AbstractEnterSMSCodeActivity.this);
                }

                UiUtil.setProgressDialogVisible(AbstractEnterSMSCodeActivity.this, progressDialog, false);
            }

            @Override
            public void onFailure(Call<VerifyAccountResponse> call, Throwable t) {
                // A network failure only hides the dialog and keyboard; the typed code stays in
                // the boxes.
                UiUtil.setProgressDialogVisible(AbstractEnterSMSCodeActivity.this, progressDialog, false);
                UiUtil.hideSoftKeyboard(AbstractEnterSMSCodeActivity.this);
            }
        });
    }

    protected abstract void setupTheme();

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only when a timer was created and time was left at the last tick, so a
        // countdown that finished or failed stays stopped.
        if (countDownTimer != null && countDownTimeRemaining != 0) {
            initCountDown(countDownTimeRemaining);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cancelling stops both the ticks and onFinish while the activity is paused, and leaves
        // countDownTimeRemaining for onResume.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Acts only when a box loses focus, and hides the keyboard only if all four boxes are
        // empty.
        if (!hasFocus) {
            if (firstEditText.getText().length() == 0 && secondEditText.getText().length() == 0 &&
                    thirdEditText.getText().length() == 0 && fourthEditText.getText().length() == 0) {
                UiUtil.hideKeyboard(this, root);
            }
        }
    }

    abstract void addUser();

    @Override
    public void onSuccess() {

    }
}
