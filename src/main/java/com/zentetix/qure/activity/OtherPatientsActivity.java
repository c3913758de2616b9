/*
 * Lists other patients and lets the user delete one by swiping it left. The swipe removes the row
 * at once and shows a snackbar with UNDO. UNDO puts the row back, while any other dismissal sends
 * the delete request along with the row's old index. If that request fails, or the answer is not
 * "success", the row is restored and an error snackbar is shown. The list, adapter, root layout,
 * API and session come from the base class.
 */
package com.zentetix.qure.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetix.qure.R;
import com.zentetix.qure.adapter.recycler.PatientAdapter;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.request.DeletePatientRequest;
import com.zentetix.qure.data.model.response.DeletePatientResponse;
import com.zentetix.qure.helper.PatientHelper;
import com.zentetix.qure.helper.RecyclerItemTouchHelper;
import com.zentetix.qure.helper.SnackbarHelper;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherPatientsActivity extends BaseListPatientsActivity implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    private Call<DeletePatientResponse> deletePatientResponseCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbarTitle.setText("Other Patients");

        // Passes 0 drag directions and LEFT as the swipe direction to RecyclerItemTouchHelper,
        // with this activity as its listener.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(rvPatients);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so none falls through to default handling; only home does
        // anything.
        if (item.getItemId() == android.R.id.home) finish();
        return true;
    }

    /**
     * Deletes with no undo path. The single-argument overload passes -1, so a failure shows the
     * error but restores no row.
     */
    public void deletePatient(Patient patient) {
        makeDeletePatientRequest(patient);
    }

    @Override
    public void onGestureFinished(int swipedPosition) {

    }

    @Override
    public void onSwipedLeft(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof PatientAdapter.PatientViewHolder) {
            // The name, the item and the index are all read before removeItem shifts the adapter
            // positions.
            String firstname = ((PatientAdapter) adapter).getData().get(viewHolder.getAdapterPosition()).getForename();
            final Patient deletedItem = ((PatientAdapter) adapter).getData().get(viewHolder.getAdapterPosition());
            final int deletedIndex = viewHolder.getAdapterPosition();

            ((PatientAdapter) adapter).removeItem(viewHolder.getAdapterPosition());

            Snackbar snackbar = Snackbar
                    .make(rootLayout, " deleting " + firstname + " " + deletedItem.getSurname() + "...", Snackbar.LENGTH_LONG);
            snackbar.setAction("UNDO", view -> {

                ((PatientAdapter) adapter).restoreItem(deletedItem, deletedIndex);
            });
            snackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar transientBottomBar, int event) {
                    super.onDismissed(transientBottomBar, event);
                    // Any dismissal other than pressing UNDO commits the delete, for example a
                    // timeout, a swipe away, or another snackbar replacing this one.
                    if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                        makeDeletePatientRequest(deletedItem, deletedIndex);
                    }
                }
            });

            snackbar.setActionTextColor(Color.YELLOW);
            snackbar.setDuration(Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    @Override
    public void onSwipedRight(RecyclerView.ViewHolder viewHolder, int direction, int position) {

    }

    private void showDeleteDialog(Patient patient) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Delete Patient")
                .setMessage("Are you sure you want to delete " + PatientHelper.getFullName(patient) + "?")
                .setPositiveButton("Delete", (dialog, which) -> makeDeletePatientRequest(patient))
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void makeDeletePatientRequest(Patient patient) {
        makeDeletePatientRequest(patient, -1);
    }

    /**
     * Puts a patient removed by a swipe back into the list; a negative index means nothing was removed.
     */
    private void restoreDeletedPatient(Patient patient, int restoreIndex) {
        if (restoreIndex < 0) return;
        PatientAdapter patientAdapter = (PatientAdapter) adapter;
        // Clamping keeps the insert in range if the list shrank in the meantime: with index 2 and
        // only one row left, the row goes back at position 1.
        patientAdapter.restoreItem(patient, Math.min(restoreIndex, patientAdapter.getData().size()));
    }

    private void makeDeletePatientRequest(Patient patient, int restoreIndex) {
        ArrayList<Patient> arrlist = new ArrayList<Patient>();

        arrlist.add(patient);

        DeletePatientRequest deletePatientRequest = new DeletePatientRequest();

        deletePatientRequest.setPatients(arrlist);

        deletePatientRequest.setSession(getSession());

        Gson gson = new Gson();

        String request = gson.toJson(deletePatientRequest);

        deletePatientResponseCall = qureApi.deletePatient("DeletePatients", request);

        deletePatientResponseCall.enqueue(new Callback<DeletePatientResponse>() {

            @Override
            public void onResponse(Call<DeletePatientResponse> call, Response<DeletePatientResponse> response) {
                // A missing body, or any status other than "success", counts as failure. On
                // success the list is left as it is, since a swiped row was already removed.
                if (response.body() == null || !"success".equals(response.body().getStatus())) {
                    restoreDeletedPatient(patient, restoreIndex);
                    SnackbarHelper.displaySnackbar(findViewById(R.id.other_patients_root_layout), "Could not delete patient", Snackbar.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<DeletePatientResponse> call, Throwable t) {
                // A network failure also hides the loading indicator before it restores the row.
                hideLoading();
                restoreDeletedPatient(patient, restoreIndex);
                SnackbarHelper.displaySnackbar(findViewById(R.id.other_patients_root_layout), getString(R.string.no_connection_msg), Snackbar.LENGTH_SHORT);
            }
        });
    }
}
