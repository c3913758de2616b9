/*
 * Runs an address search list. Typed text reaches getFilter, which asks the Places client for
 * region predictions inside a fixed UK box. The success callback keeps the predictions whose
 * primary text looks like a UK postcode, refills mResultList with them and refreshes the rows.
 * Tapping a row fetches that place's full address and pulls a postcode out of it. If the postcode
 * passes the check and postcodes are stored, the tap opens ConfirmAddressActivity with an
 * UpdatePatientRequest and finishes the search activity. Both constructors cast the context to
 * HomeAddressSearchActivity, so it must be one.
 */
package com.zentetix.qure.adapter.recycler;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.ConfirmAddressActivity;
import com.zentetix.qure.data.model.googleplaces.Addresses;
import com.zentetix.qure.data.model.patient.Address;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.request.UpdatePatientRequest;
import com.zentetix.qure.helper.SnackbarHelper;
import com.zentetix.qure.login.HomeAddressSearchActivity;
import com.zentetix.qure.util.ApiCallsOnStart;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.UiUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.parceler.Parcels;

public class PlacesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>implements Filterable {

    private static final String TAG = "";

    /**
     * These are the rows on screen. Only the autocomplete success callback writes this list: it
     * clears it and refills it in place, so the same list object lasts as long as the adapter.
     */
    private ArrayList<Addresses> mResultList = new ArrayList<Addresses>();
    private HomeAddressSearchActivity mainActivity;
    private ApiCallsOnStart.SessionLogoutListener sessionLogoutListener;
    private GoogleApiClient mGoogleApiClient;

    /**
     * These fields are set only by the second constructor. fromAddresses, Label and Id decide
     * which extras the confirm screen gets, layoutId picks the row layout and phone goes into the
     * patient request.
     */
    private Boolean fromAddresses=false;
    private  String Label="";
    private  Long Id;
    /**
     * Each row tap assigns a new dialog here, and the fetch callbacks hide whatever this field
     * holds when they run.
     */
    private Dialog progressDialog;
    private String phone;
    private Integer layoutId;
    private View rootView;

    private LatLngBounds mBounds;


    /**
     * Only the second constructor creates this client. With the first, getAutocomplete takes its
     * null branch and returns null.
     */
    private PlacesClient placesClient;

    public PlacesRecyclerViewAdapter(Context context, GoogleApiClient googleApiClient,
                                        LatLngBounds bounds, ApiCallsOnStart.SessionLogoutListener sessionLogoutListener) {

        mainActivity = (HomeAddressSearchActivity)context;
        this.sessionLogoutListener = sessionLogoutListener;
        mGoogleApiClient = googleApiClient;
        mBounds = bounds;
        // When QueryPreferences holds no postcodes, an ApiCallsOnStart is constructed with the
        // logout listener; the new object is not kept.
        String postCodes = QueryPreferences.getPostcodes(context);
        if(postCodes==null){
            new ApiCallsOnStart(sessionLogoutListener,context);
        }

    }

    public PlacesRecyclerViewAdapter(Context context, GoogleApiClient googleApiClient,
                                     LatLngBounds bounds,Boolean fromAddresses,String Label, Long Id, Integer layoutId,String phone,
                                     ApiCallsOnStart.SessionLogoutListener sessionLogoutListener) {


        mainActivity = (HomeAddressSearchActivity) context;
        this.sessionLogoutListener = sessionLogoutListener;
        mGoogleApiClient = googleApiClient;
        placesClient = Places.createClient(context);
        mBounds = bounds;
        String postCodes = QueryPreferences.getPostcodes(context);
        if(postCodes==null){
            new ApiCallsOnStart(sessionLogoutListener,context);
        }

        this.fromAddresses = fromAddresses;
        this.Label = Label;
        this.Id = Id;
        this.layoutId = layoutId;
        this.phone=phone;

    }
    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public PlacesRecyclerViewAdapter setRootView(View rootView1) {
        rootView = rootView1;
        return this;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses the layoutId given to the second constructor, whatever the view type.
        View view = LayoutInflater.from(mainActivity).inflate(layoutId, viewGroup, false);

        return new PredictionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindSectionItemViewHolder(holder, position);
    }

