/*
 * Lets the user pick an address, either by typing into a Google Places autocomplete search or by
 * choosing a saved address. Subclasses supply the theme, the recycler view and the autocomplete
 * adapter. onCreate reads the intent and picks one of three modes: opened from the address
 * screens, booking a visit with saved addresses listed from Realm, or plain search. The Google API
 * client connects in onStart and disconnects in onStop, and the text watcher filters only while it
 * is connected. The Realm instance opened in onCreate serves every query and is closed in
 * onDestroy.
 */
package com.zentetix.qure.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.BaseActivity;
import com.zentetix.qure.activity.book.normal.BookDoctorVisitActivity;
import com.zentetix.qure.adapter.recycler.PlacesRecyclerViewAdapter;
import com.zentetix.qure.data.model.patient.Address;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.helper.SnackbarHelper;
import com.zentetix.qure.util.AddressesAdapter;
import com.zentetix.qure.util.QueryPreferences;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.snackbar.Snackbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public abstract class HomeAddressSearchActivity extends BaseActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    @BindView(R.id.addresses_list)
    ListView addressesList;
    @BindView(R.id.home_address_search_et)
    EditText editText;
    @BindView(R.id.home_address_search_rv)
    protected RecyclerView recyclerView;
    @BindView(R.id.home_address_title_tv)
    TextView homeAddressTitleTv;
    @BindView(R.id.rootLayout)
    CoordinatorLayout root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * True only when the intent carries "fromAddresses"; in that mode the saved-address list and
     * its title are hidden.
     */
    protected Boolean fromAddresses = false;
    /**
     * Overwritten in onCreate by the "Label" extra, which Bundle.getString returns as null when
     * that key is absent.
     */
    protected String label = "";
    /**
     * Stays -1 unless the intent carries an "Id" extra.
     */
    protected Long Id = -1L;
    protected String phone;
    protected PlacesRecyclerViewAdapter mAutoCompleteAdapter;
    private Realm realm;
    protected GoogleApiClient mGoogleApiClient;

    /**
     * LatLngBounds takes the south-west corner first, so this spans latitude 48.73989 to 59.258862
     * and longitude -10.239258 to 0.922852.
     */
    protected static final LatLngBounds BOUNDS_UK = new LatLngBounds(
            new LatLng(48.73989, -10.239258), new LatLng(59.258862, 0.922852));

    /**
     * Runs in onCreate after buildGoogleApiClient, so mGoogleApiClient is already set. The text
     * watcher filters through mAutoCompleteAdapter, so an implementation has to assign it here.
     */
    public abstract void initialiseRecyclerView();
    /**
     * Called after super.onCreate and before ButterKnife.bind, so every bound view must exist by
     * the time it returns.
     */
    protected abstract void setupTheme();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a 9983 request that comes back with code 9983 and an "Address" extra is passed up:
        // the same intent is returned with 9983 and this screen closes. Any other result is
        // ignored.
        if (requestCode == 9983 && resultCode == 9983 && data != null &&
                data.hasExtra("Address")) {
            setResult(9983, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTheme();
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The intent picks the mode. "fromAddresses" wins over the stored booking flag, and if
        // neither applies only the search field stays visible.
        if (getIntent().hasExtra("fromAddresses")) {
            fromAddresses = getIntent().getExtras().getBoolean("fromAddresses");
            label = getIntent().getExtras().getString("Label");
            if (getIntent().hasExtra("Id"))
                Id = getIntent().getLongExtra("Id", -1);
            addressesList.setVisibility(View.GONE);
            homeAddressTitleTv.setVisibility(View.GONE);
        } else if (QueryPreferences.getIsBookingAddress(HomeAddressSearchActivity.this)){
            // Takes the first stored Patient, which must exist because getDefaultAddress is called
            // on it right away.
            Patient patient = realm.where(Patient.class).findFirst();
            long defaultAddressId = -1L;
            if(patient.getDefaultAddress() != null){
                defaultAddressId = patient.getDefaultAddress().getId();
            }

            // Detached copies of the stored addresses that have a line1, one per id, kept in a
            // mutable list. Parceler can wrap them and copyToRealm can write them back.
            List<Address> addresses = new ArrayList<>(realm.copyFromRealm(realm.where(Address.class)
                    .isNotNull("line1").distinct("id").findAll()));
            AddressesAdapter addressesAdapter = new AddressesAdapter(HomeAddressSearchActivity.this,
                    addresses);
            addressesList.setAdapter(addressesAdapter);
            addressesList.setOnItemClickListener((adapterView, view, i, l) -> {
                // A row counts as a usable address only if its line1 is not the "add work address"
                // placeholder text and it has a created value. Any other row shows the setup
                // snackbar instead.
                if (! addresses.get(i).getLine1().equals(getString(R.string.add_work_address))
                        && addresses.get(i).getCreated() != null) {
                    // Clearing the flag means the next launch that lacks "fromAddresses" falls to
                    // plain search mode.
                    QueryPreferences.setIsBookingAddress(HomeAddressSearchActivity.this, false);
                    Intent resultIntent = new Intent(HomeAddressSearchActivity.this,
                            BookDoctorVisitActivity.class);
                    // The caller gets the chosen address under "AddressSelected" with result code
                    // 768.
                    resultIntent.putExtra("AddressSelected", Parcels.wrap(addresses.get(i)));
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    // Realm writes must run inside a transaction, so the detached copy is stored
                    // between begin and commit.
                    realm.beginTransaction();
                    realm.copyToRealm(addresses.get(i));
                    realm.commitTransaction();
                    setResult(768, resultIntent);
                    finish();
                } else {
                    SnackbarHelper.displaySnackbar(findViewById(R.id.rootLayout),
                            "You need to setup this address first", Snackbar.LENGTH_SHORT);
                }
            });
        } else {
            addressesList.setVisibility(View.GONE);
        }

        if (getIntent().hasExtra("phone")) {
            phone = getIntent().getStringExtra("phone");
        }

        // Built before initialiseRecyclerView so that subclasses and the watcher below never see a
        // null client.
        buildGoogleApiClient();
        initialiseRecyclerView();

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Any keystroke hides the saved-address list.
                addressesList.setVisibility(View.GONE);
                // Text is filtered only when it is non-empty and the client is connected. Clearing
                // the field does nothing, and typing while disconnected only logs an error.
                if (!s.toString().equals("") && mGoogleApiClient.isConnected()) {
                    mAutoCompleteAdapter.getFilter().filter(s.toString());
                } else if (!mGoogleApiClient.isConnected()) {
                    Log.e("HomeSearchActivity", "Not connected");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connecting here and disconnecting in onStop keeps the client live only while the screen
        // is visible.
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    /**
     * Registers this activity for both connection callbacks and adds LocationServices.API. The
     * client is not connected until onStart.
     */
    protected synchronized void buildGoogleApiClient() {
        // Create an instance of GoogleAPIClient.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

    }

    /**
     * The three connection callbacks only log; onConnectionFailed logs the result's error code.
     */
    @Override
    public void onConnected(Bundle arg0) {
        Log.v("Google API Callback", "Connection Done");
    }

    @Override
    public void onConnectionSuspended(int arg0) {
        Log.v("Google API Callback", "Connection Suspended");
        Log.v("Code", String.valueOf(arg0));
    }

    @Override
    public void onConnectionFailed(ConnectionResult arg0) {
        Log.v("Google API Callback", "Connection Failed");
        Log.v("Error Code", String.valueOf(arg0.getErrorCode()));
    }

    /**
     * Wrapping the base context routes view inflation through ViewPump.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }
}
