/*
 * Shows the user's saved addresses from the local Realm store and lets a swipe either delete one
 * or make it the default, each with a snackbar undo window. A left swipe removes the row at once;
 * unless UNDO is tapped, deleteAddress sends DeleteAddresses and, on success, removes the stored
 * row and merges a fresh GetAllAddresses reply. A right swipe marks the row as default; unless
 * undone, updateDefaultAddress sends UpdatePatient and, on success, rewrites the stored patient
 * and every address's default flag. The list is rebuilt from Realm on each resume and after each
 * successful change. realm and qureApi are set in onCreate and must exist before any of this runs.
 */
package com.zentetix.qure.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetix.qure.R;
import com.zentetix.qure.adapter.recycler.AddressAdapter;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Address;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.request.GetAllProductsRequest;
import com.zentetix.qure.data.model.request.UpdatePatientRequest;
import com.zentetix.qure.data.model.response.DefaultResponse;
import com.zentetix.qure.data.model.response.GetAllAddressesResponse;
import com.zentetix.qure.data.model.response.UpdatePatientResponse;
import com.zentetix.qure.helper.RecyclerItemTouchHelper;
import com.zentetix.qure.helper.SnackbarHelper;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressesActivity extends BaseActivity
        implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.addresses_list)
    RecyclerView addressesList;
    @BindView(R.id.button2)
    Button button2;
    @BindView(R.id.addresses_activity_root_cl)
    CoordinatorLayout rootLayout;

    /**
     * Every query and transaction below, including those in network callbacks, runs on this single
     * instance.
     */
    private Realm realm;
    private AddressAdapter addressAdapter;
    /**
     * Holds only the most recent default-address snackbar; the delete snackbar is a local
     * variable.
     */
    private Snackbar snackbar;
    private QureApi qureApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addresses);
        ButterKnife.bind(this);
        //Creating realm for retrieving data from db
        realm = Realm.getDefaultInstance();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText(R.string.addresses);
        qureApi = ServiceGenerator.createService(QureApi.class);
        addressAdapter = new AddressAdapter(this);
        addressesList.setLayoutManager(new LinearLayoutManager(this));
        addressesList.setAdapter(addressAdapter);
        // A drag value of 0 disables dragging, and LEFT | RIGHT enables swiping both ways; this
        // activity is passed as the listener for the swipe callbacks below.
        RecyclerItemTouchHelper itemTouchHelper = new RecyclerItemTouchHelper(0,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, this);
        new ItemTouchHelper(itemTouchHelper).attachToRecyclerView(addressesList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from Realm each time the screen returns to the front, including after
        // NameAddressActivity, which is started by button2, closes.
        getAllAddresses();
    }

    @Override
    public void onSwipedLeft(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof AddressAdapter.AddressViewHolder) {
            // get the removed item name to display it in snack bar
            String addressName = addressAdapter.getData().get(viewHolder.getAdapterPosition()).getPostCode();
            // backup of removed item for undo purposes
            final Address deletedItem = addressAdapter.getData().get(viewHolder.getAdapterPosition());
            // The index is captured before the row is removed, so UNDO can put the same object
            // back at the same row.
            final int deletedIndex = viewHolder.getAdapterPosition();
            // remove the item from recycler view
            addressAdapter.removeItem(viewHolder.getAdapterPosition());
            // showing snack bar with Undo option
            Snackbar snackbar = Snackbar
                    .make(rootLayout, " deleting..." + addressName, Snackbar.LENGTH_LONG);
            // Tapping UNDO only restores the row; no request has been sent at that point.
            snackbar.setAction("UNDO", view -> addressAdapter.restoreItem(deletedItem, deletedIndex));
            snackbar.addCallback(new Snackbar.Callback() {

                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                    // Any other way the snackbar closes, such as a timeout, a swipe away or being
                    // replaced by another snackbar, commits the delete to the server.
                    if (event != DISMISS_EVENT_ACTION) {
                        deleteAddress(deletedItem);
                    }
                }
            });
            snackbar.setActionTextColor(Color.YELLOW);
            snackbar.setDuration(BaseTransientBottomBar.LENGTH_LONG);
            snackbar.show();
        }

    }


    /**
     * Left empty; each swipe direction is handled in its own method.
     */
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {

    }

    @Override
    public void onGestureFinished(int position) {

    }

    @Override
    public void onSwipedRight(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof AddressAdapter.AddressViewHolder) {
            // Row data is read by the adapter position at swipe time, while the position argument
            // is kept for later redraws and for the update call.
            String postCode = addressAdapter.getData().get(viewHolder.getAdapterPosition()).getPostCode();
            final Address addressName = addressAdapter.getData().get(viewHolder.getAdapterPosition());
            // The list holds copies detached from Realm by getAllAddresses, so setting the flag
            // here needs no transaction and leaves the store unchanged until the server agrees.
            addressName.setDefaultAddress(true);

            snackbar = Snackbar.make(rootLayout, "updating " + postCode + " as default address...",
                    BaseTransientBottomBar.LENGTH_LONG);

            snackbar.setAction("UNDO", view -> {
                addressName.setDefaultAddress(false);
                addressAdapter.notifyItemChanged(position);
            });

            snackbar.addCallback(new Snackbar.Callback() {

                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                    // As with delete, the update is sent only if the user did not tap UNDO.
                    if (event != DISMISS_EVENT_ACTION) {
                        updateDefaultAddress(addressName, position);
                    }
                }
            });

            snackbar.setActionTextColor(Color.YELLOW);
            snackbar.setDuration(BaseTransientBottomBar.LENGTH_LONG);
            snackbar.show();
        }
    }

    /**
     * Builds the DeleteAddresses body by hand: accessCode, session id and a one-element addresses
     * array holding only the id. The local row is removed only after a "success" reply. If the
     * call fails, a message is shown and the list reloads, so the row reappears; after any other
     * reply it reappears at the next resume.
     */
    public void deleteAddress(final Address address) {
        JsonObject fullJsonObject = new JsonObject();
        fullJsonObject.addProperty("accessCode", "YOUR_ACCESS_CODE");
        JsonArray arrayAddresses = new JsonArray();
        JsonObject addressObject = new JsonObject();
        JsonObject sessionObject = new JsonObject();
        // Assumes one Session row is stored; its id is the only session field sent.
        Session session = realm.where(Session.class).findFirst();
        sessionObject.addProperty("id", session.getId());
        fullJsonObject.add("session", sessionObject);
        addressObject.addProperty("id", address.getId());
        arrayAddresses.add(addressObject);
        fullJsonObject.add("addresses", arrayAddresses);
        String json = new Gson().toJson(fullJsonObject);
        Call<DefaultResponse> call = qureApi.deleteAddress("DeleteAddresses", json);
        call.enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                // TextUtils.equals accepts null, so a missing status counts as not successful and
                // changes nothing locally.
                if (response.body() != null && TextUtils.equals(response.body().getStatus(), "success")) {
                    realm.beginTransaction();
                    // Deletes every stored row with this id, because the list shows one row per id
                    // and more than one may be stored.
                    realm.where(Address.class).equalTo("id", address.getId()).findAll().deleteAllFromRealm();
                    realm.commitTransaction();
                    // After a successful delete the server list is fetched, so any addresses
                    // stored remotely but not locally are added.
                    getAllAddressesFromServer();
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                Toast.makeText(AddressesActivity.this, "An unexpected error occurred deleting your address.", Toast.LENGTH_SHORT).show();
                // Rebuilds the list from Realm, where the row was never deleted, so the swiped row
                // reappears.
                getAllAddresses();
            }
        });
    }

    private void getAllAddresses() {
        // distinct("id") keeps one row per id, isNotNull("line1") drops rows with no first line,
        // and copyFromRealm detaches the results so they can be edited outside a transaction.
        List<Address> addressesList = new ArrayList<>(realm.copyFromRealm(
                realm.where(Address.class).distinct("id").isNotNull("line1").findAll()));
        // default address first
        Collections.sort(addressesList, (address1, address2) -> {
            boolean user1 = address1.isDefaultAddress();
            boolean user2 = address2.isDefaultAddress();
            // Default addresses sort first: a default against a non-default gives -1, the reverse
            // gives 1, and equal flags give 0. Collections.sort is stable, so rows keep their
            // Realm order within each group.
            return user1 != user2 ? user1 ? -1 : 1 : 0;
        });
        addressAdapter.setData(addressesList);
    }

    @Override
    public void onBackPressed() {
        // The result is set and the activity finished before the default back handling runs.
        finishActivityWithNoSelectedAddress();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Every menu item returns true, but only Home sets the result and finishes.
            finishActivityWithNoSelectedAddress();
        }
        return true;
    }

    private void getAllAddressesFromServer() {
        UiUtil.createProgressDialog(this);
        // Only the session is set on this request object; nothing else is sent.
        final GetAllProductsRequest getAllProductsRequest = new GetAllProductsRequest();
        Session session = new Session();
        session.setId(realm.where(Session.class).findFirst().getId());
        getAllProductsRequest.setSession(session);

        qureApi.getAllAddresses("GetAllAddresses", new Gson().toJson(getAllProductsRequest))
                .enqueue(new Callback<GetAllAddressesResponse>() {
                    @Override
                    public void onResponse(Call<GetAllAddressesResponse> call,
                                           Response<GetAllAddressesResponse> response) {
                        GetAllAddressesResponse getAllAddressesResponse = response.body();

                        if (getAllAddressesResponse != null && TextUtils.equals(getAllAddressesResponse.getStatus(), "success")) {
                            realm.beginTransaction();
                            List<Address> addressesFromServer = getAllAddressesResponse.getAddresses();

                            // The merge only inserts addresses whose id is not stored yet. For
                            // example, if the server returns A and B while A is missing and B is
                            // stored locally, A is added, B is left unchanged, and local rows
                            // absent from the reply are kept.
                            if (addressesFromServer != null) {
                                for (Address address : addressesFromServer) {
                                    Address localCopy = realm.where(Address.class).equalTo("id", address.getId()).findFirst();
                                    if (localCopy == null) {
                                        // Address does not exist, add it to the local copy
                                        realm.copyToRealm(address);
                                    }
                                }
                            }

                            realm.commitTransaction();
                            // The list is reloaded after the commit so that it includes the newly
                            // inserted rows.
                            getAllAddresses();
                        } else if (getAllAddressesResponse != null) {
                            Toast.makeText(AddressesActivity.this,
                                    ErrorUtil.getErrorMessageByCode(getAllAddressesResponse.getError().getCode()),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetAllAddressesResponse> call, Throwable t) {
                        Toast.makeText(AddressesActivity.this, "An unexpected error occurred retrieving your saved addresses.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void updateDefaultAddressDialog(final Address address, final int position) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(AddressesActivity.this);
        alertDialog.setTitle("Updating Default Address");
        alertDialog.setMessage("Are you sure you want to update your default address?");
        alertDialog.setCancelable(false);
        // The dialog cannot be cancelled, so the user must choose YES, which runs the update, or
        // NO, which only closes the dialog.
        alertDialog.setPositiveButton("YES", (dialog, which) -> updateDefaultAddress(address, position)).setNegativeButton("NO", (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }

    private void updateDefaultAddress(final Address address, final int position) {
        UpdatePatientRequest updatePatientRequest = new UpdatePatientRequest();
        Session session = new Session();
        session.setId(realm.where(Session.class).findFirst().getId());
        updatePatientRequest.setSession(session);
        Patient patient = new Patient();
        // Builds a fresh Patient from the first stored patient's fields plus the chosen default
        // address; this assumes a stored patient exists.
        patient.setPhone(realm.where(Patient.class).findFirst().getPhone());
        patient.setForename(realm.where(Patient.class).findFirst().getForename());
        patient.setSurname(realm.where(Patient.class).findFirst().getSurname());
        patient.setDateOfBirth(realm.where(Patient.class).findFirst().getDateOfBirth());
        patient.setAuthorised(realm.where(Patient.class).findFirst().getAuthorised());
        patient.setEmail(realm.where(Patient.class).findFirst().getEmail());
        patient.setGender(realm.where(Patient.class).findFirst().getGender());
        patient.setUnderage(realm.where(Patient.class).findFirst().getUnderage());
        patient.setDefaultAddress(address);
        patient.setId(realm.where(Patient.class).findFirst().getId());
        updatePatientRequest.setPatient(patient);
        String json = new Gson().toJson(updatePatientRequest);
        Call<UpdatePatientResponse> call = qureApi.updatePatient("UpdatePatient", json);
        call.enqueue(new Callback<UpdatePatientResponse>() {
            @Override
            public void onResponse(Call<UpdatePatientResponse> call,
                                   Response<UpdatePatientResponse> response) {
                UpdatePatientResponse patientResponse = response.body();
                // With no body, an error is shown and nothing is reloaded, so the list copy keeps
                // its default flag until the next reload.
                if (patientResponse == null) {
                    SnackbarHelper.displaySnackbar(rootLayout, getString(R.string.default_address_error), Snackbar.LENGTH_LONG);
                    return;
                }
                if (patientResponse.getStatus().equals("success")) {
                    // The stored patient is copied out and only its default address is taken from
                    // the reply; then, in one transaction, all stored patients are replaced by
                    // that copy.
                    Patient updatedPatient = realm.copyFromRealm(realm.where(Patient.class).findFirst());
                    updatedPatient.setDefaultAddress(patientResponse.getPatient().getDefaultAddress());
                    realm.beginTransaction();
                    realm.where(Patient.class).findAll().deleteAllFromRealm();
                    realm.copyToRealm(updatedPatient);
                    // The swiped address must exist in Realm by id. Every other stored row is
                    // cleared and this one is set, so one stored address ends up as the default.
                    Address defaultAddress = realm.where(Address.class).equalTo("id", address.getId()).findFirst();
                    RealmResults<Address> results = realm.where(Address.class).findAll();
                    for (Address address : results) {
                        if (!address.getId().equals(defaultAddress.getId())) {
                            address.setDefaultAddress(false);
                        }
                    }
                    defaultAddress.setDefaultAddress(true);
                    realm.commitTransaction();
                    Toast.makeText(AddressesActivity.this, "Default Address Updated", Toast.LENGTH_SHORT).show();
                    getAllAddresses();
                    addressAdapter.setShowDeleteButtons(false);
                } else if (patientResponse.getStatus().equals("failure")) {
                    SnackbarHelper.displaySnackbar(rootLayout, getString(R.string.invalid_address), Snackbar.LENGTH_LONG);
                    address.setDefaultAddress(false);
                    addressAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailure(Call<UpdatePatientResponse> call, Throwable t) {
                // A network failure shows the same error as a missing body and leaves the list
                // unchanged.
                SnackbarHelper.displaySnackbar(rootLayout, getString(R.string.default_address_error), Snackbar.LENGTH_LONG);
            }
        });
    }

    private void finishActivityWithNoSelectedAddress() {
        Intent intent = new Intent();
        // RESULT_OK is sent with an empty intent, so the caller receives no address data.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.button2)
    public void onViewClicked() {
        // No result is expected from this screen; onResume reloads the list when the user comes
        // back.
        startActivity(new Intent(this, NameAddressActivity.class));
    }
}
