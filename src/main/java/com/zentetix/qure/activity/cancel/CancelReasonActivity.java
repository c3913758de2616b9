/*
 * Hosts the cancellation screen as the view half of a presenter pair. onCreate binds views, then
 * lets the presenter set the title, the progress dialog and the spinner. The current reason lives
 * in cancellationReason, which the spinner listener and the text watcher keep up to date. A tap on
 * cancel passes it to the presenter. On success the stored appointment id is reset and the screen
 * returns to MainActivity after a delay. On a request error it shows a toast and closes.
 */
package com.zentetix.qure.activity.cancel;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.UiUtil;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for cancelling an appointment.
 * Offers the user several reasons to choose from: "Had an emergency",
 * "Practitioner did not arrive", "Practitioner delayed", "I went to A & E"
 * and "Other". Choosing the latter shows user an input field to provide
 * detail what exactly was the reason for cancellation. Cancel button is
 * pressed to finally cancel the appointment.
 */

public class CancelReasonActivity extends AppCompatActivity implements CancelReasonContract.View{

    /**
     * Created in createProgressDialog, which startPresenting calls before anything can show or
     * hide it.
     */
    private Dialog progressDialog;

    /**
     * Starts as the first spinner entry. It becomes an empty string while "Other" is chosen and
     * nothing is typed, which the presenter rejects.
     */
    private String cancellationReason;

    @BindView(R.id.reason_text) TextInputLayout reasonInputLayout;
    @BindView(R.id.reason_spinner) AppCompatSpinner reasonSpinner;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;

    private CancelReasonContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_reason);
        // Must bind before the presenter starts, since startPresenting uses toolbarTitle and
        // reasonSpinner.
        ButterKnife.bind(this);

        presenter = new CancelReasonPresenter(this, new CancelReasonRepository());
        presenter.startPresenting();
    }

    @OnClick(R.id.cancel_appointment)
    public void onCancelAppointment() {
        presenter.presentCancelAppointment(cancellationReason);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes a pending cancel request, so a response arriving after the screen is destroyed
        // never reaches the callback.
        presenter.presentDispose();
    }

    @Override
    public Long getSessionTokenId() {
        // Both ids come from stored preferences and go straight into the cancel request.
        return QueryPreferences.getAuthSessiontoken(this);
    }

    @Override
    public Long getAppointmentId() {
        return QueryPreferences.getAppointmentId(this);
    }

    @Override
    public void resetAppointmentIdPreferences() {
        // Overwrites the stored appointment id with -1 once the cancelled appointment has been
        // saved locally.
        QueryPreferences.setAppointmentId(this, -1L);
    }

    @Override
    public void createProgressDialog() {
        progressDialog = UiUtil.createProgressDialog(this);
        UiUtil.setDialogMessage(progressDialog, "Loading Appointment details...");
    }

    @Override
    public void showProgressDialog() {
        UiUtil.setProgressDialogVisible(this, progressDialog, true);
    }

    @Override
    public void hideProgressDialog() {
        UiUtil.setProgressDialogVisible(this, progressDialog, false);
    }

    @Override
    public void navigateToMain() {
        // Posting on the content view waits 1200 ms before switching. Both extras are set to true
        // for MainActivity, and finish closes this screen after the transition.
        findViewById(android.R.id.content).postDelayed(()->{
            Intent goToMain = new Intent(this, MainActivity.class);
            goToMain.putExtra("AppointmentCancelled", true);
            goToMain.putExtra("FromPasscode", true);
            startActivity(goToMain);
            overridePendingTransition(R.anim.stable, R.anim.slide_out_bottom_90);
            finish();
        }, 1200);
    }

    @Override
    public void setToolbarTitle(){
        toolbarTitle.setText(R.string.cancel_appointment_title);
    }

    @Override
    public void setSpinner(){
        List<String> reasons = new ArrayList<>();
        reasons.add("Had an emergency");
        reasons.add("Practitioner did not arrive");
        reasons.add("Practitioner delayed");
        reasons.add("I went to A & E");
        reasons.add("Other");
        // Matches the spinner's first entry, so tapping cancel without touching the spinner sends
        // "Had an emergency".
        cancellationReason = reasons.get(0);
        ReasonSpinnerAdapter reasonSpinnerAdapter = new ReasonSpinnerAdapter(reasons);
        reasonSpinner.setAdapter(reasonSpinnerAdapter);
        reasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The presenter chooses the outcome: "Other" shows the text field, and any other
                // entry hides it and becomes the reason.
                presenter.presentReasonInputField(reasons.get(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                //not used
            }
        });
    }

    @Override
    public void setReasonInputField() {
        reasonInputLayout.setVisibility(View.VISIBLE);
        // Cleared so choosing "Other" without typing fails the empty check instead of sending the
        // previous spinner entry.
        cancellationReason = "";
        // Each call adds another watcher to the same EditText, and every watcher writes the same
        // field with the same text.
        reasonInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //not used, nothing happens before
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: typing "Car broke down" leaves cancellationReason equal to exactly that
                // text.
                cancellationReason = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //not used, nothing happens afterwards
            }
        });
    }

    @Override
    public void removeReasonInputField(String reason) {
        reasonInputLayout.setVisibility(View.GONE);
        // Clearing the text fires any watcher already added, which sets cancellationReason to "".
        // The next line then overwrites it with the chosen entry, so the order of these two lines
        // matters.
        reasonInputLayout.getEditText().setText("");
        cancellationReason = reason;
    }

    @Override
    public void showEmptyReasonError() {
        Toast.makeText(this, getResources().getString(R.string.cancellation_empty_reason_message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRequestError(long responseErrorCode) {
        // Code 0 is what the presenter passes when no response came back; ErrorUtil maps the code
        // to a message, and the screen then closes.
        Toast.makeText(this, ErrorUtil.getErrorMessageByCode(responseErrorCode), Toast.LENGTH_SHORT).show();
        finish();
    }
}
