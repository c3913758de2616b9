/*
 * The sign-up screen where the user types an email address. Each edit is sent to the presenter,
 * which calls back onValidEmail or onBadEmail to show or hide the next button. Tapping that button
 * makes the presenter ask the server whether the address is already taken. If it is taken, a toast
 * is shown; if it is free, createEmail stores the address and the notification choice on the
 * patient from the base class and opens UserDetailsActivity. The presenter is created in onCreate
 * after binding, because every handler calls it.
 */
package com.zentetix.qure.login.create_email;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zentetix.qure.QureApp;
import com.zentetix.qure.R;
import com.zentetix.qure.login.BaseLoginActivity;
import com.zentetix.qure.login.UserDetailsActivity;
import com.zentetix.qure.util.UiUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public class CreateEmailActivity extends BaseLoginActivity implements CreateEmailContract.View {


    @BindView(R.id.enter_email_fab)
    FloatingActionButton nextFAB;

    @BindView(R.id.enter_email_tiet)
    EditText emailEditText;

    @BindView(R.id.enter_email_til)
    TextInputLayout emailTextInputLayout;

    @BindView(R.id.dim)
    ConstraintLayout dim;

    @BindView(R.id.rootLayout)
    CoordinatorLayout root;

    private CreateEmailActivityPresenter presenter;
    /**
     * Holds the checkbox state from setIsNotifiedBox. It is read only when createEmail copies it
     * to the patient, so it stays false if the box is never toggled.
     */
    private boolean isNotified = false;

    private boolean emailExists = false;

    @OnClick(R.id.back_button)
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onSuccess() {
    }

    @OnClick(R.id.dim)
    public void onDimClicked() {
        // Tapping the dim overlay closes the keyboard and drops focus from both the field and its
        // layout, so the field stops looking active.
        UiUtil.hideKeyboard(this, dim);
        emailEditText.clearFocus();
        emailTextInputLayout.clearFocus();
    }

    @OnTextChanged(R.id.enter_email_tiet)
    public void textChange() {
        // Runs on every keystroke. The presenter answers synchronously through onValidEmail or
        // onBadEmail.
        presenter.validateEmail(emailEditText.getText().toString());
    }

    @OnCheckedChanged(R.id.is_notified)
    public void setIsNotifiedBox(boolean isChecked) {
        isNotified = isChecked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so the layout is inflated with this theme.
        setTheme(R.style.AppThemeIntro);

        setContentView(R.layout.activity_enter_email);
        ButterKnife.bind(this);

        // The activity is both the view and the context for the gateway, which reads the session
        // id from preferences.
        this.presenter = new CreateEmailActivityPresenter(this, new CreateEmailGateway(this));
        this.setPresenter(presenter);

        QureApp.getAnalyticService().trackCreateEmailPage();
    }

    @Override
    public void onBadEmail() {
        nextFAB.hide();
    }

    @Override
    public void onValidEmail() {
        nextFAB.show();
    }

    @Override
    public String getEmail() {
        return emailEditText.getText().toString();
    }

    @Override
    public void checkIfEmailExists(boolean emailExists) {
        this.emailExists = emailExists;
    }

    @Override
    public void createEmail() {
        // Reached only after the server reports the address as not in use. The email is read again
        // from the field, so it matches what was checked unless the text changed while the request
        // was running.
        this.getPatient().setNotified(isNotified);
        this.getPatient().setEmail(emailEditText.getText().toString());
        this.launchActivity(UserDetailsActivity.class, null);
    }

    @Override
    public void showErrorMailMessage() {
        // Called by the presenter when the server's answer says the address is in use.
        Toast.makeText(this, "Email already exists", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.enter_email_fab)
    void nextFABClick() {
        // The button is visible only while the format check passes, but whether the address is
        // taken is decided only by this server call.
        presenter.checkEmailAndCreate();
    }
}
