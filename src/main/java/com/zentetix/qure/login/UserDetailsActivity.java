/*
 * Collects a first name, last name, date of birth, gender and optional member and plan ids for a
 * new user. Any edit to these fields, the gender spinner or the checkbox sends all current values
 * to UserDetailsActivityPresenter.validateFields. The presenter answers through
 * onValidationSuccess or onValidationWrong, which show or hide the next button.
 * lastPostionInSpinner and dateOfBirth keep the chosen gender and date between callbacks.
 * setUserData and setAetnaUserData copy the values into getPatient(). The next button calls
 * presentUserData and then moves to TermsAndConditionsLoginActivity.
 */
package com.zentetix.qure.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.zentetix.qure.QureApp;
import com.zentetix.qure.R;
import com.zentetix.qure.presenter.UserDetailsActivityPresenter;
import com.zentetix.qure.util.UiUtil;
import com.zentetix.qure.view.UserDetailsView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class UserDetailsActivity extends BaseLoginActivity implements View.OnFocusChangeListener, UserDetailsView {

    @BindView(R.id.rootLayout)
    CoordinatorLayout root;
    @BindView(R.id.user_details_last_name_tiet)
    EditText lastNameEditText;
    @BindView(R.id.user_details_first_name_tiet)
    EditText firstNameEditText;
    @BindView(R.id.user_details_dob_tiet)
    EditText dateOfBirthEditText;
    @BindView(R.id.user_details_gender_spinner)
    Spinner genderSpinner;
    @BindView(R.id.user_details_fab)
    FloatingActionButton nextFAB;
    @BindView(R.id.user_details_member_id)
    TextInputLayout userDetailsMemberId;
    @BindView(R.id.user_details_plan_id)
    TextInputLayout userDetailsPlanId;
    @BindView(R.id.user_details_plan_id_input)
    TextInputEditText planIdInput;
    @BindView(R.id.user_details_member_id_input)
    TextInputEditText memberIdInput;
    @BindView(R.id.aetna_checkbox)
    CheckBox aetnaCheckbox;

    private UserDetailsActivityPresenter presenter;
    /**
     * Index of the last gender chosen. Text and checkbox validation reuse it, and setUserData uses
     * it as the index into genders.
     */
    private int lastPostionInSpinner = 0;
    /**
     * Year-month-day string set only by the date picker. It stays empty until a date is picked,
     * and it differs from the day-month-year text shown in the field.
     */
    private String dateOfBirth = "";
    private String[] genders;

    /**
     * Set to true on the first tap of the root layout and never reset, so name fields hide the
     * keyboard on focus loss only from then on.
     */
    private boolean keyboardHide = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeIntro);
        setContentView(R.layout.activity_user_details_dark);
        // The bound fields are null until this call fills them, so it must come before the
        // listener setup. The presenter must exist before any bound callback fires, because each
        // one calls it.
        ButterKnife.bind(this);
        firstNameEditText.setOnFocusChangeListener(this);
        lastNameEditText.setOnFocusChangeListener(this);
        presenter = new UserDetailsActivityPresenter(this);
        setPresenter(presenter);
        initialiseSpinners();

        // Analytic event
        QureApp.getAnalyticService().trackCreateUserDetailsPage();
    }

    private void initialiseSpinners() {
        // Read from the same array resource as the adapter, so spinner position pos matches
        // genders[pos].
        genders = getResources().getStringArray(R.array.gender_array);
        final ArrayAdapter<CharSequence> genderAdapter = ArrayAdapter.createFromResource(this,
                R.array.gender_array,
                android.R.layout.simple_spinner_item);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(genderAdapter);
        genderSpinner.setSelection(0);
    }

    @OnClick(R.id.back_button)
    void onFakeBackPressed() {
        onBackPressed();
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // b is true when the view gains focus; the keyboard is hidden only on focus loss after the
        // root has been tapped.
        if (!b && keyboardHide) {
            UiUtil.hideKeyboard(this, view);
        }
    }

    @OnClick(R.id.rootLayout)
    void onDimClicked() {
        // keyboardHide is set only after the clearFocus calls. On the first tap the focus listener
        // therefore does not hide the keyboard, and this direct call does it instead.
        UiUtil.hideKeyboard(this, root);
        firstNameEditText.clearFocus();
        lastNameEditText.clearFocus();
        dateOfBirthEditText.clearFocus();
        keyboardHide = true;
    }

    @OnItemSelected(R.id.user_details_gender_spinner)
    void onItemSelected(Spinner spinner, int pos) {
        // Stored before validating, so later text and checkbox validations use this gender.
        lastPostionInSpinner = pos;
        presenter.validateFields(pos,
                firstNameEditText.getText().toString(),
                lastNameEditText.getText().toString(),
                dateOfBirth,
                aetnaCheckbox.isChecked(),
                memberIdInput.getText().toString(),
                planIdInput.getText().toString());
    }

    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value =
            {R.id.user_details_last_name_tiet, R.id.user_details_first_name_tiet, R.id.user_details_dob_tiet,
                    R.id.user_details_member_id_input, R.id.user_details_plan_id_input})
    void textChangedValidation() {
        // Runs after any of the five bound fields changes, passing the stored spinner position
        // because no selection event is involved.
        presenter.validateFields(lastPostionInSpinner,
                firstNameEditText.getText().toString(),
                lastNameEditText.getText().toString(),
                dateOfBirth,
                aetnaCheckbox.isChecked(),
                memberIdInput.getText().toString(),
                planIdInput.getText().toString());
    }

    @OnFocusChange(R.id.user_details_dob_tiet)
    void onFocusOfDateInputChanged(boolean hasFocus) {
        // The picker opens on focus, not on click. Both picker listeners clear focus, so the next
        // focus opens the picker again.
        if (hasFocus) {
            showDatePickerDialog();
        }
    }

    /**
     * Show date picker dialog so that the user can select a date of birth
     */
    private void showDatePickerDialog() {
        CalendarDatePickerDialogFragment calDate = new CalendarDatePickerDialogFragment()
                .setOnDateSetListener((dialog, year, month, day) -> {
                    // The code treats month as zero-based, hence +1. Year 2001, month 2 and day 5
                    // give the display "5-3-2001" and dateOfBirth "2001-3-5", with no zero
                    // padding.
                    String displayDate = day + "-" + (month + 1) + "-" + year;
                    // Assigned before setText, because setText triggers textChangedValidation,
                    // which reads dateOfBirth.
                    dateOfBirth = year + "-" + (month + 1) + "-" + day;
                    dateOfBirthEditText.setText(displayDate);
                    dateOfBirthEditText.clearFocus();
                })
                .setOnDismissListener(dialog -> dateOfBirthEditText.clearFocus())
                .setFirstDayOfWeek(1)
                .setDoneText(getString(android.R.string.ok))
                .setCancelText(getString(android.R.string.cancel))
                .setDateRange(null,
                        new MonthAdapter.CalendarDay());
        calDate.setThemeCustom(R.style.MyCustomBetterPickersDialogs);
        calDate.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onValidationSuccess() {
        // The next button is visible only while the presenter reports the fields valid.
        nextFAB.show();
    }

    @Override
    public void onValidationWrong() {
        nextFAB.hide();
    }

    @Override
    public void setUserData() {
        getPatient().setForename(firstNameEditText.getText().toString());
        getPatient().setSurname(lastNameEditText.getText().toString());
        getPatient().setDateOfBirth(dateOfBirth);
        // Any position at or past the last array entry maps to index 1. With four entries,
        // positions 0 to 2 are used as they are and position 3 becomes 1.
        getPatient().setGender(genders[lastPostionInSpinner >= genders.length - 1 ? 1 : lastPostionInSpinner]);
    }

    @Override
    public void setAetnaUserData() {
        // Both ids are stored only when both are non-empty; otherwise the patient's existing
        // member and plan ids are left untouched.
        if (!memberIdInput.getText().toString().isEmpty() && !planIdInput.getText().toString().isEmpty()) {
            getPatient().setMemberId(memberIdInput.getText().toString());
            getPatient().setPlanId(planIdInput.getText().toString());
        }
    }


    @OnCheckedChanged(R.id.aetna_checkbox)
    public void onAetnaChecked(boolean checked){
        // Unchecking empties both id inputs, which can run textChangedValidation, before their
        // layouts are hidden. Validation then runs once more below with the new checkbox state.
        if (!checked) {
            memberIdInput.setText("");
            planIdInput.setText("");
            userDetailsMemberId.setVisibility(View.GONE);
            userDetailsPlanId.setVisibility(View.GONE);
        } else {
            userDetailsMemberId.setVisibility(View.VISIBLE);
            userDetailsPlanId.setVisibility(View.VISIBLE);
        }
        presenter.validateFields(lastPostionInSpinner,
                firstNameEditText.getText().toString(),
                lastNameEditText.getText().toString(),
                dateOfBirth,
                aetnaCheckbox.isChecked(),
                memberIdInput.getText().toString(),
                planIdInput.getText().toString());
    }


    @OnClick(R.id.user_details_fab)
    void nextFABClick() {
        // Receives the checkbox state and runs before launchActivity, so it finishes with the
        // entered data before the next screen is started.
        presenter.presentUserData(aetnaCheckbox.isChecked());
        launchActivity(TermsAndConditionsLoginActivity.class, null);
    }
}
