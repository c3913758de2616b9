/*
 * Collects a new password in two fields during sign-up and lets the user continue only once both
 * agree. Each edit in either field runs textChange, which hides the FAB, checks the trimmed length
 * and then hands the password to the presenter. onPasswordValid, onPasswordMismatch and
 * onPasswordMatched are the CreatePasswordView methods through which results reach this screen;
 * onPasswordValid leads on to checkValidate. Only onPasswordMatched shows the FAB, and its click
 * saves the password and opens the e-mail step.
 */
package com.zentetix.qure.login;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zentetix.qure.QureApp;
import com.zentetix.qure.R;
import com.zentetix.qure.data.model.patient.User;
import com.zentetix.qure.interactor.CreatePasswordActivityInteractor;
import com.zentetix.qure.login.create_email.CreateEmailActivity;
import com.zentetix.qure.presenter.CreatePasswordActivityPresenter;
import com.zentetix.qure.view.CreatePasswordView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Sign-up step after the address: the password, typed twice. The FAB shows once the presenter
 * finds it valid and matching; it stores the password on the shared sign-up patient and opens the
 * e-mail step.
 */
public class CreatePasswordActivity extends BaseLoginActivity implements CreatePasswordView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.create_password_til)
    TextInputLayout passwordTextInputLayout;
    @BindView(R.id.create_password_tiet)
    EditText passwordEditText;
    @BindView(R.id.validate_password_til)
    TextInputLayout passwordValidateTextInputLayout;
    @BindView(R.id.validate_password_tiet)
    EditText passwordValidateEditText;
    @BindView(R.id.create_password_fab)
    FloatingActionButton nextFAB;

    CreatePasswordActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout inflates with the intro theme.
        setTheme(R.style.AppThemeIntro);
        setContentView(R.layout.activity_create_password);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText(R.string.create_password_title);
        // The presenter gets this activity as its view, so its results come back through the
        // CreatePasswordView methods below.
        presenter = new CreatePasswordActivityPresenter(new CreatePasswordActivityInteractor(), this);
        setPresenter(presenter);
        QureApp.getAnalyticService().trackCreatePasswordPage();
    }

    /**
     * Any edit hides the FAB; it comes back only through onPasswordMatched.
     */
    @OnTextChanged({R.id.create_password_tiet, R.id.validate_password_tiet})
    void textChange() {
        nextFAB.hide();
        // Clears any earlier mismatch error on each edit, so a stale error does not stay up while
        // the fields change.
        passwordValidateTextInputLayout.setError(null);
        // The text is trimmed before the length check, so "abcdefg " counts as 7 characters and is
        // rejected.
        String password = passwordEditText.getText().toString().trim();
        // At least 8 characters, as password_requirements says; the presenter checks the rest.
        if (password.length() < 8) {
            onPasswordNotValid();
        } else {
            presenter.validatePassword(password);
        }
    }

    @OnClick(R.id.create_password_fab)
    void nextFABClick() {
        // The sign-up patient may not have a User yet at this step, so one is created before the
        // password is set.
        if (getPatient().getUser() == null)
            getPatient().setUser(new User());
        // The trimmed text is stored, so typing " abcdefgh " saves "abcdefgh".
        getPatient().getUser().setPassword(passwordEditText.getText().toString().trim());
        launchActivity(CreateEmailActivity.class, null);
    }

    @Override
    public void onPasswordNotValid() {
        passwordTextInputLayout.setError(getString(R.string.password_requirements));
    }

    @Override
    public void onPasswordValid() {
        passwordTextInputLayout.setError(null);
        // Does nothing while the confirmation is still empty.
        presenter.checkValidate(passwordEditText.getText().toString(),
                passwordValidateEditText.getText().toString());
    }

    @Override
    public void onPasswordMismatch() {
        passwordValidateTextInputLayout.setError(getString(R.string.passwords_not_match));
    }

    @Override
    public void onPasswordMatched() {
        // This is the only place the FAB is shown; textChange hides it again on the next edit.
        nextFAB.show();
    }

    /**
     * Required by the view interface; this screen does nothing on it.
     */
    @Override
    public void onSuccess() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so this activity consumes all menu selections, not only Up.
        return true;
    }
}
