/*
 * Collects an email address on a screen whose theme is set by a subclass, and shows the next
 * button only while the trimmed text passes Utils.isEmailValid. onCreate reads the patient request
 * from the launching intent, then calls setupTheme, then binds the views. The generated binding
 * sends text changes to textChange and clicks to nextFABClick and onDimClicked. The visible flag,
 * set in onResume and cleared in onPause, gates validation, and nextFABClick copies the typed text
 * onto the request's patient.
 */
package com.zentetix.qure.login;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.BaseActivity;
import com.zentetix.qure.data.model.request.UpdatePatientRequest;
import com.zentetix.qure.util.UiUtil;
import com.zentetix.qure.util.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.annotation.Nullable;

import org.parceler.Parcels;

public abstract class AbstractEnterEmailActivity extends BaseActivity {

    /**
     * Key for the patient request that the launching intent must carry as a Parceler-wrapped
     * parcelable.
     */
    protected static final String EXTRA_PARCELABLE = "com.zentetix.qure.activity.PARCELABLE";

    @BindView(R.id.enter_email_til)
    TextInputLayout emailTextInputLayout;
    @BindView(R.id.enter_email_tiet)
    EditText emailEditText;
    @BindView(R.id.enter_email_fab)
    FloatingActionButton nextFAB;
    @BindView(R.id.rootLayout)
    CoordinatorLayout root;
    @BindView(R.id.dim)
    ConstraintLayout dim;
    protected AnimationDrawable background;

    /**
     * Last trimmed input read by validateFields; nextFABClick reads the text field again rather
     * than this value.
     */
    private String email;
    private boolean showingNextButton;
    /**
     * True only between onResume and onPause.
     */
    private boolean visible;
    private UpdatePatientRequest updatePatientRequest;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showingNextButton = false;
        // nextFABClick checks both the request and its patient for null, so a missing request only
        // skips the email copy.
        updatePatientRequest = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_PARCELABLE));
        setupTheme();
        ButterKnife.bind(this);
    }

    protected abstract void setupTheme();

    @OnClick(R.id.dim)
    void onDimClicked() {
        // A tap on the dimmed overlay hides the keyboard and drops focus from both the field and
        // its layout.
        UiUtil.hideKeyboard(this, dim);
        emailEditText.clearFocus();
        emailTextInputLayout.clearFocus();
    }

    @OnTextChanged(R.id.enter_email_tiet)
    void textChange() {
        // Text that arrives while the activity is not resumed, such as restored field text, leaves
        // the button as it is.
        if (visible) {
            validateFields();
        }
    }

    private boolean validateFields() {
        email = emailEditText.getText().toString().trim();
        boolean valid = Utils.isEmailValid(email);
        if (valid) {
            // Both the view's visibility and the flag must agree before the show or hide runs, so
            // an animation already under way is not started again.
            if (nextFAB.getVisibility() != View.VISIBLE && !showingNextButton) {
                UiUtil.showFAB(nextFAB);
            }
            showingNextButton = true;
        } else {
            if (nextFAB.getVisibility() == View.VISIBLE && showingNextButton) {
                UiUtil.hideFAB(nextFAB);
            }
            showingNextButton = false;

        }
        return valid;
    }

    @OnClick(R.id.enter_email_fab)
    void nextFABClick() {
        if (updatePatientRequest != null && updatePatientRequest.getPatient() != null) {
            if (emailEditText != null && emailEditText.getText() != null) {
                // Copies the untrimmed text, not the trimmed value held in email.
                updatePatientRequest.getPatient().setEmail(emailEditText.getText().toString());
            }
        }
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
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
