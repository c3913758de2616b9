/*
 * Collects first name, last name, date of birth and gender, copies them into the
 * UpdatePatientRequest received through the launching intent, and sends it to the server. Text and
 * spinner changes run validateFields, which shows the next button only when every entry is filled.
 * The date field opens a calendar picker that sets both the shown text and the stored dateOfBirth.
 * A click while online fills in the request, takes a default address from Realm if needed, and
 * enqueues UpdatePatient. A successful reply clears cached addresses, stores the session and
 * patient in Realm, sends the push token and opens the passcode screen.
 */
package com.zentetix.qure.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.zentetix.qure.R;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Address;
import com.zentetix.qure.data.model.request.UpdatePatientRequest;
import com.zentetix.qure.data.model.response.AddUserResponse;
import com.zentetix.qure.data.model.response.DefaultResponse;
import com.zentetix.qure.data.model.response.UpdatePatientResponse;
import com.zentetix.qure.dialogs.NoInternetDialog;
import com.zentetix.qure.login.UsePasscodeActivity;
import com.zentetix.qure.util.CommunicationInterface;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.zentetix.qure.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class AbstractUserDetailsActivity extends BaseActivity implements CommunicationInterface, View.OnFocusChangeListener {

    protected static final String EXTRA_PARCELABLE
            = "com.zentetix.qure.activity.PARCELABLE";
    /**
     * Opened in onCreate and closed in onDestroy; the click handler and the response callback open
     * their own short-lived instances.
     */
    private Realm realm;
    private QureApi qureApi;
    private AnimationDrawable background;
    /**
     * Filled from the same resource as the spinner adapter, so a spinner position indexes it
     * directly.
     */
    private String[] genders;
    private boolean showing;
    private String firstName;
    private String lastName;
    private String dateOfBirth;
    private String gender;
    @BindView(R.id.user_details_first_name_tiet)
    EditText firstNameEditText;
    @BindView(R.id.user_details_last_name_tiet)
    EditText lastNameEditText;
    @BindView(R.id.user_details_dob_tiet)
    EditText dateOfBirthEditText;
    @BindView(R.id.user_details_gender_spinner)
    Spinner genderSpinner;
    @BindView(R.id.user_details_fab)
    FloatingActionButton nextFAB;
    private Dialog progressDialog;
    @BindView(R.id.rootLayout)
    CoordinatorLayout root;
    private UpdatePatientRequest updatePatientRequest;
    private Call<AddUserResponse> addUserResponseCall;
    private Call<UpdatePatientResponse> updatePatientResponseCall;
    private Call<DefaultResponse> setTokenResponseCall;
    /**
     * Set by tapping the dim view; from then on, onFocusChange hides the keyboard whenever a name
     * field loses focus.
     */
    private boolean keyboardHide = false;

    protected abstract void setupTheme();

    @OnClick(R.id.dim_view)
    void onDimClicked() {
        UiUtil.hideKeyboard(AbstractUserDetailsActivity.this, root);
        firstNameEditText.clearFocus();
        lastNameEditText.clearFocus();
        dateOfBirthEditText.clearFocus();
        keyboardHide = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTheme();
        ButterKnife.bind(this);
        // The spinner is set up before its selection listener is attached, and the listener reads
        // genders, which initialiseSpinners fills.
        initialiseSpinners();
        progressDialog = UiUtil.createProgressDialog(this);
        UiUtil.setDialogMessage(progressDialog, "Creating account...");
        qureApi = ServiceGenerator.createService(QureApi.class);
        realm = Realm.getDefaultInstance();
        updatePatientRequest = Parcels.unwrap(getIntent().
                getParcelableExtra(EXTRA_PARCELABLE));

        firstNameEditText.setOnFocusChangeListener(this);
        lastNameEditText.setOnFocusChangeListener(this);


        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is still stored as the gender, but validateFields keeps the button
                // hidden until a later position is chosen.
                gender = genders[i];
                validateFields();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                validateFields();
            }
        });
    }

    @OnFocusChange(R.id.user_details_dob_tiet)
    void onFocusOfDateInputChanged(boolean hasFocus) {
        // The picker opens on focus and clears focus when it is set or dismissed, so each later
        // tap on the field opens it again.
        if (hasFocus) {
            showDatePickerDialog();
        }
    }

    @OnTextChanged(value = {
            R.id.user_details_first_name_tiet,
            R.id.user_details_last_name_tiet,
            R.id.user_details_dob_tiet
    }, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void textChangedValidation() {
        validateFields();
    }

    @OnClick(R.id.user_details_fab)
    void nextFABClick() {
        // When offline, nothing is copied or sent; a bottom sheet about the missing connection is
        // shown instead.
        if (Utils.isOnline(this)) {
            updatePatientRequest.getPatient().setForename(firstName);
            updatePatientRequest.getPatient().setSurname(lastName);
            updatePatientRequest.getPatient().setDateOfBirth(dateOfBirth);
            updatePatientRequest.getPatient().setGender(gender);
            // Without a default address, the first cached Address is used, detached with
            // copyFromRealm so it stays usable after the Realm closes; if none is cached, the
            // address stays null.
            if (updatePatientRequest.getPatient().getDefaultAddress() == null) {
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(realm1 -> {
                        if (realm1.where(Address.class)
                                .findFirst() == null) {
                            return;
                        }
                        updatePatientRequest.getPatient()
                                .setDefaultAddress(realm1.copyFromRealm(realm1
                                        .where(Address.class)
                                        .findFirst()));
                    });
                }
            }
            // The first-login flag is set before the request is sent, so it stays set even if the
            // update later fails.
            QueryPreferences.setPrefFirstLogin(this,true);
            updatePatientRequest();
        } else {
            BottomSheetDialogFragment bottomSheetDialogFragment =
                    new NoInternetDialog();
            bottomSheetDialogFragment.show(getSupportFragmentManager(),
                    bottomSheetDialogFragment.getTag());
        }
    }

    private void initialiseSpinners() {
        genders = getResources().getStringArray(R.array.gender_array);
        ArrayAdapter<CharSequence> adapter
                = ArrayAdapter.createFromResource(this,
                R.array.gender_array,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(adapter);
        // Selecting position 0 starts the form in the state validateFields treats as no gender
        // chosen.
        genderSpinner.setSelection(0);
    }

    private void showDatePickerDialog() {
        CalendarDatePickerDialogFragment calendarDatePickerDialogFragment
                = new CalendarDatePickerDialogFragment();
        calendarDatePickerDialogFragment.setOnDateSetListener((datePickerDialog, year, monthOfYear, dayOfMonth) -> {
            // The picker's month is zero-based, hence the +1. For example, 5 March 2000 gives
            // monthOfYear 2, shown as "5-3-2000" and stored as "2000-3-5", with no zero padding.
            String date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
            dateOfBirthEditText.setText(date);
            dateOfBirthEditText.clearFocus();
            dateOfBirth = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

        }).setOnDismissListener(dialogInterface -> dateOfBirthEditText.clearFocus()).setFirstDayOfWeek(1)
                .setDoneText(getString(android.R.string.ok))
                .setCancelText(getString(android.R.string.cancel))
                .setDateRange(null, new MonthAdapter.CalendarDay())
                .setThemeCustom(R.style.MyCustomBetterPickersDialogs)
                .show(getSupportFragmentManager(), null);
    }

    /**
     * Only presence is checked: the three text fields must be non-empty after trimming and the
     * spinner must be past position 0. There is no showing flag here, only the button's current
     * visibility.
     */
    private void validateFields() {
        firstName = firstNameEditText.getText().toString().trim();
        lastName = lastNameEditText.getText().toString().trim();
        // The date is checked through the visible text, while dateOfBirth itself is set only by
        // the picker.
        String dateOfBirthString = dateOfBirthEditText.getText().toString().trim();
        boolean fieldsFilled = firstName.length() > 0 &&
                lastName.length() > 0 &&
                dateOfBirthString.length() > 0;

        boolean spinnerFilled = genderSpinner.getSelectedItemPosition() > 0;

        if (!fieldsFilled || !spinnerFilled) {
            if (nextFAB.getVisibility() == View.VISIBLE) {
                UiUtil.hideFAB(nextFAB);
            }
        } else {
            if (nextFAB.getVisibility() != View.VISIBLE) {
                UiUtil.showFAB(nextFAB);
            }
        }
    }

    private void updatePatientRequest() {
        // The whole request is serialized to a JSON string with Gson and passed as the second
        // argument of the UpdatePatient call.
        updatePatientResponseCall =
                qureApi.updatePatient("UpdatePatient", new Gson().toJson(updatePatientRequest));
        UiUtil.setProgressDialogVisible(this,
                progressDialog, true);
        updatePatientResponseCall.enqueue(new Callback<UpdatePatientResponse>() {
            @Override
            public void onResponse(Call<UpdatePatientResponse> call, Response<UpdatePatientResponse> response) {
                UpdatePatientResponse updatePatientResponse = response.body();
                // Success needs a body whose status is exactly "success"; anything else, including
                // a response with no body, shows the generic toast.
                if (updatePatientResponse != null && updatePatientResponse.getStatus().equals("success")) {
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(realm1 -> {
                            // Cached Address rows are deleted in the same transaction before the
                            // patient is stored, so only the patient's own address remains.
                            realm1.where(Address.class).findAll().deleteAllFromRealm();
                            // Session and patient are written inside one transaction, together
                            // with the address deletion, so all three changes are stored together
                            // or not at all.
                            realm1.copyToRealm(updatePatientResponse.getSession());
                            realm1.copyToRealm(updatePatientResponse.getPatient());
                        });
                    }
                    // The passcode screen is started at once, without waiting for the push-token
                    // call.
                    setToken(updatePatientResponse.getSession());
                    startActivity(UsePasscodeActivity.newIntent(AbstractUserDetailsActivity.this));

                } else {
                    UiUtil.setProgressDialogVisible(AbstractUserDetailsActivity.this,
                            progressDialog, false);
                    Toast.makeText(AbstractUserDetailsActivity.this, "There was a problem submitting your information." +
                            " If the problem persists, please contact us.", Toast.LENGTH_SHORT).show();
                }
                // Runs after either branch, so the progress dialog is hidden whatever the status.
                UiUtil.setProgressDialogVisible(AbstractUserDetailsActivity.this,
                        progressDialog, false);
            }

            @Override
            public void onFailure(Call<UpdatePatientResponse> call, Throwable t) {
                UiUtil.setProgressDialogVisible(AbstractUserDetailsActivity.this,
                        progressDialog, false);
                Toast.makeText(AbstractUserDetailsActivity.this, "Something went wrong sending the data.", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onDestroy() {
        if (!realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onSuccess() {

    }

    /**
     * Sends the stored push token with the new session id as {accessCode, session:{id},
     * token:{value, platform}}. Nothing is sent when no token is stored.
     */
    public void setToken(Session session) {
        String accessCode = "YOUR_ACCESS_CODE";
        String token = QueryPreferences.getToken(this);
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("accessCode", accessCode);
        JsonObject session2 = new JsonObject();
        session2.addProperty("id", session.getId());
        jsonObject.add("session", session2);

        JsonObject tokenObject = new JsonObject();
        if (!token.equals("")) {
            tokenObject.addProperty("value", token);
            tokenObject.addProperty("platform", "Android");
            jsonObject.add("token", tokenObject);

            String json = new Gson().toJson(jsonObject);

            setTokenResponseCall = qureApi.setPushToken("SetPushToken", json);
            setTokenResponseCall.enqueue(new Callback<DefaultResponse>() {
                @Override
                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                    DefaultResponse setTokenResponse = response.body();
                    if (setTokenResponse != null && TextUtils.equals(setTokenResponse.getStatus(), "success")) {
                        Log.d("login", "token sent succesfully");
                        // finishAffinity closes this activity and the ones below it in the task
                        // with the same affinity; it runs only after a successful token call.
                        finishAffinity();
                    }
                    UiUtil.setProgressDialogVisible(AbstractUserDetailsActivity.this,
                            progressDialog, false);
                }

                @Override
                public void onFailure(Call<DefaultResponse> call, Throwable t) {

                }
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The keyboard is hidden only when a field loses focus after the dim view was tapped;
        // gaining focus does nothing.
        if (hasFocus || !keyboardHide) {
        } else {
            UiUtil.hideKeyboard(AbstractUserDetailsActivity.this, v);
        }
    }
}
