/*
 * Lets the signed-in user review and edit the stored account (names, email, date of birth, member
 * and plan ids), switch fingerprint sign-in on or off, and open the phone and password screens.
 * Details load from the first Patient in the local Realm, and the fields stay masked until Edit is
 * tapped while online. Tapping the tick starts a chain of asynchronous calls: UpdatePatient, then
 * GetPatient, then either GetCompany or AddPatientBundle followed by GetCompany, and in most
 * branches GetAllMethodsOfPayment, which ends on MyAccountActivity. Each step rewrites part of the
 * local Realm. The steps share the session and mainPatient fields, so session must be set from the
 * update response before GetPatient runs. A layout listener infers whether the soft keyboard is
 * open and hides the lower rows while it is.
 */
package com.zentetix.qure.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.zentetix.qure.R;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Address;
import com.zentetix.qure.data.model.patient.Company;
import com.zentetix.qure.data.model.patient.Deal;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.Payment;
import com.zentetix.qure.data.model.request.AddPatientBundleRequest;
import com.zentetix.qure.data.model.request.GetCompanyRequest;
import com.zentetix.qure.data.model.response.AddPatientBundleResponse;
import com.zentetix.qure.data.model.response.GetAllMethodsOfPaymentResponse;
import com.zentetix.qure.data.model.response.GetCompanyResponse;
import com.zentetix.qure.data.model.response.UpdatePatientResponse;
import com.zentetix.qure.dialogs.FingerprintDialog;
import com.zentetix.qure.helper.AetnaHelper;
import com.zentetix.qure.helper.DateHelper;
import com.zentetix.qure.helper.SnackbarHelper;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.FingerprintController;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.zentetix.qure.util.Utils;
import com.github.ajalt.reprint.core.Reprint;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.util.Calendar;