    private void onBindSectionItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever makes PredictionHolder, so the cast below holds. When the
        // list is empty, nothing is bound.
        if (mResultList != null && !mResultList.isEmpty()) {
            Addresses value = mResultList.get(position);
            ((PredictionHolder) holder).bindClaimListItem(value, sessionLogoutListener);
        }
    }

    @Override
    public int getItemCount() {
        if (mResultList != null && mResultList.size() != 0) {
            return mResultList.size();
        }
        return 0;
    }

    public Addresses getItem(int position) {
        return mResultList.get(position);
    }

    ArrayList resultList;
    @Override
    public Filter getFilter() {
        // performFiltering runs on the Filter's worker thread. Each call to getAutocomplete there
        // sends its own Places request, and the rows are filled by those requests' callbacks, not
        // by the FilterResults built here.
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    if (getAutocomplete(constraint) != null && getAutocomplete(constraint).size() > 0) {
                        filterResults.values = getAutocomplete(constraint);
                        filterResults.count = getAutocomplete(constraint).size();

                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence contraint,
                                          FilterResults results) {
                // FilterResults.count defaults to 0 when performFiltering set nothing, so any
                // non-null results lead to a refresh.
                if (results != null && results.count >= 0) {
                    notifyDataSetChanged();
                }
            }
        };
        return filter;
    }
    /**
     * Sends one asynchronous prediction request and returns at once with whatever resultList holds
     * at that moment. That is null before the first response, otherwise the list the latest
     * response created. The rows themselves come from mResultList, which the success callback
     * refills.
     */
    private ArrayList<Addresses> getAutocomplete(CharSequence constraint) {

        if (placesClient != null) {
            Log.i(TAG, "Starting autocomplete query for: " + constraint);

            // Create a new token for the autocomplete session.
            AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

// Restrict the results to a rectangle around the UK.
            RectangularBounds bounds = RectangularBounds.newInstance(
                    new LatLng(48.739890, -10.239258),
                    new LatLng(59.258862, 0.922852));
// Use the builder to create a FindAutocompletePredictionsRequest.
            FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                    .setLocationRestriction(bounds)
                    .setTypeFilter(TypeFilter.REGIONS)
                    .setSessionToken(token)
                    .setQuery(constraint.toString())
                    .build();

            // Each query gets a new session token. The failure listener does nothing, so on a
            // failed request mResultList keeps its previous rows.
            placesClient.findAutocompletePredictions(request)
                    .addOnSuccessListener((response) -> {
                        List<AutocompletePrediction> predictions = response.getAutocompletePredictions();
                        AutocompletePrediction p;
                        // resultList is replaced on every response. mResultList is cleared and
                        // refilled with the matching predictions, then the rows are refreshed.
                        resultList = new ArrayList<Addresses>(response.getAutocompletePredictions().size() + 1);
                        mResultList.clear();
                        for (Iterator<AutocompletePrediction> it = predictions.iterator(); it.hasNext(); ) {
                            p = it.next();
                            // Keep only predictions whose primary text is a UK postcode
                            if(p.getPrimaryText(null).toString().matches("([Gg][Ii][Rr] 0[Aa]{2})|((([A-Za-z][0-9]{1,2})|(([A-Za-z][A-Ha-hJ-Yj-y][0-9]{1,2})|(([A-Za-z][0-9][A-Za-z])|([A-Za-z][A-Ha-hJ-Yj-y][0-9][A-Za-z]?))))\\s?[0-9][A-Za-z]{2})")) {
                                // The pattern allows either case and an optional space, so "AB1
                                // 2DE" and "ab12de" both match, while a primary text with no
                                // digits, such as a town name, is dropped. Passing null to the
                                // text getters returns the texts without styling.
                                mResultList.add(new Addresses(p.getPlaceId(), p.getPrimaryText(null), p.getSecondaryText(null)));
                            }

                        }
                        // Task listeners run on the main thread by default, which is where
                        // notifyDataSetChanged has to be called.
                        notifyDataSetChanged();
                    }).addOnFailureListener((exception) -> {

            });
            return resultList;
        }

        Log.e(TAG, "Google API client is not connected for autocomplete query.");
        return null;
    }

    private CharSequence adjustPostcode(String toString) {
        if(toString.length()<6)
            return toString;
        else {
            String [] parts = toString.split(" ");
            if(parts.length>1)
                return toString;
            else {
                String b = toString.substring(toString.length()-3);
                String a = toString.substring(0,toString.length()-3);
                return a + " " + b;
            }
        }
    }

    /**
     * Holds one Addresses row and handles a tap on it. onClick reads the outer adapter's
     * placesClient, phone, fromAddresses, Label and Id.
     */
    class PredictionHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.home_address_search_item_title_tv) TextView titleTextView;
        @BindView(R.id.home_address_search_item_subtitle_tv) TextView subTitleTextView;
        @BindView(R.id.home_address_default_icon) TextView defaultIcon;
        private Addresses value;
        private ApiCallsOnStart.SessionLogoutListener sessionLogoutListener;

        PredictionHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            convertView.setOnClickListener(this);
        }

        /**
         * Called on every bind. It keeps the item so that onClick fetches the place the row shows
         * now, and it hides the default icon for every search result.
         */
        void bindClaimListItem(Addresses value, ApiCallsOnStart.SessionLogoutListener sessionLogoutListener) {
            this.sessionLogoutListener = sessionLogoutListener;
            this.value = value;
            titleTextView.setText(this.value.getPrimary());
            subTitleTextView.setText(this.value.getSecondary());
            defaultIcon.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {

            if(layoutId.equals(R.layout.list_item_home_address_search_dark)) {
              progressDialog = UiUtil.createProgressDialog(mainActivity);
            } else {
                progressDialog = UiUtil.createProgressDialog(mainActivity);
            }
            // The dialog stays up until one of the fetchPlace callbacks below hides it.
            UiUtil.setDialogMessage(progressDialog, "Loading...");
            UiUtil.setProgressDialogVisible(mainActivity, progressDialog, true);

            // Specify the fields to return.
            final List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME,
                    Place.Field.ADDRESS,Place.Field.ADDRESS_COMPONENTS);

// Construct a request object, passing the place ID and fields array.
            FetchPlaceRequest request = FetchPlaceRequest.builder(value.getPlaceId().toString(), placeFields)
                    .build();

            // Asks for ID, name, formatted address and address components, but only the address
            // string is read below.
            placesClient.fetchPlace(request)
                    .addOnSuccessListener((response) -> {
                        String[] items = response.getPlace().getAddress().split(",");
                        String address1 = items[0];
                        // The postcode is taken from the second-to-last comma part, or from the
                        // only part when there is just one. For "Line, Town AB1 2DE, Country",
                        // items is ["Line", " Town AB1 2DE", " Country"], address1 is "Line" and
                        // postCode starts as " Town AB1 2DE".
                        String postCode = (items.length > 1) ? items[items.length - 2] : items[items.length - 1];

                        Log.i("PlacesRecycler","Post code "+ postCode);
                        // Removes capitalised words such as "Town" or hyphenated ones such as
                        // "Upper-town", then trims, so " Town AB1 2DE" becomes "AB1 2DE".
                        // All-uppercase tokens such as the postcode halves have no lowercase
                        // letter, so they stay.
                        postCode = postCode.replaceAll("[A-Z]+[a-z]+(-?[a-z]*)*","").trim();
                        Log.i("PlacesRecycler","Post code regex "+ postCode);
                        // This check is stricter than the list filter: uppercase only, exactly one
                        // space, and some letters barred at some positions. "AB1 2DE" passes; "ab1
                        // 2de" does not.
                        Pattern postcodePattern = Pattern.compile("(GIR 0AA)|((([A-Z&&[^QVX]][0-9][0-9]?)|(([A-Z&&[^QVX]][A-Z&&[^IJZ]][0-9][0-9]?)|(([A-Z&&[^QVX]][0-9][A-HJKSTUW])|([A-Z&&[^QVX]][A-Z&&[^IJZ]][0-9][ABEHMNPRVWXY])))) [0-9][A-Z&&[^CIKMOV]]{2})");
                        // A postcode without a space, such as an outward part alone like "AB1",
                        // gets the full-postcode message instead of the validity check.
                        if(TextUtils.isEmpty(postCode) || !postCode.contains(" ")) {
                            UiUtil.setProgressDialogVisible(mainActivity, progressDialog, false);
                            SnackbarHelper.displaySnackbar(mainActivity.findViewById(R.id.rootLayout),"Please enter the full postcode of the address.",
                                    0);
                        } else if(postcodePattern.matcher(postCode).matches()) {
                            String postcodes = QueryPreferences.getPostcodes(mainActivity);
                            // Without stored postcodes the confirm screen is not opened: an
                            // ApiCallsOnStart is constructed and the dialog is hidden.
                            if(postcodes == null) {
                                new ApiCallsOnStart(sessionLogoutListener, mainActivity);
                                UiUtil.setProgressDialogVisible(mainActivity, progressDialog, false);


                            } else {
                                // The request carries a default address labelled Home, built from
                                // address1 and the checked postcode, and Parcels wraps it for the
                                // intent.
                                UpdatePatientRequest updatePatientRequest = createUpdatePatientRequestObject(address1, postCode,phone);
                                    Intent cVIntent = ConfirmAddressActivity.newIntent(mainActivity, Parcels.wrap(updatePatientRequest));

                                // These extras are added only when fromAddresses is set, and an
                                // empty Label or an Id of -1 is left out.
                                if (fromAddresses) {
                                    cVIntent.putExtra("fromAddresses",true);
                                    if (!Label.equals(""))
                                        cVIntent.putExtra("Label",Label);
                                    if (Id != -1)
                                        cVIntent.putExtra("Id", Id);
                                }
                                        cVIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                        // The search screen finishes as soon as the confirm screen
                                        // is launched. A booking's confirm screen answers the booking screen.
                                        if (QueryPreferences.getIsBookingAddress(mainActivity)) {
                                            cVIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                            mainActivity.startActivity(cVIntent);
                                        } else
                                        mainActivity.startActivityForResult(cVIntent, 9983);

                                        mainActivity.finish();
                                    }

                        }else {
                            UiUtil.setProgressDialogVisible(mainActivity, progressDialog, false);
                            SnackbarHelper.displaySnackbar(mainActivity.findViewById(R.id.rootLayout),"Invalid postcode.",-1);

                        }
                    }).addOnFailureListener((exception) -> {
                // After a failed fetch the only step is hiding the dialog, so the row can be
                // tapped again.
                UiUtil.setProgressDialogVisible(mainActivity, progressDialog, false);

            });

            // This runs right after the request is sent, before either callback has run.
            Log.i("AddressAdapter", "Called getPlaceById to get Place details for " + value.getPlaceId());
        }

        /**
         * Builds a new request holding only a patient with a phone and a default address labelled
         * Home; no other patient or address fields are set.
         */
        private UpdatePatientRequest createUpdatePatientRequestObject(String line1,String postCode,String phone) {
            UpdatePatientRequest updatePatientRequest = new UpdatePatientRequest();
            Patient patient = new Patient();
            Address address = new Address();
            address.setLabel("Home");
            address.setLine1(line1);
            address.setPostCode(postCode);
            patient.setDefaultAddress(address);
            patient.setPhone(phone);
            updatePatientRequest.setPatient(patient);
            return updatePatientRequest;
        }
    }
}
