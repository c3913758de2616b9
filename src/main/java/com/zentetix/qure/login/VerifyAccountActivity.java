/*
 * Drives the screen where the user types a four-character SMS code, one character per field, and
 * hands the full code to the presenter for checking. Text-change handlers move focus forward as
 * each character is entered and back as fields are cleared, and a character in the fourth field
 * triggers validateFields. A CountDownTimer locks the fields and hides the resend button while it
 * runs. It is cancelled in onPause and rebuilt in onResume from countDownTimeRemaining. The
 * presenter receives this activity as its view, so methods such as showError, resetEditTexts and
 * onCountDownFired are its ways back into the screen.
 */
package com.zentetix.qure.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zentetix.qure.R;
import com.zentetix.qure.dialogs.NoInternetDialog;
import com.zentetix.qure.helper.TextFormatHelper;
import com.zentetix.qure.interactor.VerifyAccountActivityInteractor;
import com.zentetix.qure.presenter.VerifyAccountActivityPresenter;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.UiUtil;
import com.zentetix.qure.util.Utils;
import com.zentetix.qure.view.VerifyAccountView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import mehdi.sakout.fancybuttons.FancyButton;

public class VerifyAccountActivity extends BaseLoginActivity implements VerifyAccountView, View
        .OnFocusChangeListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.enter_sms_info_tv)
    TextView infoTextView;

    @BindView(R.id.enter_sms_1st_et)
    EditText firstEditText;

    @BindView(R.id.enter_sms_2nd_et)
    EditText secondEditText;

    @BindView(R.id.enter_sms_3rd_et)
    EditText thirdEditText;

    @BindView(R.id.enter_sms_4th_et)
    EditText fourthEditText;

    @BindView(R.id.enter_sms_btn)
    FancyButton resendButton;

    @BindView(R.id.enter_sms_tv)
    TextView smsCountDownTextView;

    @BindView(R.id.enter_sms_incorrect_sms_tv)
    TextView incorrectSMSTextView;

    @BindView(R.id.rootLayout)
    ConstraintLayout root;

    /**
     * Created only when the "phoneNumber" extra is present; the resend click and the fourth
     * field's text handler call it.
     */
    private VerifyAccountActivityPresenter presenter;
    /**
     * The most recent timer built by onCountDownFired; it stays null until the first countdown, so
     * onResume skips restarting before then.
     */
    private CountDownTimer countDownTimer;
    /**
     * The last value seen by onTick, or 0 once the countdown has finished; onResume uses it to
     * restart the countdown from where it
     * stopped.
     */
    private long countDownTimeRemaining;

    /**
     * Number read from the "phoneNumber" extra, used for the info text, the interactor and resend
     * requests.
     */
    private String mobileNumber;

    @Override
    protected void onResume() {
        super.onResume();
        // Restart the countdown with the time that was left when the activity was paused
        if (countDownTimer != null && countDownTimeRemaining != 0) {
            // countDownTimeRemaining is 0 both before any tick and after onFinish, so a finished
            // countdown is not restarted; a new timer is built because CountDownTimer.start always
            // counts from its original length.
            onCountDownFired(countDownTimeRemaining);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            // Stops ticks while paused; countDownTimeRemaining keeps the last tick's value for
            // onResume.
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout inflates with it.
        setTheme(R.style.AppThemeIntro);
        setContentView(R.layout.activity_enter_sms_code_dark);
        progressDialog = UiUtil.createProgressDialog(this);
        // Binding must follow setContentView, since it looks the views up in the inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Bundle extras = getIntent().getExtras();
        UiUtil.setDialogMessage(progressDialog, "Verifying SMS code...");
        mobileNumber = extras.getString("phoneNumber");

        if (mobileNumber != null) {
            // replaceFirst swaps the first "+44" for "0", so a number stored as "+447…" is shown
            // in bold as "07…" after the info string.
            CharSequence infoTextString = TextFormatHelper.normal(getString(R.string.enter_sms_info),
                    TextFormatHelper.bold(mobileNumber.replaceFirst("\\+44", "0")));
            infoTextView.setText(infoTextString);
            presenter = new VerifyAccountActivityPresenter(new VerifyAccountActivityInteractor
                    (mobileNumber), this);
            setPresenter(presenter);
        }

        // Focus starts on the first field; all four share this activity as focus listener so
        // onFocusChange can hide the keyboard.
        firstEditText.requestFocus();
        firstEditText.setOnFocusChangeListener(this);
        secondEditText.setOnFocusChangeListener(this);
        thirdEditText.setOnFocusChangeListener(this);
        fourthEditText.setOnFocusChangeListener(this);
    }

    @Override
    public void showError() {
        incorrectSMSTextView.setVisibility(View.VISIBLE);
        // Showing the error also starts a 30000 ms countdown, which locks the fields from its
        // first tick until onFinish.
        onCountDownFired(30000);
    }

    @Override
    public void hideError() {
        incorrectSMSTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void resetEditTexts() {
        // Each setText("") fires the text watchers in turn: clearing the second, third and fourth
        // fields moves focus to the first, second and then first field, so focus ends on the first
        // field.
        firstEditText.setText("");
        secondEditText.setText("");
        thirdEditText.setText("");
        fourthEditText.setText("");
        UiUtil.hideSoftKeyboard(this);
    }

    @Override
    public void onCountDownFired(long timeUntilFinished) {
        // Each call builds a fresh timer and stores it in the field; the 1000 ms interval updates
        // the text about once a second.
        countDownTimer = new CountDownTimer(timeUntilFinished, 1000) {

            public void onTick(long millisUntilFinished) {
                // The fields are disabled on every tick, so they stay locked for the whole
                // countdown until onFinish enables them again.
                firstEditText.setEnabled(false);
                secondEditText.setEnabled(false);
                thirdEditText.setEnabled(false);
                fourthEditText.setEnabled(false);
                countDownTimeRemaining = millisUntilFinished;
                // Seconds shown are truncated: with 29500 ms left, 29500 / 1000 gives 29.
                CharSequence infoTextString = TextFormatHelper.bold(getString(R.string
                        .enter_sms_resend_msg_1), TextFormatHelper.color(ContextCompat.getColor
                        (VerifyAccountActivity.this, R.color.onBoardingText), getString(R.string
                        .enter_sms_resend_msg_2, millisUntilFinished / 1000)), getString(R.string
                        .enter_sms_resend_msg_3));
                smsCountDownTextView.setText(infoTextString);
            }

            public void onFinish() {
                // Zero tells onResume there is nothing left to restart.
                countDownTimeRemaining = 0;
                resendButton.setVisibility(View.VISIBLE);
                smsCountDownTextView.setVisibility(View.GONE);
                incorrectSMSTextView.setVisibility(View.INVISIBLE);
                firstEditText.setEnabled(true);
                firstEditText.requestFocus();
                secondEditText.setEnabled(true);
                thirdEditText.setEnabled(true);
                fourthEditText.setEnabled(true);
            }
        };
        countDownTimer.start();
        // While counting, the resend button is hidden and the countdown text shown; onFinish
        // reverses both.
        resendButton.setVisibility(View.GONE);
        smsCountDownTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public long getAuthSessionToken() {
       return QueryPreferences.getAuthSessiontoken(this);
    }

    @OnClick(R.id.enter_sms_btn)
    void resendSMSClick() {
        // When offline, only the bottom-sheet dialog is shown, and no countdown or request starts.
        if (!Utils.isOnline(this)) {
            BottomSheetDialogFragment dialog = new NoInternetDialog();
            dialog.show(getSupportFragmentManager(), dialog.getTag());
        } else {
            // The 30-second countdown starts before the resend request, so the button and fields
            // are locked at once.
            onCountDownFired(30000);
            presenter.resendCode(mobileNumber);
            resendButton.setVisibility(View.GONE);
            incorrectSMSTextView.setVisibility(View.INVISIBLE);
        }
    }
    @OnTextChanged(R.id.enter_sms_1st_et)
    void textChange(CharSequence s) {

        // A single character moves focus to the second field; an empty first field does nothing,
        // as there is no field before it.
        if (s.length() == 1) {
            secondEditText.requestFocus();
        }
    }

    @OnTextChanged(R.id.enter_sms_2nd_et)
    void textChange2(CharSequence s) {
        // Any length other than one, such as after deleting the character, sends focus back to the
        // previous field.
        if (s.length() == 1) {
            thirdEditText.requestFocus();
        } else {
            firstEditText.requestFocus();
        }
    }

    @OnTextChanged(R.id.enter_sms_3rd_et)
    void textChange3(CharSequence s) {
        if (s.length() == 1) {
            fourthEditText.requestFocus();
        } else {
            secondEditText.requestFocus();
        }
    }

    @OnTextChanged(R.id.enter_sms_4th_et)
    void textChange4(CharSequence s) {
        // Only when the last field holds one character are all four values passed to the
        // presenter, after the keyboard is hidden; otherwise focus returns to the first field
        // rather than the third.
        if (s.length() == 1) {
            fourthEditText.clearFocus();
            UiUtil.hideSoftKeyboard(this);
            presenter.validateFields(firstEditText.getText().toString(), secondEditText.getText()
                    .toString(), thirdEditText.getText().toString(), fourthEditText.getText()
                    .toString());
        } else {
            firstEditText.requestFocus();
        }
    }

    @OnClick(R.id.rootLayout)
    void onRootLayoutClicked() {
        // Tapping the background clears focus from every field, which through onFocusChange hides
        // the keyboard when all four are empty.
        firstEditText.clearFocus();
        secondEditText.clearFocus();
        thirdEditText.clearFocus();
        fourthEditText.clearFocus();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's view inflation through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The keyboard is hidden only when a field loses focus and all four are empty; a partly
        // filled entry keeps it open.
        if (!hasFocus) {
            if (firstEditText.getText().length() == 0 && secondEditText.getText().length() == 0 &&
                    thirdEditText.getText().length() == 0 && fourthEditText.getText().length() == 0) {
                UiUtil.hideKeyboard(VerifyAccountActivity.this, root);
            }
        }
    }

    @Override
    public void launchActivity(Class activityName, Bundle bundle) {
        // The "userToken" value is stored in the inherited token field before the base class
        // launches the target activity.
        token = bundle.getString("userToken");
        super.launchActivity(activityName, bundle);
    }

    @Override
    public void onResendFailed() {

    }

    @Override
    public void onSuccess() {

    }
}
