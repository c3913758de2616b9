/*
 * Shared form screen for entering a patient: name, email, date of birth, relationship, gender, an
 * authorisation checkbox and, for some users, member and plan ids. A subclass sets a layout
 * holding every bound view in setupContentView and sends the data in makeApiCall, where
 * getNewPatient builds the Patient from the fields. Tapping the FAB runs validateFields, which
 * sets formValid to true, lets each check clear it, and only then calls makeApiCall with the form
 * hidden behind the spinner. The FAB appears only while the authorisation box is ticked, and it
 * hides while the form scrolls down.
 */
package com.zentetix.qure.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.zentetix.qure.R;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.helper.AetnaHelper;
import com.zentetix.qure.helper.DateHelper;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import io.realm.Realm;

import java.util.Calendar;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Period;

public abstract class BasePatientActivity extends BaseActivity {

    @BindView(R.id.new_patient_first_name)
    EditText patientFirstName;
    @BindView(R.id.new_patient_last_name)
    EditText patientLastName;
    @BindView(R.id.new_patient_email)
    EditText patientEmail;
    @BindView(R.id.new_patient_dob)
    EditText etPatientDob;
    @BindView(R.id.new_patient_relationship)
    AppCompatSpinner patientRelationshipSpinner;
    @BindView(R.id.new_patient_gender_spinner)
    AppCompatSpinner patientGenderSpinner;
    @BindView(R.id.add_new_patient_fab)
    FloatingActionButton addNewPatient;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.add_new_patient_form)
    LinearLayout patientForm;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.til_new_patient_last_name)
    TextInputLayout tilLastName;
    @BindView(R.id.til_new_patient_first_name)
    TextInputLayout tilFirstName;
    @BindView(R.id.til_new_patient_email)
    TextInputLayout tilEmail;
    @BindView(R.id.til_new_patient_dob)
    TextInputLayout tilDob;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.cb_authorised)
    AppCompatCheckBox cbAuthorised;
    @BindView(R.id.i_am_authorised_wrapper)
    RelativeLayout iAmAuthorisedWrapper;
    @BindView(R.id.new_patient_member_id_input)
    EditText etMemberId;
    @BindView(R.id.new_patient_plan_id_input)
    EditText etPlanId;
    @BindView(R.id.til_new_patient_member_id)
    TextInputLayout tilMemberId;
    @BindView(R.id.til_new_patient_plan_id)
    TextInputLayout tilPlanId;

    /**
     * Unmanaged copy taken in onCreate, for subclasses to send with their requests.
     */
    protected Session session;
    protected QureApi qureApi;
    /**
     * Set by the date picker or by validateDob; getNewPatient's underage check reads it.
     */
    protected LocalDate dob;
    /**
     * Unmanaged copy of the first stored Patient. Its user becomes the new patient's user, and its
     * ids decide whether the member and plan id fields show.
     */
    private Patient mainPatient;

    private Realm realm;

    /**
     * Cleared by any failing check during validateFields.
     */
    private boolean formValid = false;

    /**
     * Must call setContentView, because it runs before ButterKnife.bind.
     */
    protected abstract void setupContentView();
    /**
     * Called only after every check has passed and the spinner is showing. This class never hides
     * the spinner again, so restoring the form is left to the implementation.
     */
    abstract void makeApiCall();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupContentView();
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Add New Patient");
        realm = Realm.getDefaultInstance();
        qureApi = ServiceGenerator.createService(QureApi.class);


        // Both queries expect a stored Patient and Session. copyFromRealm detaches them so they
        // stay readable apart from the Realm instance.
        mainPatient = realm.copyFromRealm(realm.where(Patient.class).findFirst());
        session = realm.copyFromRealm(realm.where(Session.class).findFirst());


        setUpSpinners();

        // A tap anywhere on the wrapper toggles the box, which fires the box's change listener
        // below.
        iAmAuthorisedWrapper.setOnClickListener(v -> cbAuthorised.setChecked(!cbAuthorised.isChecked()));

        // Show the date picker as soon as the field gains focus.
        etPatientDob.setOnFocusChangeListener((view, b) -> {
            if (b) {
                showDatePickerDialog();
                // Clears an earlier missing-date error as the picker opens.
                tilDob.setErrorEnabled(false);
            }
        });

        addNewPatient.setOnClickListener(v -> {
            validateFields();
        });

        // The FAB, and with it submission, is available only while the authorisation box is
        // ticked.
        cbAuthorised.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                showFab();
            } else {
                hideFab();
            }

        });

        // The arguments are scrollX, scrollY, oldScrollX and oldScrollY. Moving down (scrollY 300
        // after 200) hides the FAB; moving up or staying put shows it again, but only when the box
        // is ticked.
        nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, i, i1, i2, i3) -> {
            if (i1 > i3) {
                hideFab();
            } else {
                if (cbAuthorised.isChecked()) {
                    showFab();
                }
            }
        });

        setUpOnTextChangedListeners();

        showAetnaFields();
    }

    /**
     * The member and plan id inputs keep the visibility the layout gives them unless the main
     * patient's plan and member ids pass the Aetna check.
     */
    private void showAetnaFields() {
        if (AetnaHelper.checkIfAetnaUser(mainPatient.getPlanId(), mainPatient.getMemberId())) {
            tilMemberId.setVisibility(View.VISIBLE);
            tilPlanId.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs every check even after one fails, so all errors show at once. The FAB is hidden while
     * checking and shown again only on failure; on success it stays hidden while the request runs.
     */
    private void validateFields() {
        hideFab();

        // Starts as true, and any check below can set it to false.
        setFormValid(true);

        validateFirstName();
        validateLastName();
        validateEmail();
        validateDob();

        // If the fields are all valid, we make our api call
        if (getFormValid()) {
            showLoading();
            makeApiCall();
        } else {
            showFab();
        }
    }

    @Override
    protected void onDestroy() {
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * Needs dob, which the date picker or validateDob sets. Email is stored only when non-empty.
     * Member and plan ids are stored only when both are filled.
     */
    protected Patient getNewPatient() {
        Patient newPatient = new Patient();

        newPatient.setUnderage(getIsUnderage());
        newPatient.setForename(patientFirstName.getText().toString());
        newPatient.setSurname(patientLastName.getText().toString());

        if (!patientEmail.getText().toString().isEmpty())
            newPatient.setEmail(patientEmail.getText().toString());

        // The field holds the picker's day-month-year text, which DateHelper converts to the
        // stored form.
        newPatient.setDateOfBirth(DateHelper.formatDOBStore(etPatientDob.getText().toString()));
        // Both spinners store the displayed string from their resource arrays.
        newPatient.setRelationship(patientRelationshipSpinner.getSelectedItem().toString());
        newPatient.setGender(patientGenderSpinner.getSelectedItem().toString());
        newPatient.setAuthorised(cbAuthorised.isChecked());
        // The new patient belongs to the same user as the main patient.
        newPatient.setUser(mainPatient.getUser());

        if (!etMemberId.getText().toString().isEmpty() && !etPlanId.getText().toString().isEmpty()) {
            newPatient.setMemberId(etMemberId.getText().toString());
            newPatient.setPlanId(etPlanId.getText().toString());
        }

        return newPatient;
    }

    /**
     * True when fewer than 18 whole years separate dob from today. A birth 18 years ago minus one
     * day gives 17 and counts as underage; exactly 18 years ago gives 18 and does not.
     */
    private boolean getIsUnderage() {

        final LocalDate now = LocalDate.now();

        final Period diff = Period.between(dob, now);
        final int yearDiff = diff.getYears();

        return yearDiff < 18;
    }


    private synchronized void setFormValid(final boolean value) {
        formValid = value;
    }

    private synchronized boolean getFormValid() {
        return formValid;
    }

    private void validateFirstName() {
        // Empty text fails before the Utils check runs.
        if (patientFirstName.getText().toString().isEmpty() || !Utils.validateFirstName(patientFirstName.getText().toString())) {
            tilFirstName.setError(getString(R.string.new_patient_first_name_error));
            setFormValid(false);
        } else tilFirstName.setErrorEnabled(false);
    }

    private void validateLastName() {
        if (patientLastName.getText().toString().isEmpty() || !Utils.validateLastName(patientLastName.getText().toString())) {
            tilLastName.setError(getString(R.string.new_patient_last_name_error));
            setFormValid(false);
        } else tilLastName.setErrorEnabled(false);
    }

    private void validateEmail() {
        // Email is optional: empty text passes, and the check runs on the trimmed text. Errors
        // here are cleared by the text watcher as the user types.
        if (!patientEmail.getText().toString().isEmpty() && !Utils.isEmailValid(patientEmail.getText().toString().trim())) {
            tilEmail.setError("Please use a valid email");
            setFormValid(false);
        }
    }

    private void validateDob() {
        // Checks the field text, not the dob value. A recreated screen restores only the text
        // (the edit screen then reloads the stored date into dob), so dob is rebuilt from it.
        if (!DateHelper.isValidDOB(etPatientDob.getText().toString())) {
            tilDob.setError("Please add a Date of Birth for the patient");
            setFormValid(false);
        } else {
            // LocalDate.parse expects ISO yyyy-MM-dd text, so formatDOBStore's result must be in
            // that form or parse throws.
            dob = LocalDate.parse(DateHelper.formatDOBStore(etPatientDob.getText().toString()));
        }
    }

    private void showDatePickerDialog() {

        CalendarDatePickerDialogFragment edd = new CalendarDatePickerDialogFragment();

        edd.setOnDateSetListener((dialog, year, monthOfYear, dayOfMonth) -> {
            // Day and month are not zero-padded: day 5 of picker month 2 becomes "5-3-" followed
            // by the year.
            String dateFormat = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
            etPatientDob.setText(dateFormat);
            // Clearing focus lets the next tap on the field gain focus again and reopen the
            // picker.
            etPatientDob.clearFocus();

            // The picker's months are 0-indexed while LocalDate's start at 1, so we increment them
            dob = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
        });

        // The same on cancel: if the field kept focus, tapping it would not open the picker again.
        edd.setOnDismissListener(dialogInterface -> etPatientDob.clearFocus());

        edd.setFirstDayOfWeek(Calendar.SUNDAY);

        edd.setDoneText(getString(android.R.string.ok));
        edd.setCancelText(getString(android.R.string.cancel));

        // A null lower bound leaves only the upper limit set.
        edd.setDateRange(null, new MonthAdapter.CalendarDay());
        edd.setThemeCustom(R.style.MyCustomBetterPickersDialogs);
        edd.show(getSupportFragmentManager(), null);

    }

    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the form's space in the layout.
        patientForm.setVisibility(View.INVISIBLE);
    }

    public void hideLoading() {
        loading.setVisibility(View.GONE);
        patientForm.setVisibility(View.VISIBLE);
    }

    public void hideFab() {
        addNewPatient.hide();
    }

    public void showFab() {
        addNewPatient.show();
    }

    /**
     * Typing in a name or email field removes that field's error, so a corrected value does not
     * keep the old message until the next submit.
     */
    private void setUpOnTextChangedListeners() {
        patientFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilFirstName.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        patientLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilLastName.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        patientEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilEmail.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Each spinner shows its resource array's strings unchanged, and getNewPatient stores the
     * selected string as it is.
     */
    private void setUpSpinners() {
        final ArrayAdapter relationshipAdapter = new ArrayAdapter<>(BasePatientActivity.this,
                android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.patient_relationships));
        patientRelationshipSpinner.setAdapter(relationshipAdapter);

        final String[] genderArray = getResources().getStringArray(R.array.gender_array);
        final ArrayAdapter genderAdapter = new ArrayAdapter<>(BasePatientActivity.this,
                android.R.layout.simple_spinner_dropdown_item, genderArray);
        patientGenderSpinner.setAdapter(genderAdapter);
    }
}
