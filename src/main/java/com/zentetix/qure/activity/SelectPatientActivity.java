/*
 * Ends patient selection in one of two ways, each returning JSON under the same patient_object
 * key. Result 2356 holds one patient object and result 2336 holds a list. The caller must check
 * the result code to know which shape to parse.
 */
package com.zentetix.qure.activity;

import android.content.Intent;

import butterknife.OnClick;

import com.zentetix.qure.R;
import com.zentetix.qure.adapter.recycler.PatientsAdapter;
import com.zentetix.qure.data.model.patient.Patient;
import com.google.gson.Gson;

import java.util.List;

public class SelectPatientActivity extends BaseListPatientsActivity {

    public void setPatientAndFinish(Patient patient) {
        String patientJson = convertPatientToString(patient);

        Intent returnIntent = new Intent();
        returnIntent.putExtra("patient_object", patientJson);
        setResult(2356, returnIntent);
        finish();
    }

    @OnClick(R.id.fab_selection_completed)
    void onFabClick() {
        // Returns all data held by the inherited adapter, which must be a PatientsAdapter for this
        // cast to succeed.
        setPatientsAndFinish(((PatientsAdapter) adapter).getData());
    }


    public void setPatientsAndFinish(List<Patient> patients) {
        String patientJson = convertPatientsToString(patients);

        Intent returnIntent = new Intent();
        returnIntent.putExtra("patient_object", patientJson);
        setResult(2336, returnIntent);
        finish();
    }

    private String convertPatientToString(Patient patient) {
        Gson gson = new Gson();
        return gson.toJson(patient);
    }

    private String convertPatientsToString(List<Patient> patients) {
        Gson gson = new Gson();
        return gson.toJson(patients);
    }
}
