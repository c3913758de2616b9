/*
 * Lets the user choose a password, checks it against a confirmation entry as they type, and writes
 * it into the UpdatePatientRequest received through the launching intent. Both fields feed one
 * validation routine: the password field through a ButterKnife text binding, and the confirmation
 * field through the activity itself acting as a TextWatcher. That routine sets field errors,
 * toggles the password-visibility icons, and shows or hides the next button, recording its last
 * decision in a flag. Subclasses supply the layout and theme through setupTheme.
 */
package com.zentetix.qure.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zentetix.qure.R;
import com.zentetix.qure.data.model.request.UpdatePatientRequest;
import com.zentetix.qure.util.UiUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.parceler.Parcels;

public abstract class AbstractCreatePasswordActivity extends BaseActivity implements TextWatcher {

    /**
     * Key for the Parceler-wrapped UpdatePatientRequest that the launcher must put in the intent;
     * nextFABClick dereferences the unwrapped value.
     */
    protected static final String EXTRA_PARCELABLE
            = "com.zentetix.qure.activity.PARCELABLE";
    private String password;
    /**
     * True after validateFields asked for the next button to be shown, and false after it asked
     * for it to be hidden; with the visibility check, this keeps the show or hide animation from
     * restarting on every keystroke.
     */
    private boolean showing;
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
    @BindView(R.id.rootLayout)
    CoordinatorLayout root;
    private UpdatePatientRequest updatePatientRequest;

    protected abstract void setupTheme();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupTheme must run first, because ButterKnife.bind looks up the bound views in the
        // activity's window.
        setupTheme();
        ButterKnife.bind(this);
        updatePatientRequest = Parcels.unwrap(getIntent().
                getParcelableExtra(EXTRA_PARCELABLE));
        // The confirmation field has no ButterKnife text binding, so the activity registers itself
        // to revalidate after each edit there.
        passwordValidateEditText.addTextChangedListener(this);
    }

    @OnTextChanged(R.id.create_password_tiet)
    void textChange() {
        validateFields();
    }

    @OnClick(R.id.create_password_fab)
    void nextFABClick() {
        // Stores the trimmed value last captured by validateFields, not a fresh read of the field.
        updatePatientRequest.getPatient().getUser().setPassword(password);
    }

    /**
     * Both entries are trimmed before comparing, so "abcd1234" and "abcd1234 " count as equal; an
     * empty field fails.
     */
    private boolean validatePassword() {
        return passwordEditText.getText().length() > 0 &&
                passwordValidateEditText.getText().length() > 0 &&
                passwordEditText.getText().toString().trim().
                        equals(passwordValidateEditText.getText().toString().trim());
    }

    private boolean validateFields() {
        password = passwordEditText.getText().toString().trim();

        boolean passwordValid = true;
        boolean confirmationValid = true;

        // The password length is measured after trimming, but the confirmation length is not: "
        // abc1234" counts 8 as a confirmation but 7 as a password.
        if (password.length() < 8) passwordValid = false;
        if (passwordValidateEditText.getText().toString().length() < 8) confirmationValid = false;

        if (!isValid(password)) passwordValid = false;
        if (!isValid(passwordValidateEditText.getText().toString())) confirmationValid = false;

        // A password that breaks the rules is reported first. Otherwise an empty confirmation only
        // clears its error, and a non-empty confirmation that breaks the rules or doesn't match
        // shows passwords_not_match.
        if (!passwordValid || !confirmationValid || !validatePassword()) {
            if (nextFAB.getVisibility() == View.VISIBLE && showing) {
                UiUtil.hideFAB(nextFAB);
            }

            if (!passwordValid) {
                passwordEditText.setError(getString(R.string.password_requirements));
                passwordTextInputLayout.setPasswordVisibilityToggleEnabled(false);
                passwordValidateTextInputLayout.setErrorEnabled(false);
                passwordValidateTextInputLayout.setPasswordVisibilityToggleEnabled(true);
            } else if (!confirmationValid) {
                if (passwordValidateEditText.getText().length() == 0) {
                    passwordValidateTextInputLayout.setErrorEnabled(false);
                    passwordValidateTextInputLayout.setPasswordVisibilityToggleEnabled(true);
                } else {
                    passwordValidateEditText.setError(getString(R.string.passwords_not_match));
                    passwordValidateTextInputLayout.setPasswordVisibilityToggleEnabled(false);
                    passwordTextInputLayout.setErrorEnabled(false);
                    passwordTextInputLayout.setPasswordVisibilityToggleEnabled(true);
                }
            } else {
                passwordValidateEditText.setError(getString(R.string.passwords_not_match));
                passwordValidateTextInputLayout.setPasswordVisibilityToggleEnabled(false);
                passwordTextInputLayout.setErrorEnabled(false);
                passwordTextInputLayout.setPasswordVisibilityToggleEnabled(true);
            }
            showing = false;
        } else {
            passwordTextInputLayout.setPasswordVisibilityToggleEnabled(true);
            passwordValidateTextInputLayout.setPasswordVisibilityToggleEnabled(true);

            // Example: "abcdefg1" in both fields passes the length, digit, letter and match
            // checks, so the button is shown once and showing becomes true.
            if (nextFAB.getVisibility() != View.VISIBLE && !showing) {
                UiUtil.showFAB(nextFAB);
            }
            showing = true;
        }

        // Only the length and character rules decide the result, not whether both entries match
        return passwordValid && confirmationValid;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        validateFields();
    }

    /**
     * Needs at least one ASCII digit and one ASCII letter anywhere: "password" and "12345678"
     * fail, and "pass1234" passes.
     */
    public boolean isValid(String password) {
        return password.matches(".*[0-9].*") &&
                password.matches(".*[A-Za-z].*");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
