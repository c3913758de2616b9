/*
 * Lets the user set a new password after a reset link opens the activity; the reset code is the
 * last path segment of the intent's data URI. While the activity is resumed, each edit re-checks
 * the password: at least 8 characters with at least one digit and one ASCII letter. The send
 * button is shown or hidden when that result changes. A click checks connectivity, then posts the
 * reset code and the password to the "ChangePassword" action. Success finishes this screen and
 * starts onboarding; any other outcome shows a toast.
 */
package com.zentetix.qure.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.BaseActivity;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.request.UpdatePatientRequest;
import com.zentetix.qure.data.model.response.DefaultResponse;
import com.zentetix.qure.dialogs.NoInternetDialog;
import com.zentetix.qure.util.CommunicationInterface;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.zentetix.qure.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordNewPasswordActivity extends BaseActivity implements CommunicationInterface {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.forgot_password_new_password_til)
    TextInputLayout enterPasswordTextInputLayout;
    @BindView(R.id.forgot_password_new_password_tiet)
    EditText enterPasswordEditText;
    @BindView(R.id.forgot_password_new_password_fab)
    FloatingActionButton sendPasswordAddressFAB;

    private QureApi qureApi;
    private Dialog progressDialog;
    /**
     * Holds the most recently enqueued change-password request.
     */
    private Call<DefaultResponse> defaultResponseCall;

    /**
     * Trimmed text from the last validateFields run; changePassword sends this value.
     */
    private String password;
    /**
     * Stays null when the activity starts without data, as with newIntent.
     */
    private String resetCode;

    /**
     * Same role as in the enter-email screen: the FAB animates only when validity flips, and
     * validation runs only while resumed.
     */
    private boolean showing;
    private boolean visible;

    private UpdatePatientRequest updatePatientRequest;

    /**
     * The intent carries no data URI, so a screen started this way has no reset code.
     */
    public static Intent newIntent(Context packageContext) {
        return new Intent(packageContext, ForgotPasswordNewPasswordActivity.class);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_new_password);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        progressDialog = UiUtil.createProgressDialog(this);
        UiUtil.setDialogMessage(progressDialog, "Resetting password...");

        if (getIntent().getData() != null) {
            String data = getIntent().getData().toString();
            // Takes everything after the last slash, trimmed. For example, "a/b/ab12 " gives
            // "ab12". With no slash, lastIndexOf returns -1, so the substring starts at 0 and the
            // whole string is used.
            resetCode = data.substring(data.lastIndexOf("/")+1).trim();
        }
        qureApi = ServiceGenerator.createService(QureApi.class);
    }

    @OnTextChanged(R.id.forgot_password_new_password_tiet)
    void textChange() {
        if (visible) {
            validateFields();
        }
    }

    @OnClick(R.id.forgot_password_new_password_fab)
    void firstToKnowFABClick() {
        if (!Utils.isOnline(this)) {
            BottomSheetDialogFragment bottomSheetDialogFragment = new NoInternetDialog();
            bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
        } else {
            UiUtil.setProgressDialogVisible(this, progressDialog, true);
            changePassword();

        }
    }

    /**
     * Sends the reset code and the password as last read by validateFields, as a JSON string, to
     * the same endpoint method used for ResetPassword.
     */
    private void changePassword() {
        JsonObject body = new JsonObject();
        body.addProperty("accessCode", "YOUR_ACCESS_CODE");
        body.addProperty("resetCode", resetCode);
        body.addProperty("changedPassword", password);
        defaultResponseCall = qureApi.resetPassword("ChangePassword", new Gson().toJson(body));
        defaultResponseCall.enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                UiUtil.setProgressDialogVisible(ForgotPasswordNewPasswordActivity.this, progressDialog, false);
                if (response.body() != null && TextUtils.equals(response.body().getStatus(), "success")) {
                    // Finishing before launching onboarding keeps this screen off the back stack.
                    finish();
                    startActivity(OnBoardingActivity.newIntent(ForgotPasswordNewPasswordActivity.this));
                } else {
                    Toast.makeText(ForgotPasswordNewPasswordActivity.this, "FAIL!!!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                UiUtil.setProgressDialogVisible(ForgotPasswordNewPasswordActivity.this, progressDialog, false);
                Toast.makeText(ForgotPasswordNewPasswordActivity.this, "Errorrrr", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Both rules must pass. For example, "abc1234" fails the length rule at 7 characters,
     * "abcdefgh" fails isValid for lack of a digit, and "abcdefg1" passes.
     */
    private boolean validateFields() {
        password = enterPasswordEditText.getText().toString().trim();
        boolean valid = true;

        if (password.length() < 8) { // Password Min. 8 Zeichen und enthält Zahlen
            valid = false;
        }

        if(!isValid(password)) {
            valid = false;
        }

        if (valid) {
            if (sendPasswordAddressFAB.getVisibility() != View.VISIBLE && !showing) {
                UiUtil.showFAB(sendPasswordAddressFAB);
            }
            showing = true;
        } else {
            if (sendPasswordAddressFAB.getVisibility() == View.VISIBLE && showing) {
                UiUtil.hideFAB(sendPasswordAddressFAB);
            }
            showing = false;
        }
        return valid;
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

    /**
     * String.matches must match the whole string, hence the surrounding ".*". Only A to Z and a to
     * z count as letters, so "12345678" fails and "1234567ä" fails too.
     */
    public boolean isValid(String password) {
        return (password.matches(".*[0-9].*") && password.matches(".*[A-Za-z].*"));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump's interceptors apply to views this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
