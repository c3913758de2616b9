/*
 * Password step of the sign-in flow: the mobile number arrives through the launch intent, and each
 * edit of the password field goes to the presenter, which shows or hides the next button. A tap on
 * that button asks the presenter to log in. The presenter answers through EnterPasswordView. On
 * success the activity saves the Session to Realm, sets the login flags, clears the task and opens
 * the main screen, then has the presenter push the stored push token. Error callbacks put a
 * message on the password input layout.
 */
package com.zentetix.qure.login.password;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.login.BaseLoginActivity;
import com.zentetix.qure.login.ForgotPasswordEnterEmailActivity;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.UiUtil;
import com.zentetix.qure.view.EnterPasswordView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;

public class EnterPasswordActivity extends BaseLoginActivity implements EnterPasswordView {
    @BindView(R.id.enter_password_til)
    TextInputLayout passwordTextInputLayout;

    @BindView(R.id.enter_password_tiet)
    EditText passwordEditText;

    @BindView(R.id.enter_password_fab)
    FloatingActionButton nextFAB;

    @BindView(R.id.enter_password_root_cl)
    CoordinatorLayout root;
    private Realm realm;


    private EnterPasswordActivityPresenter presenter;

    /**
     * Intent extra key holding the mobile number; mobileNumber is null when the launching intent
     * lacks it.
     */
    private static final String EXTRA_MOBILE_NUMBER = "com.zentetix.qure.activity.MOBILE_NUMBER";

    private Dialog progressDialog;
    private String mobileNumber;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the inflated layout uses it.
        this.setTheme(R.style.AppThemeIntro);
        setContentView(R.layout.activity_enter_password);

        // Binding attaches the text watcher before the presenter exists, which is why textChange
        // checks for a null presenter.
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        mobileNumber = getIntent().getStringExtra(EXTRA_MOBILE_NUMBER);
        progressDialog = UiUtil.createOnBoardingProgressDialog(this);
        UiUtil.setDialogMessage(progressDialog, "Signing in...");
        setProgressDialog(progressDialog);

        presenter = new EnterPasswordActivityPresenter(new EnterPasswordActivityInteractor(), this);
        setProgressDialog(progressDialog);
        setPresenter(presenter);
    }

    @OnTextChanged(R.id.enter_password_tiet)
    void textChange(CharSequence c) {
        if(presenter!=null){
            // The trimmed text is both validated here and later sent by nextFABClick, so leading
            // or trailing spaces never reach the login request.
            password = c.toString().trim();
            presenter.validateFields(password);
        }
    }

    @OnClick(R.id.enter_password_fab)
    void nextFABClick() {
        presenter.login(mobileNumber, password);
    }

    @OnClick(R.id.enter_password_forgot_pw_tv)
    void forgotPasswordClick() {
        startActivity(ForgotPasswordEnterEmailActivity.newIntent(this, mobileNumber));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's view inflation through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.back_button)
    void onBackButtonPressed(){
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm opened in onCreate; the isClosed check keeps an already closed instance
        // from being closed again.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }


    @Override
    public void onPasswordNotValid() {
        nextFAB.hide();
    }

    @Override
    public void onPasswordValid() {
        nextFAB.show();
    }

    @Override
    public void onSuccess() {
        // not used
    }

    @Override
    public long getAuthSessionToken() {
        return QueryPreferences.getAuthSessiontoken(getApplicationContext());
    }

    @Override
    public String getDeviceId_2() {
        // ANDROID_ID is what the login request sends as deviceId.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public void LoginSuccessful(Session session) {
        QueryPreferences.setPrefLoggedIn(this, true);
        // A separate Realm in try-with-resources is closed right after the write; copyToRealm
        // inserts the session rather than updating an existing one.
        try (Realm loginRealm = Realm.getDefaultInstance()) {
            loginRealm.executeTransaction(realm -> realm.copyToRealm(session));
        }
        QueryPreferences.setPrefComingFromLogin(this, true);

        // finishAffinity finishes this activity and those below it in the task, so back from the
        // main screen does not return to the login steps; finishing is not immediate, so the calls
        // after it still run.
        finishAffinity();
        // Send user to the main screen
        launchActivity(MainActivity.class, null);
        // The push token goes out only after the session has been saved; an empty token sends
        // nothing.
        presenter.setToken(QueryPreferences.getToken(this), session);
    }

    @Override
    public void onLoginError() {
        passwordTextInputLayout.setError("Password not matching...");
    }

    @Override
    public void onError(String error) {
        // Shows a fixed message whatever error text the presenter passes in.
        passwordTextInputLayout.setError("Error on sending request...");
    }
}
