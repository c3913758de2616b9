/*
 * Sends a new patient to the server and closes with a result code: 34 after a successful add, 66
 * when the user backs out. The form, session, qureApi, FAB and loading helpers are inherited from
 * BasePatientActivity; this class only provides the layout and the request. makeApiCall sends an
 * AddPatientRequest as JSON under the AddPatient operation. On success it logs an analytics event
 * and finishes. Any other outcome hides the loading indicator, shows a message and brings back the
 * FAB.
 */
package com.zentetix.qure.activity;

import android.view.MenuItem;
import android.widget.Toast;

import com.zentetix.qure.QureApp;
import com.zentetix.qure.R;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.request.AddPatientRequest;
import com.zentetix.qure.data.model.response.AddPatientResponse;
import com.zentetix.qure.helper.SnackbarHelper;
import com.zentetix.qure.util.ErrorUtil;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNewPatientActivity extends BasePatientActivity {

    @Override
    protected void setupContentView() {
        // This layout must contain add_new_patient_root_layout, the view that the error snackbars
        // below attach to.
        setContentView(R.layout.activity_add_new_patient);
    }

    @Override
    void makeApiCall() {
        // The FAB is hidden while the request runs. showFab() is called when the request does not succeed.
        hideFab();
        AddPatientRequest addPatientRequest = new AddPatientRequest();
        addPatientRequest.setSession(session);
        addPatientRequest.setPatient(getNewPatient());
        // The whole request goes to the server as a single JSON string, passed beside the
        // operation name.
        String json = new Gson().toJson(addPatientRequest);
        Call<AddPatientResponse> call = qureApi.addPatient("AddPatient", json);
        call.enqueue(new Callback<AddPatientResponse>() {
            @Override
            public void onResponse(Call<AddPatientResponse> call,
                                   Response<AddPatientResponse> response) {
                // Success needs both a body and status "success". A null body, as on an HTTP
                // error, shows a message and restores the FAB.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    Patient patient = response.body().getPatient();
                    // Analytics records the patient returned by the server, not the one built from
                    // the form.
                    QureApp.getAnalyticService().trackAddNewPatient(patient.getForename(), patient.getSurname(), patient.getGender(),
                            patient.getRelationship(), patient.getDateOfBirth(), patient.getEmail());
                    // 34 is the success result; the back path below returns 66, so the caller can
                    // tell the two apart.
                    setResult(34);
                    AddNewPatientActivity.this.finish();
                } else {
                    hideLoading();
                    if (response.body() != null) {
                        // A body whose status is not success carries an error code, which
                        // ErrorUtil turns into the toast text.
                        Toast.makeText(AddNewPatientActivity.this,
                                ErrorUtil.getErrorMessageByCode(response.body().getError().getCode()),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        SnackbarHelper.displaySnackbar(findViewById(R.id.add_new_patient_root_layout),
                                getString(R.string.no_connection_msg),
                                BaseTransientBottomBar.LENGTH_SHORT);
                    }
                    showFab();
                }
            }

            @Override
            public void onFailure(Call<AddPatientResponse> call,
                                  Throwable throwable) {
                // A transport failure is handled like a missing body: the no-connection snackbar
                // is shown and the FAB comes back.
                hideLoading();
                SnackbarHelper.displaySnackbar(findViewById(R.id.add_new_patient_root_layout),
                        getString(R.string.no_connection_msg),
                        BaseTransientBottomBar.LENGTH_SHORT);
                showFab();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            // With no break, control falls to return true, so every menu item is reported as
            // handled, while only Home has an effect.
            case android.R.id.home:
                onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Close the activity
        setResult(66);
        // super.onBackPressed is not called, so finishing here with 66 is the only result this
        // path produces.
        AddNewPatientActivity.this.finish();
    }
}