import org.threeten.bp.LocalDate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditAccountActivity extends BaseActivity implements FingerprintController {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.fingerprint_layout)
    LinearLayout fingerprintLayout;
    @BindView(R.id.first_name)
    TextInputLayout firstName;
    @BindView(R.id.last_name)
    TextInputLayout lastName;
    @BindView(R.id.email)
    TextInputLayout email;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.emailerror)
    TextView emailerror;
    @BindView(R.id.emailregisterederror)
    TextView emailregisterederror;
    @BindView(R.id.divider3)
    View divider3;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.divider2)
    View divider2;
    @BindView(R.id.password)
    TextView password;
    @BindView(R.id.divider1)
    View divider1;
    @BindView(R.id.tick)
    ImageView tick;
    @BindView(R.id.ll_mask)
    LinearLayout llMask;
    @BindView(R.id.fingerprint_switch)
    SwitchCompat fingerprintSwitch;

    /**
     * Created only when a passcode result arrives in onActivityResult; onResult and
     * setupFingerprintDialog dereference it, so they rely on that having happened first.
     */
    private FingerprintDialog fingerprintDialog;
    /**
     * True while validation treats the tick as shown, so validateFields only reveals the tick on a
     * change from invalid to valid, and only hides a tick it had shown itself.
     */
    private Boolean showing = false;

    private Realm realm;
    /**
     * Set from the UpdatePatient response and then read by getPatient and getAllMethodsOfPayment
     * for the session id and user; it is null until an update succeeds.
     */
    private Session session;
    private Call<UpdatePatientResponse> updatePatientResponseCall;
    private Dialog progressDialog;
    private QureApi qureApi;
    /**
     * Starts as the first stored Patient. During the refresh chain it is replaced by the server's
     * copy, which is later written back to Realm.
     */
    private Patient mainPatient;

    /**
     * Guard flag that is true while code changes the fingerprint switch itself, so
     * onCheckedChanged can tell those changes from a user's tap.
     */
    private boolean notUser;

    private ViewGroup rootLayout;
    /**
     * Runs on every global layout pass of the root view, not only when the keyboard toggles.
     * onShowKeyboard or onHideKeyboard is therefore called repeatedly and must stay cheap and
     * idempotent.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            // The system bar heights come from the framework's dimen resources; when an identifier
            // is not found (0), that bar counts as zero height.
            int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            int navigationBarHeight = 0;
            if (resourceId > 0) {
                navigationBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

            int statusBarHeight = 0;
            resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

            // Worked example: root 2000 px, status bar 60, navigation bar 120. A visible frame of
            // 1820 gives 2000-60-120-1820 = 0, so the keyboard is treated as closed. A frame of
            // 1000 gives 820 > 0, so it is treated as open.
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            // r is the part of the window left visible above the soft keypad or device buttons.
            // if keypad is shown, its height is smaller than that before.
            int keypadHeight = rootLayout.getRootView().getHeight() - statusBarHeight - navigationBarHeight - r.height();

            // Zero or negative is treated as closed, so small rounding differences in the bar
            // sizes still count as no keyboard.
            if (keypadHeight <= 0) {
                // keyboard is closed
                onHideKeyboard();

            } else {
                // keyboard is opened
                onShowKeyboard();

            }
        }
    };

    /**
     * Hides the phone row, the fingerprint row and the password row to leave room for the focused
     * field above the keyboard.
     */
    protected void onShowKeyboard() {
        phone.setVisibility(View.GONE);
        fingerprintLayout.setVisibility(View.GONE);
        password.setVisibility(View.GONE);
    }

    /**
     * Member and plan id fields start in whatever visibility the layout sets; showAetnaFields may
     * reveal them, and updateUser always reads and sends their text.
     */
    @BindView(R.id.member_id)  TextInputLayout memberId;
    @BindView(R.id.member_id_input)  TextInputEditText memberIdInput;
    @BindView(R.id.plan_id_input)  TextInputEditText planIdInput;
    @BindView(R.id.plan_id)  TextInputLayout planId;

    /**
     * Reverses onShowKeyboard. The fingerprint row comes back only when the Reprint library
     * reports both hardware and an enrolled fingerprint, the same test onCreate uses.
     */
    protected void onHideKeyboard() {
        phone.setVisibility(View.VISIBLE);
        if (Reprint.isHardwarePresent() && Reprint.hasFingerprintRegistered()) {
            fingerprintLayout.setVisibility(View.VISIBLE);
            // The switch is re-armed from preferences each time the keyboard is seen as hidden.
            notUser = true;
            // Wrapping this in notUser=true makes any resulting onCheckedChanged take the non-user
            // branch, so it cannot launch passcode registration.
            fingerprintSwitch.setChecked(QueryPreferences.getPrefFingerprintEnabled(this));
            notUser = false;
        } else {
            fingerprintLayout.setVisibility(View.GONE);
        }
        password.setVisibility(View.VISIBLE);
    }

    private boolean keyboardListenersAttached = false;

    /**
     * Idempotent: the flag stops a second listener from being added if this is called again, and
     * tells onDestroy whether there is a listener to remove.
     */
    protected void attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return;
        }
        // rootLayout must be assigned here before the listener is used, because onGlobalLayout and
        // onDestroy both read it.
        rootLayout = (ViewGroup) findViewById(R.id.edit_account_root_cl);

        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);

        keyboardListenersAttached = true;
    }

    /**
     * Closes the Realm opened in onCreate and detaches the layout listener, so no callback reaches
     * views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }

        if (keyboardListenersAttached) {
            rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutListener);
        }
    }

    /**
     * Dispatches on the result code only and ignores requestCode. Result 654 carries a "passcode"
     * extra that seeds a FingerprintDialog in register mode. Result 312 dismisses a dialog if one
     * exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 654) {
            fingerprintDialog = new FingerprintDialog();
            String passcode = data.getStringExtra("passcode");
            fingerprintDialog.setPasscode(passcode);
            fingerprintDialog.setAction(FingerprintDialog.ACTION_REGISTER);
            // super is called before show so the base class sees the result before the dialog
            // fragment is committed.
            super.onActivityResult(requestCode, resultCode, data);
            fingerprintDialog.show(getSupportFragmentManager(), fingerprintDialog.getTag());
        } else if (resultCode == 312) {
            super.onActivityResult(requestCode, resultCode, data);
            if (fingerprintDialog != null)
                fingerprintDialog.dismiss();
        }

    }

    /**
     * Order matters: views must be bound before any use, and the Realm must be open before
     * fillDetails and showAetnaFields query it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_account);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.edit_account);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This Realm instance is kept for the activity's life, used by every callback on the main
        // thread, and closed in onDestroy.
        realm = Realm.getDefaultInstance();
        qureApi = ServiceGenerator.createService(QureApi.class);
        progressDialog = UiUtil.createProgressDialog(this);

        attachKeyboardListeners();

        // The flag is raised before setChecked. If the preference is enabled and the switch flips
        // on, onCheckedChanged sees notUser and only clears it. If nothing changes, no callback
        // fires.
        if (Reprint.isHardwarePresent() && Reprint.hasFingerprintRegistered()) {
            notUser = true;
            fingerprintSwitch.setChecked(QueryPreferences.getPrefFingerprintEnabled(this));
        } else {
            fingerprintLayout.setVisibility(View.GONE);
        }

        // Reset unconditionally so later taps on the switch are treated as user actions even when
        // no change callback ran above.
        notUser = false;
        mainPatient = realm.where(Patient.class).findFirst();
        // Setting the field texts fires the OnTextChanged handlers, so validateFields already runs
        // here while Edit is still visible, which keeps the tick hidden.
        fillDetails();

        // Focusing the date field opens the picker and clears any earlier error. The picker clears
        // focus when it closes, so a later tap can focus the field again and reopen it.
        textInputEditTextDob.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showDatePickerDialog();
                textInputLayoutDob.setErrorEnabled(false);
            }
        });

        showAetnaFields(mainPatient);
    }

    /**
     * Reveals the member and plan id inputs only when AetnaHelper.checkIfAetnaUser accepts the
     * patient's plan and member ids. Otherwise it leaves them as the layout set them. It reads the
     * patient directly, so it needs a stored Patient.
     */
    public void showAetnaFields(Patient patient){
    if(AetnaHelper.checkIfAetnaUser(patient.getPlanId(),patient.getMemberId())){
        memberId.setVisibility(View.VISIBLE);
        planId.setVisibility(View.VISIBLE);
    }
    }
    /**
     * Bound through ButterKnife to the switch's checked-change event. It does different work
     * depending on whether the change came from a tap or from code.
     */
    @OnCheckedChanged(R.id.fingerprint_switch)
    void onCheckedChanged() {
        // A tap that turns the switch on starts passcode registration with request code 456. The
        // fingerprint preference is set only later in onResult, after a successful scan.
        if (!notUser) {
            if (fingerprintSwitch.isChecked()) {
                Intent i = RegisterPasscodeForFpAuth.newIntent(EditAccountActivity.this, true, null);
                startActivityForResult(i, 456);
            } else {
                // Turning fingerprint sign-in off also clears the stored passcode and its state,
                // so re-enabling always goes through registration again.
                QueryPreferences.setPrefFingerprintEnabled(this, false);
                QueryPreferences.setPasscode(this, null);
                QueryPreferences.setPasscodeState(this, false);

            }
        } else {
            // A code-driven change to off applies the same clearing as a user turning it off,
            // keeping preferences and switch in agreement.
            if (!fingerprintSwitch.isChecked()) {
                QueryPreferences.setPrefFingerprintEnabled(this, false);
                QueryPreferences.setPasscode(this, null);
                QueryPreferences.setPasscodeState(this, false);
            } else {
                // A code-driven change to on needs no work beyond dropping the guard so the next
                // change counts as the user's.
                notUser = false;
            }

        }
    }

    /**
     * Each of the three text-change handlers re-runs the full validation, so the tick and error
     * line always reflect all three fields together.
     */
    @OnTextChanged(R.id.first_name)
    void firstNameChanged() {
        validateFields();
    }

    @OnTextChanged(R.id.last_name)
    void lastNameChanged() {
        validateFields();

    }

    @OnTextChanged(R.id.email)
    void textChanged() {
        validateFields();

    }

    /**
     * Returns true only when both the full-name check and the email check pass. Both error labels
     * are hidden first. The email message is set after the name message, so when both fail the
     * email message is the one shown.
     */
    private boolean validateFields() {
        boolean fields = false;
        String email1 = email.getEditText().getText().toString().trim();
        if (firstName != null && lastName != null && firstName.getEditText() != null && lastName.getEditText() != null) {
            String firstName = this.firstName.getEditText().getText().toString().trim();
            String lastName = this.lastName.getEditText().getText().toString().trim();
            emailerror.setVisibility(View.GONE);
            emailregisterederror.setVisibility(View.GONE);
            if (!Utils.validateFullName(firstName, lastName)) {
                fields = false;
                emailerror.setText(R.string.invalid_forename_surname);

            } else {
                fields = true;
            }

            if (!Utils.isEmailValid(email1)) {
                fields = false;
                emailerror.setText(R.string.enter_valid_email);
            }


            // The tick appears only if it is hidden, validation had not already shown it, and Edit
            // is gone. Before Edit is tapped, valid input therefore never reveals the tick.
            if (fields) {
                if (tick.getVisibility() != View.VISIBLE) {
                    if (!showing && edit.getVisibility() != View.VISIBLE) {
                        tick.setVisibility(View.VISIBLE);
                    }
                }
                showing = true;

            } else {
                // Only a tick that validation itself marked as shown is hidden, and the error
                // label is made visible with whichever message was set last.
                if (tick.getVisibility() == View.VISIBLE && showing) {
                    tick.setVisibility(View.GONE);
                }
                showing = false;
                emailerror.setVisibility(View.VISIBLE);
            }
        }

        return fields;
    }

    /**
     * Copies the first stored Patient into the form. It does nothing when Realm holds no Patient,
     * which leaves the fields empty.
     */
    private void fillDetails() {
        Patient patient = realm.where(Patient.class).findFirst();
        if (patient != null) {
            firstName.getEditText().setText(patient.getForename());
            lastName.getEditText().setText(patient.getSurname());
            email.getEditText().setText(patient.getEmail());
            // The date of birth is read from mainPatient rather than the local patient and is
            // formatted for display by DateHelper.
            textInputEditTextDob.setText(DateHelper.formatDOBDisplay(mainPatient.getDateOfBirth()));
            memberIdInput.setText(patient.getMemberId());
            planIdInput.setText(patient.getPlanId());
        }
    }

    /**
     * Needs connectivity. It drops the Edit button and the click-catching mask and shows the tick,
     * marking it as shown so validation can later hide it.
     */
    @OnClick(R.id.edit)
    public void onEditClicked() {

        if (Utils.isOnline(this)) {
            edit.setVisibility(View.GONE);
            llMask.setVisibility(View.GONE);
            tick.setVisibility(View.VISIBLE);
            showing = true;
        } else {
            SnackbarHelper.displaySnackbar(findViewById(R.id.edit_account_root_cl), "No internet Connection", Snackbar.LENGTH_SHORT);
        }
    }

    @OnClick(R.id.tick)
    public void onTickClicked() {
        updateUser();
    }

    /**
     * The mask covers the form until Edit is tapped. Taps on it only show a hint, so the fields
     * cannot be edited before that.
     */
    @OnClick(R.id.ll_mask)
    void onMaskClicked() {
        Toast.makeText(this, "Click on Edit to edit your details", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the edited form as a JSON string. Phone and gender are copied from the stored patient
     * because this screen does not edit them. The progress dialog stays up until some later step
     * in the chain hides it.
     */
    private void updateUser() {
        UiUtil.setProgressDialogVisible(this, progressDialog, true);

        JsonObject mainObject = new JsonObject();
        mainObject.addProperty("accessCode", "YOUR_ACCESS_CODE");
        // A stored Session is required here; its id goes into the request body.
        Session session = realm.where(Session.class).findFirst();
        JsonObject obj = new JsonObject();
        obj.addProperty("id", session.getId());
        mainObject.add("session", obj);
        Patient patient = realm.where(Patient.class).findFirst();

        JsonObject patientObj = new JsonObject();
        patientObj.addProperty("id", patient.getId());
        patientObj.addProperty("forename", firstName.getEditText().getText().toString());
        patientObj.addProperty("surname", lastName.getEditText().getText().toString());
        patientObj.addProperty("email", email.getEditText().getText().toString());
        patientObj.addProperty("phone", patient.getPhone());

        // The displayed day-month-year text is converted back to the stored date format by
        // DateHelper before it is sent.
        patientObj.addProperty("dateOfBirth", DateHelper.formatDOBStore(textInputEditTextDob.getText().toString()));
        patientObj.addProperty("gender", patient.getGender());
        // Member and plan ids are always sent from the inputs, even when those inputs were never
        // revealed.
        patientObj.addProperty("memberId", memberId.getEditText().getText().toString());
        patientObj.addProperty("planId", planId.getEditText().getText().toString());
        mainObject.add("patient", patientObj);
        String json = new Gson().toJson(mainObject);
        // The call is kept in a field and runs asynchronously; Retrofit delivers both callbacks on
        // the main thread, so they can touch views and the Realm.
        updatePatientResponseCall = qureApi.updatePatient("UpdatePatient", json);
        updatePatientResponseCall.enqueue(new Callback<UpdatePatientResponse>() {
            @Override
            public void onResponse(Call<UpdatePatientResponse> call, final Response<UpdatePatientResponse> response) {

                final UpdatePatientResponse serverResponse = response.body();
                // An empty body (for example a non-2xx HTTP status) only hides progress and shows
                // nothing to the user.
                if (serverResponse == null) {
                    UiUtil.setProgressDialogVisible(EditAccountActivity.this, progressDialog, false);
                    return;
                }
                // On success the local Patient and the Session with the returned ids are deleted.
                // The new session lives only in the field until getPatient writes it to Realm.
                if (serverResponse.getStatus().equals("success")) {
                    Patient oldPatient = realm.where(Patient.class).equalTo("id", serverResponse.getPatient().getId()).findFirst();
                    if (oldPatient != null) {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.where(Patient.class).equalTo("id", serverResponse.getPatient().getId()).findAll().deleteAllFromRealm();
                                realm.where(Session.class).equalTo("id", serverResponse.getSession().getId()).findAll().deleteAllFromRealm();
                            }
                        });
                    }
                    EditAccountActivity.this.session = serverResponse.getSession();
                    getPatient();
                } else {
                    // Any non-success status is shown as the already-registered email error. The
                    // response's error code is not inspected here.
                    UiUtil.setProgressDialogVisible(EditAccountActivity.this, progressDialog, false);
                    emailregisterederror.setVisibility(View.VISIBLE);
                }


            }

            // Transport failures such as timeouts or no network show the no-connection snackbar.
            @Override
            public void onFailure(Call<UpdatePatientResponse> call, Throwable t) {
                UiUtil.setProgressDialogVisible(EditAccountActivity.this, progressDialog, false);
                SnackbarHelper.displaySnackbar(findViewById(R.id.edit_account_root_cl), "No internet Connection", Snackbar.LENGTH_SHORT);
            }
        });

    }

    /**
     * Opens the password or phone screen. Both rows are hidden while the keyboard is open, so they
     * can only be tapped with it closed.
     */
    @OnClick({R.id.password, R.id.phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.phone:
                startActivity(new Intent(this, ChangeNumberActivity.class));
                break;
        }
    }

    /**
     * Callback from the fingerprint flow. On success it enables fingerprint sign-in and leaves for
     * MyAccountActivity; on failure it only vibrates for 150 ms, using VibrationEffect on API 26
     * and above.
     */
    @Override
    public void onResult(boolean successful) {
        if (successful) {
            fingerprintDialog.dismiss();
            QueryPreferences.setPrefFingerprintEnabled(this, true);
            startActivity(new Intent(this, MyAccountActivity.class));
            finish();
        } else {
            // Provide a vibration to the user to indicate the failure
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(150);
            }
        }
    }

    /**
     * No action is taken on a fatal fingerprint error.
     */
    @Override
    public void onFatal() {

    }

    /**
     * The parameter is passed to setCancelable, which controls back-press as well as outside-touch
     * cancellation; fingerprintDialog must already exist.
     */
    @Override
    public void setupFingerprintDialog(boolean setCanceledOnTouchOutside) {
        fingerprintDialog.setCancelable(setCanceledOnTouchOutside);
    }

    /**
     * Reloads the patient using the session from updateUser. The phone sent is the session user's
     * username. On success it replaces the local patient data and then takes the bundle branch.
     */
    private void getPatient() {

        JsonObject mainObject = new JsonObject();
        mainObject.addProperty("accessCode", "YOUR_ACCESS_CODE");

        JsonObject obj = new JsonObject();
        obj.addProperty("id", session.getId());
        mainObject.add("session", obj);

        JsonObject patientObj = new JsonObject();
        patientObj.addProperty("phone", session.getUser().getUsername());
        mainObject.add("patient", patientObj);

        JsonObject userObj = new JsonObject();
        userObj.addProperty("id", session.getUser().getId());
        mainObject.add("user", userObj);

        Gson gson = new Gson();
        String json = gson.toJson(mainObject);
        Call<UpdatePatientResponse> getPatientCall = qureApi.getPatient("GetPatient", json);
        getPatientCall.enqueue(new Callback<UpdatePatientResponse>() {
            @Override
            public void onResponse(Call<UpdatePatientResponse> call, final Response<UpdatePatientResponse> response) {
                UpdatePatientResponse serverResponse = response.body();
                // A missing body or a non-success status ends the chain here. An error toast
                // appears only when there is a body to read the error code from.
                if (serverResponse == null || !serverResponse.getStatus().equals("success") ){
                    if (serverResponse != null) {
                        Toast.makeText(EditAccountActivity.this, ErrorUtil.getErrorMessageByCode(serverResponse.getError().getCode()), Toast.LENGTH_SHORT).show();
                    }
                    UiUtil.setProgressDialogVisible(EditAccountActivity.this, progressDialog, false);
                    return;
                }

                // Clears every Patient and every Address not flagged as default, then stores the
                // new session. The new patient is saved later, after the company or bundle step,
                // in each of those branches.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.where(Patient.class).findAll().deleteAllFromRealm();
                        realm.where(Address.class).notEqualTo("isDefaultAddress", true).findAll().deleteAllFromRealm();
                        realm.copyToRealm(serverResponse.getSession());
                    }
                });
                // From here mainPatient is the server object rather than a managed Realm object,
                // so it can be modified in memory before it is copied in.
                mainPatient = serverResponse.getPatient();
                // A patient with a bundle goes straight to GetCompany. One without a bundle first
                // calls AddPatientBundle, and a bundle returned there leads to GetCompany as well.
                if (mainPatient.getBundle() != null) {
                    GetCompanyRequest request = new GetCompanyRequest();
                    com.zentetix.qure.data.model.patient.Bundle bundle = new com.zentetix.qure.data.model.patient.Bundle();
                    bundle.setId(mainPatient.getBundle().getId());
                    request.setBundle(bundle);
                    Session session = new Session();
                    session.setId(EditAccountActivity.this.session.getId());
                    request.setSession(session);

                    // Only the bundle id and session id are sent, wrapped in fresh Bundle and
                    // Session objects.
                    qureApi.getCompany("GetCompany", new Gson().toJson(request)).enqueue(new Callback<GetCompanyResponse>() {
                        @Override
                        public void onResponse(Call<GetCompanyResponse> call, Response<GetCompanyResponse> response) {
                            // If company lookup fails with a response, the patient is still saved
                            // and the chain goes on to payment methods.
                            if (response.body() == null || !response.body().getStatus().equals("success")) {
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealm(mainPatient);
                                    }
                                });
                                getAllMethodsOfPayment();
                                return;
                            }
                            final Company company = response.body().getCompany();
                            // A company counts only when it has a name. textView10 belongs to
                            // another layout and is looked up with a null check, because it may
                            // not be in this screen.
                            if (company != null && company.getName() != null) {
                                TextView textView = findViewById(R.id.textView10);
                                if (textView != null) {
                                    textView.setText(String.format("%s", company.getName()));
                                }
                                // The B2B screen is opened once: the preference flag is set after
                                // the first launch and prevents later ones.
                                if (!QueryPreferences.hasB2BLaunched(EditAccountActivity.this)) {
                                    Intent intent = new Intent(EditAccountActivity.this, B2bMainActivity.class);
                                    startActivity(intent);
                                    QueryPreferences.setPrefB2bLaunched(EditAccountActivity.this, true);
                                }
                                // Replaces all stored companies, bundles and deals with the
                                // response. The bundle whose id matches the patient's bundle is
                                // attached to the patient before the patient is copied.
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.delete(Company.class);
                                        realm.delete(com.zentetix.qure.data.model.patient.Bundle.class);
                                        realm.delete(Deal.class);
                                        realm.copyToRealm(company);
                                        realm.copyToRealm(company.getBundles());
                                        for (com.zentetix.qure.data.model.patient.Bundle bundle : company.getBundles()) {
                                            if (bundle.getId().equals(mainPatient.getBundle().getId())) {
                                                mainPatient.setBundle(bundle);
                                                realm.copyToRealm(bundle);
                                            }
                                        }
                                        realm.copyToRealm(mainPatient);
                                        // Called inside the transaction; it only enqueues the
                                        // request, so its callback runs after this transaction
                                        // commits.
                                        getAllMethodsOfPayment();
                                    }
                                });
                            } else {
                                // Without a named company the patient is saved as is and payment
                                // methods are still fetched.
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealm(mainPatient);
                                    }
                                });
                                getAllMethodsOfPayment();
                            }
                        }

                        // On a transport failure the patient is saved but the chain stops: only a
                        // toast appears and the screen stays open.
                        @Override
                        public void onFailure(Call<GetCompanyResponse> call, Throwable t) {
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealm(mainPatient);
                                }
                            });
                            Toast.makeText(EditAccountActivity.this, "Failure: Error on getting Company Informations", Toast.LENGTH_SHORT).show();
                            UiUtil.setProgressDialogVisible(EditAccountActivity.this, progressDialog, false);
                        }
                    });
                }  else {
                        // Sends the current session and the patient's user to attach a bundle
                        // before company lookup.
                        AddPatientBundleRequest request = new AddPatientBundleRequest();
                        request.setSession(session);
                        request.setUser(mainPatient.getUser());
                        qureApi.addPatientBundle("AddPatientBundle", new Gson().toJson(request)).enqueue(new Callback<AddPatientBundleResponse>() {
                            @Override
                            public void onResponse(Call<AddPatientBundleResponse> call, Response<AddPatientBundleResponse> response) {
                                // If no patient comes back, the edit is still reported as
                                // successful. The patient already loaded is saved and the user
                                // goes to MyAccountActivity without a payment refresh.
                                if (response.body() == null || !response.body().getStatus().equals("success") || response.body().getPatient() == null) {
                                    // Adding the bundle failed or returned no patient
                                    Toast.makeText(EditAccountActivity.this, "Info updated successfully", Toast.LENGTH_SHORT).show();
                                    UiUtil.setProgressDialogVisible(EditAccountActivity.this, progressDialog, false);
                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            realm.copyToRealm(mainPatient);
                                        }
                                    });
                                    Intent intent = new Intent(EditAccountActivity.this, MyAccountActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // Bundle addition successful. Continue with normal user flow.
                                    mainPatient = response.body().getPatient();

                                    // Same lookup as the first branch, but using the bundle id on
                                    // the patient just returned by AddPatientBundle.
                                    GetCompanyRequest request = new GetCompanyRequest();
                                    com.zentetix.qure.data.model.patient.Bundle bundle = new com.zentetix.qure.data.model.patient.Bundle();
                                    bundle.setId(mainPatient.getBundle().getId());
                                    request.setBundle(bundle);
                                    Session session = new Session();
                                    session.setId(EditAccountActivity.this.session.getId());
                                    request.setSession(session);

                                    qureApi.getCompany("GetCompany", new Gson().toJson(request)).enqueue(new Callback<GetCompanyResponse>() {
                                        @Override
                                        public void onResponse(Call<GetCompanyResponse> call, Response<GetCompanyResponse> response) {
                                            // Progress is hidden here as well as in the payments
                                            // callback, so the dialog may close before payment
                                            // methods return.
                                            if (response.body() == null || !response.body().getStatus().equals("success")) {
                                                realm.executeTransaction(new Realm.Transaction() {
                                                    @Override
                                                    public void execute(Realm realm) {
                                                        realm.copyToRealm(mainPatient);
                                                    }
                                                });
                                                getAllMethodsOfPayment();
                                                UiUtil.setProgressDialogVisible(EditAccountActivity.this, progressDialog, false);
                                                return;
                                            }
                                            final Company company = response.body().getCompany();
                                            // Unlike the first branch, this one assumes textView10
                                            // exists. When the company or its name is missing,
                                            // this path only hides progress below and saves
                                            // nothing.
                                            if (company != null && company.getName() != null) {
                                                TextView textView = (TextView) findViewById(R.id.textView10);
                                                textView.setText(String.format("%s", company.getName()));
                                                if (!QueryPreferences.hasB2BLaunched(EditAccountActivity.this)) {
                                                    Intent intent = new Intent(EditAccountActivity.this, B2bMainActivity.class);
                                                    startActivity(intent);
                                                    QueryPreferences.setPrefB2bLaunched(EditAccountActivity.this, true);
                                                }
                                                realm.executeTransaction(new Realm.Transaction() {
                                                    @Override
                                                    public void execute(Realm realm) {
                                                        realm.delete(Company.class);
                                                        realm.delete(com.zentetix.qure.data.model.patient.Bundle.class);
                                                        realm.delete(Deal.class);
                                                        realm.copyToRealm(company);
                                                        realm.copyToRealm(company.getBundles());
                                                        for (com.zentetix.qure.data.model.patient.Bundle bundle : company.getBundles()) {
                                                            if (bundle.getId().equals(mainPatient.getBundle().getId())) {
                                                                mainPatient.setBundle(bundle);
                                                                realm.copyToRealm(bundle);

                                                                // Deals of the matching bundle are also copied one
                                                                // by one, which the first company branch does not
                                                                // do.
                                                                for (Deal deal : bundle.getDeals()) {
                                                                    realm.copyToRealm(deal);
                                                                }
                                                            }
                                                        }
                                                        realm.copyToRealm(mainPatient);
                                                        getAllMethodsOfPayment();
                                                    }
                                                });
                                            }
                                            // Runs after the name check, so the dialog closes
                                            // whether or not a company was stored.
                                            UiUtil.setProgressDialogVisible(EditAccountActivity.this, progressDialog, false);
                                        }

                                        // Saves the patient, hides progress and reports the lookup
                                        // failure; no navigation follows.
                                        @Override
                                        public void onFailure(Call<GetCompanyResponse> call, Throwable t) {
                                            realm.executeTransaction(new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    realm.copyToRealm(mainPatient);
                                                }
                                            });
                                            UiUtil.setProgressDialogVisible(EditAccountActivity.this, progressDialog, false);
                                            Toast.makeText(EditAccountActivity.this, "Failure: Error on getting Company Informations", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }

                            // On a transport failure while adding the bundle, the loaded patient
                            // is still saved before the no-connection snackbar.
                            @Override
                            public void onFailure(Call<AddPatientBundleResponse> call, Throwable t) {
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealm(mainPatient);
                                    }
                                });
                                UiUtil.setProgressDialogVisible(EditAccountActivity.this, progressDialog, false);
                                SnackbarHelper.displaySnackbar(findViewById(R.id.edit_account_root_cl), "No internet Connection", Snackbar.LENGTH_SHORT);
                            }
                        });
                    }
            }

            // A transport failure on GetPatient only hides progress. By then the update has
            // already succeeded on the server and the local patient and session were removed.
            @Override
            public void onFailure(Call<UpdatePatientResponse> call, Throwable t) {
                UiUtil.setProgressDialogVisible(EditAccountActivity.this, progressDialog, false);
            }
        });
    }

    /**
     * Final step of most refresh paths. It needs the session field for the id and user, stores
     * payments not yet present and, on success, returns to MyAccountActivity.
     */
    private void getAllMethodsOfPayment() {
        JsonObject mainObject = new JsonObject();
        mainObject.addProperty("accessCode", "YOUR_ACCESS_CODE");
        JsonObject obj = new JsonObject();
        obj.addProperty("id", session.getId());
        mainObject.add("session", obj);

        JsonObject userObj = new JsonObject();
        userObj.addProperty("id", session.getUser().getId());
        mainObject.add("user", userObj);

        qureApi.getAllPaymentMethods("GetAllMethodsOfPayment", new Gson().toJson(mainObject)).enqueue(new Callback<GetAllMethodsOfPaymentResponse>() {
            @Override
            public void onResponse(Call<GetAllMethodsOfPaymentResponse> call, Response<GetAllMethodsOfPaymentResponse> response) {
                GetAllMethodsOfPaymentResponse serverResponse = response.body();
                // TextUtils.equals also accepts a null status, which falls into the error branch
                // instead of throwing.
                if (serverResponse == null || !TextUtils.equals(serverResponse.getStatus(), "success")) {
                    if (serverResponse != null) {
                        Toast.makeText(EditAccountActivity.this, ErrorUtil.getErrorMessageByCode(serverResponse.getError().getCode()), Toast.LENGTH_SHORT).show();
                    }
                    UiUtil.setProgressDialogVisible(EditAccountActivity.this, progressDialog, false);
                    return;
                }

                // A manual transaction covers the whole loop, so all new payments are committed
                // together.
                realm.beginTransaction();
                if (serverResponse.getPayments() != null)
                    for (com.zentetix.qure.data.model.patient.Payment payment : serverResponse.getPayments()) {
                        // Only payments whose id is not stored yet are inserted; stored ones are
                        // left unchanged. Example: server ids A and B with A already stored copies
                        // only B.
                        Payment oldPayment = realm.where(com.zentetix.qure.data.model.patient.Payment.class).equalTo("id", payment.getId()).findFirst();
                        if (oldPayment == null) {
                            realm.copyToRealm(payment);
                        }
                    }

                realm.commitTransaction();
                // The success toast and navigation happen only after the commit, so
                // MyAccountActivity sees the new payments.
                Toast.makeText(EditAccountActivity.this, "Info updated successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(EditAccountActivity.this, MyAccountActivity.class);
                startActivity(intent);
                finish();
                UiUtil.setProgressDialogVisible(EditAccountActivity.this, progressDialog, false);
            }

            // A transport failure only hides progress; the user stays on this screen with the
            // update already applied.
            @Override
            public void onFailure(Call<GetAllMethodsOfPaymentResponse> call, Throwable t) {
                UiUtil.setProgressDialogVisible(EditAccountActivity.this, progressDialog, false);
            }
        });
    }


    @BindView(R.id.til_edit_dob)
    TextInputLayout textInputLayoutDob;
    @BindView(R.id.tiet_edit_dob)
    TextInputEditText textInputEditTextDob;

    /**
     * Set by the date picker; updateUser reads the text field, not this value.
     */
    private LocalDate dob;

    /**
     * Opens a date picker that starts weeks on Sunday, has no lower date bound and uses a new
     * CalendarDay as the upper bound. Choosing a date or closing the dialog clears focus from the
     * date field.
     */
    private void showDatePickerDialog() {
        CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment()
                .setOnDateSetListener((dialog, year, monthOfYear, dayOfMonth) -> {
                    // The picker's month is zero-based. Example: 5 March 2001 arrives as
                    // monthOfYear 2 and is written as "5-3-2001", without zero padding.
                    String mDay = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                    textInputEditTextDob.setText(mDay);
                    textInputEditTextDob.clearFocus();
                    // Pre-increment turns the zero-based month into LocalDate's one-based month.
                    // The string above already used +1, so both read 3 in the example.
                    dob = LocalDate.of(year, ++monthOfYear, dayOfMonth);
                })
                .setOnDismissListener(dialog -> textInputEditTextDob.clearFocus())
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .setDoneText(getString(android.R.string.ok))
                .setCancelText(getString(android.R.string.cancel))
                .setDateRange(null, new MonthAdapter.CalendarDay())
                .setThemeCustom(R.style.MyCustomBetterPickersDialogs);

        cdp.show(getSupportFragmentManager(), null);
    }


    /**
     * Only sets an error when DateHelper rejects the text; it never clears one. The date field's
     * focus listener disables the error again.
     */
    private void validateDob() {
        if (!DateHelper.isValidDOB(textInputEditTextDob.getText().toString())) {
            textInputLayoutDob.setError("Please add a Date of Birth for the patient");
        }
    }


}
