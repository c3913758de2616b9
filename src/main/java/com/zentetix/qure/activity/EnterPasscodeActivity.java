/*
 * Runs a four-box passcode screen in one of two modes, chosen by a boolean intent extra: unlocking
 * with the stored passcode, or creating a new passcode by entering it twice. Each box's
 * text-change handler stores the typed digit, masks the box, moves focus on and calls
 * validateFields. Once all four boxes are filled, validateFields joins the digits and does one of
 * three things: records a first entry, hands a confirmation to verifyPasscode, or compares the
 * entry with the stored passcode. Wrong unlock entries raise attempts, and reaching the limit
 * calls usePassword, which clears the stored passcode and login flag and restarts at onboarding.
 */
package com.zentetix.qure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zentetix.qure.QureApp;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.response.AddUserResponse;
import com.zentetix.qure.login.OnBoardingActivity;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;

public class EnterPasscodeActivity extends BaseActivity {

    /**
     * Failure count at which usePassword runs; with 7, the seventh wrong unlock entry sends the
     * user to onboarding.
     */
    private static final int ALLOWED_ATTEMPTS_NUMBER = 7;
    /**
     * Bundle key used by onSaveInstanceState and onCreate to carry attempts across recreation.
     */
    private static final String STATE_ATTEMPTS = "state_attempts";
    /**
     * Intent extra key holding the mode flag; true selects create-and-confirm mode, false the
     * unlock check.
     */
    protected static final String EXTRA_SET_PASSCODE = "com.zentetix.qure.activity.MOBILE_NUMBER";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.enter_passcode_tv)
    TextView titleEnterPasscode;
    @BindView(R.id.enter_passcode_1st_et)
    EditText firstEditText;
    @BindView(R.id.enter_passcode_2nd_et)
    EditText secondEditText;
    @BindView(R.id.enter_passcode_3rd_et)
    EditText thirdEditText;
    @BindView(R.id.enter_passcode_4th_et)
    EditText fourthEditText;
    @BindView(R.id.enter_passcode_incorrect_passcode_tv)
    TextView incorrectPasscodeTextView;
    @BindView(R.id.enter_passcode_forgot_pc_tv)
    TextView forgotPasscodeTextView;

    protected QureApi qureApi;
    protected int attempts;
    protected Call<AddUserResponse> addUserResponseCall;
    protected boolean showing;
    /**
     * Digits captured from each box before it is masked; once filled, the boxes only show the mask
     * character, so these are the source of the joined passcode.
     */
    protected String firstNumber, secondNumber, thirdNumber, fourthNumber;
    /**
     * Mode read from the intent extra; true means a new passcode is being created.
     */
    protected boolean setPasscode;
    /**
     * First entry in create mode, which the confirmation entry is compared against.
     */
    protected String originalPasscode;
    /**
     * Set by setPasscode after the first entry in create mode; from then on every complete entry
     * goes to verifyPasscode instead of the stored-passcode check.
     */
    protected boolean verifyPasscode;

    /**
     * Builds the launch intent; the flag selects the mode that onCreate reads back.
     */
    public static Intent newIntent(Context context, boolean setPasscode) {
        Intent intent = new Intent(context, EnterPasscodeActivity.class);
        intent.putExtra(EXTRA_SET_PASSCODE, setPasscode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_passcode);
        ButterKnife.bind(this);
        // Clears the passcode state flag on arrival; onBackPressed sets it again when the user
        // backs out while a passcode is stored.
        QueryPreferences.setPasscodeState(this, false);
        // Restores the failure count after recreation, defaulting to 0 on a fresh start.
        attempts = savedInstanceState != null ? savedInstanceState.getInt(STATE_ATTEMPTS, 0) : 0;
        setPasscode = getIntent().getBooleanExtra(EXTRA_SET_PASSCODE, false);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        qureApi = ServiceGenerator.createService(QureApi.class);

        // In create mode the forgot link is hidden and Up navigation is shown; in unlock mode Up
        // is turned off.
        if (setPasscode) {
            forgotPasscodeTextView.setVisibility(View.GONE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        firstEditText.requestFocus();

    }

    /**
     * Handles the first box. A single typed character is stored and replaced with the mask; that
     * replacement fires this handler again with length 1, and the mask check stops firstNumber
     * being overwritten. There is no empty-text branch, since no earlier box exists.
     */
    @OnTextChanged(R.id.enter_passcode_1st_et)
    void textChange(CharSequence text) {
        if (text.length() == 1) {
            if (!firstEditText.getText().toString().equals("\u25CF")) {
                firstNumber = text.toString();
                firstEditText.setText("\u25CF");
                secondEditText.requestFocus();
                validateFields();
            }
        }
    }

    @OnTextChanged(R.id.enter_passcode_2nd_et)
    void textChange2(CharSequence text) {
        if (text.length() == 1) {
            if (!secondEditText.getText().toString().equals("\u25CF")) {
                secondNumber = text.toString();
                secondEditText.setText("\u25CF");
                thirdEditText.requestFocus();
                validateFields();
            }
        }

        // Empty text means the box was cleared, by backspace or by a reset in validateFields, so
        // focus returns to the previous box with the cursor at its end.
        if (text.length() == 0) {
            firstEditText.requestFocus();
            firstEditText.setSelection(firstEditText.getText().length());
        }

    }

    @OnTextChanged(R.id.enter_passcode_3rd_et)
    void textChange3(CharSequence text) {
        if (text.length() == 1) {
            if (!thirdEditText.getText().toString().equals("\u25CF")) {
                thirdNumber = text.toString();
                thirdEditText.setText("\u25CF");
                fourthEditText.requestFocus();
                validateFields();
            }
        }

        if (text.length() == 0) {
            secondEditText.requestFocus();
            secondEditText.setSelection(secondEditText.getText().length());
        }

    }

    /**
     * Last box: after masking, validation runs and the keyboard is hidden only when validateFields
     * returns true; a wrong unlock entry returns false and leaves the keyboard up.
     */
    @OnTextChanged(R.id.enter_passcode_4th_et)
    void textChange4(CharSequence text) {
        if (text.length() == 1) {
            if (!fourthEditText.getText().toString().equals("\u25CF")) {
                fourthNumber = text.toString();
                fourthEditText.setText("\u25CF");

                boolean validated = validateFields();
                if (validated) {
                    UiUtil.hideKeyboard(this, fourthEditText);
                }
                fourthEditText.clearFocus();
            }
        } else if (text.length() == 0) {
            thirdEditText.requestFocus();
            thirdEditText.setSelection(thirdEditText.getText().length());
        }

    }

    /**
     * The forgot link performs the same reset as running out of attempts.
     */
    @OnClick(R.id.enter_passcode_forgot_pc_tv)
    void forgotPasscodeClick() {
        usePassword();
    }

    /**
     * Returns false when any box is empty or an unlock comparison fails, and true for a complete
     * entry otherwise. Each call first hides the error text, so it only reflects the latest
     * attempt.
     */
    protected boolean validateFields() {

        incorrectPasscodeTextView.setVisibility(View.GONE);

        String text1 = firstEditText.getText().toString().trim();
        String text2 = secondEditText.getText().toString().trim();
        String text3 = thirdEditText.getText().toString().trim();
        String text4 = fourthEditText.getText().toString().trim();

        // Filled boxes hold the mask, so this only checks that all four have been entered, not
        // what the digits are.
        boolean validated = !TextUtils.isEmpty(text1) && !TextUtils.isEmpty(text2) && !TextUtils.isEmpty(text3) && !TextUtils.isEmpty(text4);

        if (validated) {

            String passcode = firstNumber + secondNumber + thirdNumber + fourthNumber;

            if (setPasscode && !verifyPasscode) {
                // this is first attempt when setting new passcode
                originalPasscode = passcode;
                // The switch to the confirmation prompt is posted 250 ms later, so the fourth
                // box's text-change handling completes before setPasscode clears the boxes.
                new Handler().postDelayed(() -> setPasscode(), 250);

            } else {
                // this is otherwise either normal flow or second attempt when setting new passcode
                if (verifyPasscode) {
                    verifyPasscode(passcode);
                } else {
                    // Unlock check against the passcode saved by verifyPasscode; a match clears
                    // the state flag and closes this screen.
                    if (TextUtils.equals(passcode, QueryPreferences.getPasscode(this))) {
                        QueryPreferences.setPasscodeState(this, false);
                        finish();
                    } else {
                        // attempts is kept across recreation through the saved instance state.
                        ++attempts;
                        // usePassword clears the task and starts onboarding, but execution still
                        // continues through the reset and error lines below.
                        if ((attempts >= ALLOWED_ATTEMPTS_NUMBER)) {
                            usePassword();
                        }
                        // Clearing each box fires its handler with empty text, which pushes focus
                        // backwards, so the first box is focused explicitly after all four are
                        // cleared.
                        firstEditText.setText("");
                        secondEditText.setText("");
                        thirdEditText.setText("");
                        fourthEditText.setText("");
                        firstEditText.requestFocus();
                        UiUtil.showKeyboard(this, firstEditText);

                        incorrectPasscodeTextView.setText(R.string.enter_passcode_invalid_error_msg);
                        incorrectPasscodeTextView.setVisibility(View.VISIBLE);
                        // The remaining count is appended only once it drops below 5. After 2
                        // failures, 7-2=5 and no suffix is added; after 3 failures, " (4 attempts
                        // remaining)" is appended.
                        int attemptsRemaining = ALLOWED_ATTEMPTS_NUMBER - attempts;
                        if (attemptsRemaining < ALLOWED_ATTEMPTS_NUMBER - 2) {
                            incorrectPasscodeTextView.setText(incorrectPasscodeTextView.getText() + " (" + (attemptsRemaining) + " attempts remaining)");
                        }
                        return false;
                    }
                }
            }
        }
        return validated;
    }

    /**
     * Moves create mode to its confirmation step: retitles the screen, clears the boxes and sets
     * verifyPasscode. It is also reused after a failed confirmation.
     */
    protected void setPasscode() {
        titleEnterPasscode.setText(R.string.enter_passcode_verify_title);
        firstEditText.setText("");
        secondEditText.setText("");
        thirdEditText.setText("");
        fourthEditText.setText("");
        verifyPasscode = true;
        firstEditText.requestFocus();
        UiUtil.showKeyboard(this, firstEditText);

    }

    /**
     * On a match, stores the passcode, marks the user logged in, stops the app's transition timer,
     * clears the task and opens MainActivity with a "FromPasscode" extra. On a mismatch it stays
     * in the confirmation step, so the next entry is compared with the same first entry, and the
     * error text is shown.
     */
    protected void verifyPasscode(String passcode) {
        if (TextUtils.equals(originalPasscode, passcode)) {
            QueryPreferences.setPasscode(this, passcode);
            QueryPreferences.setPrefLoggedIn(this, true);
            ((QureApp) getApplication()).stopActivityTransitionTimer();
            finishAffinity();
            Intent intent = new Intent(EnterPasscodeActivity.this, MainActivity.class);
            intent.putExtra("FromPasscode", true);
            startActivity(intent);
        } else {
            setPasscode();
            incorrectPasscodeTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With a passcode stored, back sets the passcode state flag and closes the whole task; without
     * one, the default back behavior applies.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(QueryPreferences.getPasscode(this))) {
            QueryPreferences.setPasscodeState(this, true);
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_ATTEMPTS, attempts);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Wraps the base context so ViewPump can intercept view inflation for this activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The transition timer is stopped only for a logged-in user.
        if (!QueryPreferences.isPrefLoggedIn(this)) {
            return;
        }
        QureApp qureApp = ((QureApp) getApplication());
        qureApp.stopActivityTransitionTimer();
    }

    /**
     * Wipes the stored passcode, the state flag and the login flag, clears the task and starts
     * onboarding; it always returns true.
     */
    private boolean usePassword() {
        QueryPreferences.setPasscode(this, null);
        QueryPreferences.setPasscodeState(this, false);
        QueryPreferences.setPrefLoggedIn(this, false);
        finishAffinity();
        startActivity(OnBoardingActivity.newIntent(EnterPasscodeActivity.this));
        return true;
    }

}
