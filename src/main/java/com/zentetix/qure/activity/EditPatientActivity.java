/*
 * Shows an existing patient for editing, prefilled from a JSON "patient_object" extra, and lets
 * the user save changes or delete the patient through the remote API. onCreate parses the extra
 * into currentPatient, which later supplies the id for the update and the record for the delete.
 * The form widgets, session, qureApi and the loading helpers are inherited from
 * BasePatientActivity, and makeApiCall overrides its hook to send an UpdatePatient request. Both
 * requests are asynchronous Retrofit calls; their callbacks either finish the activity or restore
 * the form with a message.
 */
package com.zentetix.qure.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.zentetix.qure.R;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.request.DeletePatientRequest;
import com.zentetix.qure.data.model.request.UpdatePatientRequest;
import com.zentetix.qure.data.model.response.DeletePatientResponse;
import com.zentetix.qure.data.model.response.UpdatePatientResponse;
import com.zentetix.qure.helper.AetnaHelper;
import com.zentetix.qure.helper.DateHelper;
import com.zentetix.qure.helper.SnackbarHelper;
import com.zentetix.qure.util.ErrorUtil;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.threeten.bp.LocalDate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditPatientActivity extends BasePatientActivity {

    /**
     * Parsed from the launch intent once in onCreate; read by both the update path and the delete
     * path.
     */
    private Patient currentPatient;

    @Override
    protected void setupContentView() {
        setContentView(R.layout.activity_edit_patient);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbarTitle.setText("Edit Patient");

        Intent intent = getIntent();

        // The launching intent must carry the patient as JSON under "patient_object". Gson returns
        // null for a null string, and fillInPatientDetails would then throw on its first getter.
        String newPatProfileJson = intent.getStringExtra("patient_object");
        Gson gson = new Gson();

        currentPatient = gson.fromJson(newPatProfileJson, Patient.class);

        fillInPatientDetails(currentPatient);

        setAetna(currentPatient);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returns true for every item, so nothing is passed on to the superclass; only the home
        // (up) button acts, by going back.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @OnClick(R.id.delete)
    void onDeleteClicked() {

        // Deletion starts only on OK; Cancel just closes the dialog and sends nothing.
        new AlertDialog.Builder(this)
                .setTitle("Delete Patient")
                .setMessage("Are you sure you want to delete this patient?")
                .setPositiveButton("OK", (dialog, which) -> makeDeletePatientRequest(currentPatient))
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }


    @Override
    void makeApiCall() {
        UpdatePatientRequest request = new UpdatePatientRequest();
        request.setSession(session);
        // The form values come from getNewPatient, and the stored id is copied onto them so the
        // request carries the id of the patient being edited.
        Patient newPatient = getNewPatient();
        newPatient.setId(currentPatient.getId());
        request.setPatient(newPatient);

        Gson gson = new Gson();
        String json = gson.toJson(request);

        // The whole UpdatePatientRequest, session included, is serialized to one JSON string and
        // sent with the action name "UpdatePatient".
        qureApi.getPatient("UpdatePatient", json).enqueue(new Callback<UpdatePatientResponse>() {
            @Override
            public void onResponse(@NonNull Call<UpdatePatientResponse> call, @NonNull Response<UpdatePatientResponse> response) {

                // Only status "success" closes the screen. Otherwise the form comes back, with the
                // message for the error code, or the no-connection message for a null body.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    finish();
                }
                else {
                    hideLoading();
                    if (response.body() != null) {
                        Toast.makeText(EditPatientActivity.this, ErrorUtil.getErrorMessageByCode(response.body().getError().getCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        SnackbarHelper.displaySnackbar(findViewById(R.id.add_new_patient_root_layout), getString(R.string.no_connection_msg), Snackbar.LENGTH_SHORT);
                    }
                }
            }

            // A failed call leaves the screen open, shows the no-connection snackbar and hides the
            // loading state.
            @Override
            public void onFailure(@NonNull Call<UpdatePatientResponse> call, @NonNull Throwable t) {
                SnackbarHelper.displaySnackbar(findViewById(R.id.add_new_patient_root_layout), getString(R.string.no_connection_msg), Snackbar.LENGTH_SHORT);
                hideLoading();
            }
        });
    }

    private void setAetna(Patient patient) {
        // Member and plan IDs are filled only when checkIfAetnaUser accepts the patient's pair;
        // otherwise those fields keep whatever they already held.
        if (AetnaHelper.checkIfAetnaUser(patient.getPlanId(), patient.getMemberId())) {
            etMemberId.setText(patient.getMemberId());
            etPlanId.setText(patient.getPlanId());
        }
    }

    private void fillInPatientDetails(Patient patient) {
        patientFirstName.setText(patient.getForename());
        patientLastName.setText(patient.getSurname());
        patientEmail.setText(patient.getEmail());
        etPatientDob.setText(DateHelper.formatDOBDisplay(patient.getDateOfBirth()));
        patientRelationshipSpinner.setSelection(getSpinnerRelationshipIndex(patient.getRelationship()));
        patientGenderSpinner.setSelection(getGenderSpinnerPosition(patient.getGender()));
        cbAuthorised.setChecked(patient.getAuthorised());

        // The stored-form date is split on "-", and its parts are read as year, month and day: a
        // string "1990-04-12" gives LocalDate 1990-04-12. Fewer than three parts, or a non-numeric
        // part, throws, so formatDOBStore must return that shape.
        String [] myDate = DateHelper.formatDOBStore(patient.getDateOfBirth()).split("-");

        dob = LocalDate.of(Integer.valueOf(myDate[0]), Integer.valueOf(myDate[1]), Integer.valueOf(myDate[2]));
    }

    /**
     * Maps the relationship text to a spinner index: Child 0, Parent 1, Partner 2, Sibling 3,
     * Friend 4. Null or any other text falls back to 0, the same index as Child.
     */
    private int getSpinnerRelationshipIndex(String relationship) {

        int result = 0;

        if (relationship != null) {

            switch (relationship) {
                case "Child":
                    result = 0;
                    break;
                case "Parent":
                    result = 1;
                    break;
                case "Partner":
                    result = 2;
                    break;
                case "Sibling":
                    result = 3;
                    break;
                case "Friend":
                    result = 4;
                    break;
            }
        }

        return result;
    }

    /**
     * Maps in two steps: first to 0..3 in the order Female, Male, Other, Prefer not to say (or -1
     * for anything else), then up by one. So Female selects position 1 and Prefer not to say
     * selects 4, while null and unknown text also select 1. Position 0 is never returned.
     */
    private int getGenderSpinnerPosition(String gender) {

        int result;

        // Null is replaced by "" because switching on a null String throws NullPointerException.
        switch (gender == null ? "" : gender) {
            case "Female":
                result = 0;
                break;
            case "Male":
                result = 1;
                break;
            case "Other":
                result = 2;
                break;
            case "Prefer not to say":
                result = 3;
                break;
            default:
                result = -1;
                break;
        }

        switch (result) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            default:
                return 1;
        }
    }

    private void makeDeletePatientRequest(Patient patient) {

        // DeletePatients takes a list, so the single patient is wrapped in a one-element list.
        ArrayList<Patient> patients = new ArrayList<>();
        patients.add(patient);

        DeletePatientRequest deletePatientRequest = new DeletePatientRequest();
        deletePatientRequest.setPatients(patients);
        deletePatientRequest.setSession(session);

        Gson gson = new Gson();
        String json = gson.toJson(deletePatientRequest);

        qureApi.deletePatient("DeletePatients", json).enqueue(new Callback<DeletePatientResponse>() {
            @Override
            public void onResponse(@NonNull Call<DeletePatientResponse> call, @NonNull Response<DeletePatientResponse> response) {
                // Any HTTP response closes the screen, whatever its body or status; only a failed
                // call keeps it open.
                finish();
            }

            @Override
            public void onFailure(@NonNull Call<DeletePatientResponse> call, @NonNull Throwable t) {
                hideLoading();
                SnackbarHelper.displaySnackbar(findViewById(R.id.other_patients_root_layout), getString(R.string.no_connection_msg), Snackbar.LENGTH_SHORT);
            }
        });
    }
}
