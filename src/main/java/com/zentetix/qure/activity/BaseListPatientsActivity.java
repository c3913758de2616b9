/*
 * Shows the patients of the stored patient's user, fetched from the server, in one of three modes
 * chosen from the launching intent: a read-only list, single selection, or multi-selection for
 * family. onCreate reads the stored patient id from Realm and picks the adapter. onResume copies
 * that patient's user and calls loadPatients, whose Retrofit callback fills the adapter and swaps
 * the spinner for the list. Returning from AddNewPatientActivity runs onActivityResult, which may
 * replace the adapter before onResume reloads. The Realm instance and the pending call live from
 * onCreate until onDestroy.
 */
package com.zentetix.qure.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetix.qure.R;
import com.zentetix.qure.adapter.recycler.PatientAdapter;
import com.zentetix.qure.adapter.recycler.PatientsAdapter;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.User;
import com.zentetix.qure.data.model.request.GetPatientsRequest;
import com.zentetix.qure.data.model.response.GetPatientsResponse;
import com.zentetix.qure.helper.JsonHelper;
import com.zentetix.qure.helper.SnackbarHelper;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.ServiceGenerator;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import io.realm.Realm;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseListPatientsActivity extends BaseActivity {

    /**
     * Request codes passed to AddNewPatientActivity. onActivityResult reads them back to rebuild
     * the single-select (5454) or multi-select (5555) adapter.
     */
    private static final int FROM_SELECT_PATIENT = 5454;
    private static final int FROM_SELECT_PATIENTS = 5555;
    @BindView(R.id.rv_patients)
    RecyclerView rvPatients;
    /**
     * Holds either a PatientAdapter or a PatientsAdapter, and forFamily tells the response handler
     * which one to cast to, so the two must always change together.
     */
    public RecyclerView.Adapter adapter;
    @BindView(R.id.add_new_patient)
    Button addNewPatient;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.fab_selection_completed)
    FloatingActionButton fab;
    protected QureApi qureApi;
    /**
     * Id of the first Patient stored in Realm. onResume looks that patient up again by this id to
     * get its user.
     */
    private long patientId;
    /**
     * Kept so that onDestroy can cancel a request that is still in flight.
     */
    private Call<GetPatientsResponse> getPatientsResponseCall;
    private User user;
    private boolean forFamily = false;
    /**
     * The add view's listener reads this when it is clicked, so setting it after the listener is
     * attached in onCreate still takes effect.
     */
    private int addPatientRequestCode = FROM_SELECT_PATIENT;
    /**
     * Opened in onCreate and closed in onDestroy; every query in this class runs on it.
     */
    private Realm realm;
    @BindView(R.id.other_patients_root_layout)
    CoordinatorLayout rootLayout;

    /**
     * Runs on return from any activity started for a result, whatever the result code. It always
     * switches to the compact add view, and for the two request codes above it also builds a
     * fresh, empty adapter. That adapter is not attached here: onResume follows, reloads the
     * patients, and showPatients attaches it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        addNewPatient.setVisibility(View.GONE);
        findViewById(R.id.add).setVisibility(View.VISIBLE);
        findViewById(R.id.add).setOnClickListener(v -> startActivityForResult(new Intent(BaseListPatientsActivity.this, AddNewPatientActivity.class), addPatientRequestCode));

        // Any other request code keeps the current adapter.
        if (requestCode == FROM_SELECT_PATIENT) {
            adapter = new PatientAdapter(BaseListPatientsActivity.this, patientId, true);
        } else if (requestCode == FROM_SELECT_PATIENTS) {
            adapter = new PatientsAdapter(BaseListPatientsActivity.this, patientId);
            // Set together with PatientsAdapter so that the response handler casts to the right
            // adapter type.
            forFamily = true;
            toolbarTitle.setText("Select Patients");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_patients);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText(getString(R.string.select_patient));
        realm = Realm.getDefaultInstance();
        qureApi = ServiceGenerator.createService(QureApi.class);


        // Only the first stored Patient is used. Without one, the screen cannot build a request,
        // so it shows the default error and closes.
        final Patient patient = realm.where(Patient.class).findFirst();
        if (patient != null) {
            patientId = patient.getId();
        } else {
            Toast.makeText(this, ErrorUtil.getDefaultErrorFailureMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }

        // The "from" extra turns the list into a picker: the value "subForFamily" gives
        // multi-selection, and any other value gives single selection. Without the extra, the list
        // is read-only and the extra add view is hidden.
        if (getIntent().hasExtra("from")) {
            addNewPatient.setVisibility(View.GONE);
            findViewById(R.id.add).setVisibility(View.VISIBLE);
            findViewById(R.id.add).setOnClickListener(v -> startActivityForResult(new Intent(BaseListPatientsActivity.this, AddNewPatientActivity.class), addPatientRequestCode));
            if (getIntent().getStringExtra("from").equals("subForFamily")) {
                addPatientRequestCode = FROM_SELECT_PATIENTS;
                adapter = new PatientsAdapter(BaseListPatientsActivity.this, patientId);
                forFamily = true;
                toolbarTitle.setText("Select Patients");
            } else {
                addPatientRequestCode = FROM_SELECT_PATIENT;
                adapter = new PatientAdapter(BaseListPatientsActivity.this, patientId, true);
            }
        } else {
            adapter = new PatientAdapter(BaseListPatientsActivity.this, patientId);
            findViewById(R.id.add).setVisibility(View.GONE);
        }

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        final DividerItemDecoration itemDecor = new DividerItemDecoration(this, layoutManager.getOrientation());
        rvPatients.addItemDecoration(itemDecor);
        // Attached here and again in showPatients, which picks up any adapter that
        // onActivityResult has swapped in.
        rvPatients.setAdapter(adapter);
        rvPatients.setLayoutManager(layoutManager);

        // Unlike the add view, this button starts AddNewPatientActivity without a request code, so
        // no result comes back to onActivityResult.
        addNewPatient.setOnClickListener(v -> startActivity(new Intent(BaseListPatientsActivity.this, AddNewPatientActivity.class)));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Looked up again on each resume; copyFromRealm gives an unmanaged User for the request to
        // carry.
        final Patient currentPatient = realm.where(Patient.class).equalTo("id", patientId).findFirst();
        user = realm.copyFromRealm(currentPatient.getUser());
        // Runs on every resume, so the list refreshes after returning from adding a patient.
        loadPatients();
    }

    @Override
    protected void onDestroy() {
        // Cancelling makes Retrofit report the call to onFailure as cancelled, and onFailure then
        // returns early, so no callback touches the views of a destroyed activity.
        if (getPatientsResponseCall != null)
            getPatientsResponseCall.cancel();
        realm.close();
        super.onDestroy();
    }

    /**
     * Sends one GetPatients request. The user, session and default pager go into a
     * GetPatientsRequest, which Gson turns into a JSON string sent with the action name. The call
     * is stored before it is enqueued so that onDestroy can cancel it.
     */
    protected void loadPatients() {
        showLoading();
        final GetPatientsRequest getPatientsRequest = new GetPatientsRequest();
        getPatientsRequest.setUser(user);
        getPatientsRequest.setSession(getSession());
        getPatientsRequest.setPager(JsonHelper.getDefaultPager());

        final String json = new Gson().toJson(getPatientsRequest);
        getPatientsResponseCall = qureApi.getPatients("GetPatients", json);
        getPatientsResponseCall.enqueue(new Callback<GetPatientsResponse>() {
            @Override
            public void onResponse(Call<GetPatientsResponse> call, Response<GetPatientsResponse> response) {

                final GetPatientsResponse getPatientResponse = response.body();
                // Retrofit gives a null body for non-2xx responses. A body whose status is not
                // "success" carries an error code that selects the message.
                if (getPatientResponse != null && getPatientResponse.getStatus().equals("success")) {

                    List<Patient> patients = getPatientResponse.getPatients();

                    if (forFamily)
                        ((PatientsAdapter) adapter).setData(patients);
                    else
                        ((PatientAdapter) adapter).setData(patients);

                    showPatients();

                } else {
                    hideLoading();
                    // An unsuccessful HTTP response has no body to read an error code from
                    String message = getPatientResponse != null
                            ? ErrorUtil.getErrorMessageByCode(getPatientResponse.getError().getCode())
                            : ErrorUtil.getDefaultErrorFailureMessage();
                    Toast.makeText(BaseListPatientsActivity.this, message, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<GetPatientsResponse> call, Throwable t) {
                // The only cancel is in onDestroy, so nothing is shown for it.
                if (call.isCanceled())
                    return;
                hideLoading();

                // Any other failure, such as no network, gets a snackbar on the root layout
                // instead of a toast.
                SnackbarHelper.displaySnackbar(findViewById(R.id.other_patients_root_layout),
                        getString(R.string.no_connection_msg), Snackbar.LENGTH_SHORT);
            }
        });

    }

    /**
     * Returns an unmanaged copy of the first stored Session, so it stays readable apart from the
     * Realm instance.
     */
    protected Session getSession() {
        final Session session = realm.copyFromRealm(realm.where(Session.class).findFirst());
        return session;
    }

    /**
     * Re-attaches the adapter because onActivityResult may have replaced it since onCreate.
     */
    protected void showPatients() {
        loading.setVisibility(View.GONE);
        rvPatients.setAdapter(adapter);
        rvPatients.setVisibility(View.VISIBLE);
    }

    protected void showLoading() {
        loading.setVisibility(View.VISIBLE);
        rvPatients.setVisibility(View.GONE);
    }

    /**
     * Used on errors: the list shows again with whatever data it already held.
     */
    protected void hideLoading() {
        loading.setVisibility(View.GONE);
        rvPatients.setVisibility(View.VISIBLE);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return true;
    }

    public void hideFab() {
        fab.hide();
    }

    public void showFab() {
        fab.show();
    }
}
