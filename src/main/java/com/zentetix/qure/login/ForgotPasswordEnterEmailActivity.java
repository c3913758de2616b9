/*
 * Collects an email address for a password reset tied to the mobile number passed in the launch
 * intent, and sends both to the reset endpoint. While the activity is resumed, each edit
 * re-validates the address, and the send button is shown or hidden as validity changes. A click
 * checks connectivity, shows a progress dialog and enqueues the request. On success the input
 * gives way to an animation and a button that opens the device's email app; on a failure status or
 * a network error a snackbar is shown. The request sends the address as last read by
 * validateFields, not the live field text.
 */
package com.zentetix.qure.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.airbnb.lottie.LottieAnimationView;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.BaseActivity;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.response.DefaultResponse;
import com.zentetix.qure.dialogs.NoInternetDialog;
import com.zentetix.qure.helper.SnackbarHelper;
import com.zentetix.qure.util.CommunicationInterface;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.zentetix.qure.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordEnterEmailActivity extends BaseActivity implements CommunicationInterface {

    /**
     * Key under which newIntent stores the mobile number and onCreate reads it back.
     */
    private static final String EXTRA_MOBILE_NUMBER = "com.zentetix.qure.activity.MOBILE_NUMBER";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.forgot_password_enter_email_til)
    TextInputLayout enterMailTextInputLayout;
    @BindView(R.id.forgot_password_enter_email_tiet)
    EditText enterMailEditText;
    @BindView(R.id.forgot_password_enter_email_lav)
    LottieAnimationView mailLottieAnimationView;
    @BindView(R.id.forgot_password_enter_email_fab)
    FloatingActionButton sendEmailAddressFAB;
    @BindView(R.id.forgot_password_enter_email_btn)
    AppCompatButton checkEmailAppButton;
    @BindView(R.id.forgot_password_enter_email_title_tv)
    TextView title;

    /**
     * Trimmed text from the last validateFields run; resetPassword sends this value.
     */
    private String email;
    private String mobileNumber;

    private QureApi qureApi;
    private Dialog progressDialog;

    private Call<DefaultResponse> resetPasswordCall;

    /**
     * Tracks whether validateFields last showed the FAB, so the show or hide animation runs only
     * when validity flips, not on every keystroke.
     */
    private boolean showing;
    /**
     * True only between onResume and onPause; textChange validates only then, so text set while
     * the activity is not resumed does not toggle the FAB.
     */
    private boolean visible;

    /**
     * The mobile number passed here is sent as the username in the reset request.
     */
    public static Intent newIntent(Context packageContext, String mobileNumber) {
        Intent intent = new Intent(packageContext, ForgotPasswordEnterEmailActivity.class);
        intent.putExtra(EXTRA_MOBILE_NUMBER, mobileNumber);
        return intent;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_enter_email);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // Non-null here because setSupportActionBar was just given the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mobileNumber = getIntent().getStringExtra(EXTRA_MOBILE_NUMBER);

        // One dialog is created up front and reused; the click shows it and both callbacks hide
        // it.
        progressDialog = UiUtil.createProgressDialog(this);
        UiUtil.setDialogMessage(progressDialog, "Sending reset link...");

        qureApi = ServiceGenerator.createService(QureApi.class);
    }

    @OnTextChanged(R.id.forgot_password_enter_email_tiet)
    void textChange() {
        if (visible) {
            validateFields();
        }
    }

    /**
     * Offline: shows the no-internet bottom sheet and sends nothing. Online: the progress dialog
     * is shown before the request is enqueued.
     */
    @OnClick(R.id.forgot_password_enter_email_fab)
    void firstToKnowFABClick() {
        if (!Utils.isOnline(this)) {
            BottomSheetDialogFragment bottomSheetDialogFragment = new NoInternetDialog();
            bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
        } else {
            UiUtil.setProgressDialogVisible(this, progressDialog, true);
            resetPassword();
        }
    }

    /**
     * Opens the default email app through ACTION_MAIN with CATEGORY_APP_EMAIL. Any exception, such
     * as no app matching the category, is swallowed, so the tap then does nothing.
     */
    @OnClick(R.id.forgot_password_enter_email_btn)
    void closeAppButtonClick() {
        try {
            final Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_APP_EMAIL);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Stores the trimmed text in email, and it is valid exactly when Utils.isEmailValid accepts
     * it. textChange ignores the return value and relies on the FAB side effect.
     */
    private boolean validateFields() {
        email = enterMailEditText.getText().toString().trim();
        boolean valid = true;

        if (!Utils.isEmailValid(email)) {
            valid = false;
        }

        if (valid) {
            // Both checks keep a valid field from replaying the animation. For example, one
            // keystroke makes the text valid, so the FAB is shown and showing is set; the next
            // valid keystroke finds showing true and skips the call.
            if (sendEmailAddressFAB.getVisibility() != View.VISIBLE && !showing) {
                UiUtil.showFAB(sendEmailAddressFAB);
            }
            showing = true;
        } else {
            if (sendEmailAddressFAB.getVisibility() == View.VISIBLE && showing) {
                UiUtil.hideFAB(sendEmailAddressFAB);
            }
            showing = false;
        }
        return valid;
    }

    /**
     * Builds a JSON body with the access code, the mobile number as username and the validated
     * email, then sends it as a string to the "ResetPassword" action. Retrofit delivers the
     * callbacks on the main thread, so they can touch views directly.
     */
    private void resetPassword() {
        JsonObject body = new JsonObject();
        body.addProperty("accessCode", "YOUR_ACCESS_CODE");
        body.addProperty("username", mobileNumber);
        body.addProperty("email", email);
        resetPasswordCall = qureApi.resetPassword("ResetPassword", new Gson().toJson(body));
        resetPasswordCall.enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                UiUtil.setProgressDialogVisible(ForgotPasswordEnterEmailActivity.this, progressDialog, false);
                // The body is null for unsuccessful HTTP responses; then neither branch runs and
                // only the progress dialog is hidden.
                DefaultResponse defaultResponse = response.body();
                if (defaultResponse != null && TextUtils.equals(defaultResponse.getStatus(), "success")) {
                    title.setText(R.string.forgot_password_open_mail);
                    enterMailTextInputLayout.setVisibility(View.GONE);
                    mailLottieAnimationView.setVisibility(View.VISIBLE);
                    mailLottieAnimationView.playAnimation();

                    // Up navigation is turned off and the FAB is replaced by the email-app button,
                    // so from here the flow continues only through the mail app.
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    sendEmailAddressFAB.setVisibility(View.GONE);
                    checkEmailAppButton.setVisibility(View.VISIBLE);
                    UiUtil.hideKeyboard(ForgotPasswordEnterEmailActivity.this, sendEmailAddressFAB);
                } else if (defaultResponse != null && TextUtils.equals(defaultResponse.getStatus(), "failure")) {
                    // Any other error code falls back to the generic API error text.
                    if (defaultResponse.getError().getCode() == 100004) { // Wrong Email Address
                        SnackbarHelper.displaySnackbar(findViewById(R.id.forgot_password_enter_email_cl),
                                getResources().getString(R.string.forgot_password_error_wrong_email),
                                Snackbar.LENGTH_LONG);
                    } else {
                        SnackbarHelper.displaySnackbar(findViewById(R.id.forgot_password_enter_email_cl),
                                getResources().getString(R.string.error_api),
                                Snackbar.LENGTH_LONG);
                    }
                }
            }

            // Reached on network or conversion errors; it hides the progress dialog and shows the
            // generic error.
            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                UiUtil.setProgressDialogVisible(ForgotPasswordEnterEmailActivity.this, progressDialog, false);
                SnackbarHelper.displaySnackbar(findViewById(R.id.forgot_password_enter_email_cl),
                        getResources().getString(R.string.error_api),
                        Snackbar.LENGTH_LONG);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        visible = false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump's interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
