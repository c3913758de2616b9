/*
 * Lets a signed-in user replace their password by entering the old one and the new one twice.
 * Every edit in any of the three fields re-runs validation, which shows or hides the next button
 * and a mismatch label. Pressing the button sends the two passwords to the server with the session
 * id read from Realm. On success the new session id from the response is stored, an analytics
 * event is logged, and the screen closes; otherwise an error label appears. The Realm instance is
 * opened in onCreate and closed in onDestroy, so every request must come from within that window.
 */
package com.zentetix.qure.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zentetix.qure.QureApp;
import com.zentetix.qure.R;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.request.ChangePasswordRequest;
import com.zentetix.qure.data.model.response.VerifyAccountResponse;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.old_password)
    TextInputLayout oldPassword;
    @BindView(R.id.new_password1)
    TextInputLayout newPassword1;
    @BindView(R.id.new_password2)
    TextInputLayout newPassword2;
    @BindView(R.id.passworderror)
    TextView passworderror;
    @BindView(R.id.enter_mobile_number_fab)
    FloatingActionButton nextFAB;
    @BindView(R.id.old_password_tiet)
    TextInputEditText oldPasswordTiet;
    @BindView(R.id.new1_password_tiet)
    TextInputEditText new1PasswordTiet;
    @BindView(R.id.new2_password_tiet)
    TextInputEditText new2PasswordTiet;
    @BindView(R.id.passworderror2)
    TextView passworderror2;
    /**
     * Records whether the button was last shown, so the show or hide animation runs only when the
     * validation result actually flips.
     */
    private boolean showing;
    private QureApi qureApi;
    private Realm realm;
    private Call<VerifyAccountResponse> changePasswordResponseCall;
    private Dialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding must follow setContentView because the binder searches the window's decor view
        // for every required id.
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.change_password);
        setSupportActionBar(toolbar);
        // The built-in title is turned off so that only the custom toolbarTitle text appears.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // sendCode reads the stored session from this instance, so it has to stay open until
        // onDestroy closes it.
        realm = Realm.getDefaultInstance();
        qureApi = ServiceGenerator.createService(QureApi.class);
        // A single dialog is created here and then toggled in sendCode and in both of its
        // callbacks.
        progressDialog = UiUtil.createProgressDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }


    @OnClick(R.id.enter_mobile_number_fab)
    public void onViewClicked() {
        sendCode();
    }

    @OnTextChanged({R.id.old_password_tiet, R.id.new1_password_tiet, R.id.new2_password_tiet})

    public void onTextChanged() {
        validateFields();
    }

    /**
     * Returns true only when both the old and the first new password pass isValid and the two new
     * entries are identical. Example: "abc1", "pass9", "pass9" returns true and shows the button;
     * "abc1", "pass9", "pass" shows passworderror and returns false.
     */
    private boolean validateFields() {
        boolean validated;
        // Both labels are hidden first, so a stale mismatch message or a previous server error
        // clears on the next keystroke.
        passworderror2.setVisibility(View.INVISIBLE);
        passworderror.setVisibility(View.INVISIBLE);

        String oldPass = oldPassword.getEditText().getText().toString();
        String new1Pass = newPassword1.getEditText().getText().toString();
        String new2Pass = newPassword2.getEditText().getText().toString();


        // The confirm field is not checked separately because the equality test below forces it to
        // equal new1Pass.
        validated = isValid(oldPass)&&isValid(new1Pass);

        if(!new1Pass.equals(new2Pass))
        {
            passworderror.setVisibility(View.VISIBLE);

            validated = false;
        }


        if (validated) {
            // Both the real visibility and the flag are checked, so repeated valid keystrokes do
            // not restart the show animation.
            if (nextFAB.getVisibility() != View.VISIBLE && !showing) {
                UiUtil.showFAB(nextFAB);
            }
            showing = true;
        } else {
            if (nextFAB.getVisibility() == View.VISIBLE && showing) {
                UiUtil.hideFAB(nextFAB);
            }
            showing = false;
        }

        return validated;

    }
    /**
     * Accepts any string that has at least one ASCII digit and at least one ASCII letter anywhere
     * in it; length and other characters are not checked. For example, "a1" passes, while "abc",
     * "123" and "" fail.
     */
    public boolean isValid(String password){
        boolean hasDigit=false,hasLetter=false;

        if(password.matches(".*[0-9].*")){
            hasDigit=true;
        }

        if(password.matches(".*[A-Za-z].*")){
            hasLetter=true;
        }

        return hasDigit&&hasLetter;
    }

    private void sendCode() {
        // The dialog is shown before the request is built, and each callback hides it again.
        UiUtil.setProgressDialogVisible(this, progressDialog, true);
        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
        // Reads the edit texts directly; these hold the same text that validateFields read through
        // the layouts.
        changePasswordRequest.setChangedPassword(new1PasswordTiet.getText().toString());
        changePasswordRequest.setPassword(oldPasswordTiet.getText().toString());
        Session session = new Session();

        // Only the id of the first stored Session is copied into a fresh Session object for the
        // request.
        session.setId(realm.where(Session.class).findFirst().getId());
        changePasswordRequest.setSession(session);

            // The whole request is serialized to JSON with Gson and sent as a single string,
            // together with the action name "ChangePassword".
            changePasswordResponseCall = qureApi.changePassword("ChangePassword", new Gson().toJson(changePasswordRequest));
            // The call runs asynchronously and Retrofit on Android delivers the callbacks on the
            // main thread, so they can update views directly.
            changePasswordResponseCall.enqueue(new Callback<VerifyAccountResponse>() {
                @Override
                public void onResponse(Call<VerifyAccountResponse> call, Response<VerifyAccountResponse> response) {
                    VerifyAccountResponse changePasswordResponse = response.body();
                    UiUtil.setProgressDialogVisible(ChangePasswordActivity.this, progressDialog, false);

                    // Success needs a parsed body whose status is exactly "success". A non-2xx
                    // reply has a null body and takes the error branch.
                    if (changePasswordResponse != null &&
                            TextUtils.equals(changePasswordResponse.getStatus(), "success")) {

                        QureApp.getAnalyticService().trackChangePassword();

                        // The server returns a new session id, and it replaces the stored one
                        // before the screen closes.
                        QueryPreferences.setSessionId(ChangePasswordActivity.this, changePasswordResponse.getSession().getId());
                        Toast.makeText(ChangePasswordActivity.this,"Password succesfully changed",Toast.LENGTH_SHORT).show();
                        finish();


                    } else {
                        // Rejections keep the user on the screen with passworderror2 visible, and
                        // the next edit hides it again.
                        passworderror2.setVisibility(View.VISIBLE);

                    }
                }

                @Override
                public void onFailure(Call<VerifyAccountResponse> call, Throwable t) {
                    // Transport failures dismiss the progress dialog and show a short message.
                    UiUtil.setProgressDialogVisible(ChangePasswordActivity.this, progressDialog, false);
                    Toast.makeText(ChangePasswordActivity.this, "Password could not be changed", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
