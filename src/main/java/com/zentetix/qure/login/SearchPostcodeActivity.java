/*
 * Lets the user type a postcode and searches Places autocomplete for matching regions inside a
 * fixed rectangle. Results whose text looks like a postcode are added to a list shown in a
 * RecyclerView, and a tapped entry is handed to the presenter. buildGoogleApiClient creates the
 * presenter around an interactor that shares this activity's GoogleApiClient, which is connected
 * in onStart and disconnected in onStop. The view callbacks decide what happens next:
 * onPostcodeValid opens ConfirmAddressActivity with the two address lines, onNotInArea shows a
 * dialog and then continues the same way, and onInvalidPostcode shows a snackbar.
 */
package com.zentetix.qure.login;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zentetix.qure.QureApp;
import com.zentetix.qure.R;
import com.zentetix.qure.adapter.recycler.PlacesRecyclerViewAdapterV2;
import com.zentetix.qure.data.model.googleplaces.Addresses;
import com.zentetix.qure.helper.RemoteConfigHelper;
import com.zentetix.qure.helper.SnackbarHelper;
import com.zentetix.qure.interactor.SearchPostcodeActivityInteractor;
import com.zentetix.qure.presenter.SearchPostcodeActivityPresenter;
import com.zentetix.qure.util.UiUtil;
import com.zentetix.qure.view.SearchPostcodeView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class SearchPostcodeActivity extends BaseLoginActivity implements SearchPostcodeView, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, SearchPostcodeView.ItemListener {
    private PlacesRecyclerViewAdapterV2 mAutoCompleteAdapter;

    /**
     * Collects results across searches for the activity's lifetime. Nothing here clears it, and
     * each new adapter is given this same list.
     */
    private List<Addresses> data = new ArrayList<>();
    @BindView(R.id.home_address_search_et)
    EditText editText;
    @BindView(R.id.home_address_title_tv)
    TextView homeAddressTitleTv;
    @BindView(R.id.home_address_search_rv)
    protected RecyclerView recyclerView;
    @BindView(R.id.addresses_list)
    ListView addressesList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rootLayout)
    CoordinatorLayout root;

    private GoogleApiClient mGoogleApiClient;
    private SearchPostcodeActivityPresenter presenter;

    @OnClick(R.id.search_post_code_fab)
    public void searchPostCodes() {

        // Only an exactly empty field is rejected. The query is trimmed and a single space is
        // appended before searching, and the field is cleared as soon as the request is sent,
        // before any results arrive.
        if (!editText.getText().toString().equals("")) {
            customGetAddresess(editText.getText().toString().trim() + " ");
            editText.setText("");
        } else {
            Toast.makeText(this, "Field can't be empty", Toast.LENGTH_SHORT).show();
        }
        // The keyboard is hidden on both branches.
        UiUtil.hideKeyboard(this, editText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated views pick it up.
        // ButterKnife.bind must follow setContentView because it looks the views up in that
        // layout.
        setTheme(R.style.AppThemeIntro);
        setContentView(R.layout.activity_home_address_search_dark);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Creates the client and the presenter; this has to happen before onStart, which connects
        // the client.
        buildGoogleApiClient();
        QureApp.getAnalyticService().trackCreatePostCodePage();

        // AllCaps upper-cases input as it is typed, so entering ab1 2cd shows AB1 2CD.
        editText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        //Allow easy keyboard hide
        recyclerView.setOnTouchListener(((view, motionEvent) -> {
            UiUtil.hideKeyboard(this, view);
            // Returning false leaves the touch unconsumed, so the list still scrolls and its items
            // still get taps.
            return false;
        }));
    }


    /**
     * Sends one asynchronous autocomplete request. On success the results are merged into data and
     * the list is redrawn; on failure a toast is shown.
     */
    public void customGetAddresess(String query) {
        PlacesClient placesClient = Places.createClient(this);
        // A fresh session token is made for each search, so each request stands alone.
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();


        // Results are limited to the rectangle between these two corners.
        final LatLng southwest = new LatLng(48.73989, -10.239258);
        final LatLng northeast = new LatLng(59.258862, 0.922852);
        final RectangularBounds bounds = RectangularBounds.newInstance(southwest, northeast);


// Use the builder to create a FindAutocompletePredictionsRequest.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setLocationRestriction(bounds)
                .setTypeFilter(TypeFilter.REGIONS)
                .setSessionToken(token)
                .setQuery(query)
                .build();


        // Listeners added without an executor run on the main thread, so views can be updated
        // inside them.
        placesClient.findAutocompletePredictions(request).addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<FindAutocompletePredictionsResponse>() {


            @Override
            public void onSuccess(FindAutocompletePredictionsResponse response) {


                for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {

                    // matches() requires the whole primary text to fit. It accepts the literal
                    // GIR0AA in any case, or letter and digit groups followed by an optional
                    // single space, a digit and two letters. So AB1 2CD passes, but AB1 2CD, Town
                    // does not.
                    String pattern = "([Gg][Ii][Rr]0[Aa]{2})|((([A-Za-z][0-9]{1,2})|(([A-Za-z][A-Ha-hJ-Yj-y][0-9]{1,2})|(([A-Za-z][0-9][A-Za-z])|([A-Za-z][A-Ha-hJ-Yj-y][0-9][A-Za-z]?))))\\s?[0-9][A-Za-z]{2})";


                    // Keep only predictions whose primary text looks like a UK postcode

                    if (!(prediction.getPrimaryText(null).toString().matches(pattern))) {
                        continue;
                    }


                    // Each entry keeps the place id together with the primary and secondary text
                    // of the prediction.
                    final Addresses addresses = new Addresses(prediction.getPlaceId(), prediction.getPrimaryText(null), prediction.getSecondaryText(null));


                    // Each new entry goes to the top, so this search's entries come first, in
                    // reverse order, and entries from earlier searches keep their order.
                    if (!data.contains(addresses))
                        data.add(0, addresses);
                }


                // A new layout manager and adapter are installed after every successful search,
                // even when no prediction passed the filter, so the list is rebuilt from all of
                // data each time.
                recyclerView.setLayoutManager(new LinearLayoutManager(SearchPostcodeActivity.this));

                mAutoCompleteAdapter = new PlacesRecyclerViewAdapterV2(SearchPostcodeActivity.this, data, SearchPostcodeActivity.this);
                recyclerView.setAdapter(mAutoCompleteAdapter);
            }
        }).addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Shown for any failed request; the exception itself is not reported.
                Toast.makeText(SearchPostcodeActivity.this, "Could not load addresses", Toast.LENGTH_SHORT).show();
            }
        });
    }


    protected synchronized void buildGoogleApiClient() {
        // The interactor receives this client before it is connected; the connection is made
        // later, in onStart.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        this.presenter = new SearchPostcodeActivityPresenter(this, this, new SearchPostcodeActivityInteractor(this, mGoogleApiClient));
        setPresenter(this.presenter);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Paired with disconnect in onStop, so the client is connected only while the activity is
        // started.
        mGoogleApiClient.connect();

    }


    @Override
    protected void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(String errorMessage) {
        // The presenter's error text is shown as-is in a long toast.
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onGetData(List<Addresses> addressesList) {

    }

    @Override
    public void onPostcodeValid(String line1, String line2) {

        // line1 is stored under firstLineAddress and line2 under postcodeAddress for
        // ConfirmAddressActivity.
        Bundle b = new Bundle();
        b.putString("firstLineAddress", line1);
        b.putString("postcodeAddress", line2);

        launchActivity(ConfirmAddressActivity.class, b);
    }

    @Override
    public void onNotInArea(String line1, String line2) {


        // The dialog body is inflated with the application context and no parent.
        View view = View.inflate(getApplicationContext(), R.layout.aetna_information_layout, null);
        TextView tvOutOfArea = view.findViewById(R.id.out_of_are_info);

        // The text is set only when the remote config fetch calls back, so the dialog can first
        // appear with the layout's default text. Every %@ in the fetched message is replaced by
        // line2.
        RemoteConfigHelper.fetchConfig(() -> {
            tvOutOfArea.setText(RemoteConfigHelper.getOutOfAreaRegistrationMessage().replace("%@", line2));
        });


        // The neutral button dismisses the dialog and then continues exactly as for a valid
        // postcode.
        new MaterialDialog.Builder(this).title("Great news!").onNeutral((dialog, which) -> {
            dialog.dismiss();
            onPostcodeValid(line1, line2);
        }).backgroundColor(getResources().getColor(R.color.onBoardingBackground))
                .customView(view, false)
                .neutralText("Got it!")
                .neutralColor(getResources().getColor(R.color.textDialogColor))
                .show();

    }


    @Override
    public void onInvalidPostcode() {
        // The snackbar is anchored to the root layout, looked up by id.
        SnackbarHelper.displaySnackbar(findViewById(R.id.rootLayout), "Invalid postcode.", Snackbar.LENGTH_SHORT);
    }

    @Override
    public void onItemClicked(Addresses item) {
        // The presenter was created with this activity as its view.
        presenter.checkAddressInArea(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, so going back does not return to earlier screens.
        finishAffinity();
    }
}
