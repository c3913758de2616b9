/*
 * Searches postcodes through the Places SDK. The Filter from getFilter does its work off the main
 * thread by calling getAutocompleteData, which blocks on a prediction request limited to a UK box.
 * It keeps only predictions whose primary text looks like a postcode, in the shared data list, and
 * publishResults hands a copy to the OnDataReady listener. checkAddressInArea then fetches one
 * chosen place and checks the postcode taken from its address. Call setListener before either path
 * runs, because both report errors through it.
 */
package com.zentetix.qure.interactor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Filter;
import android.widget.Filterable;

import com.zentetix.qure.data.model.googleplaces.Addresses;
import com.zentetix.qure.util.ApiCallsOnStart;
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
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;

public class SearchPostcodeActivityInteractor extends BaseInteractor implements Filterable, ApiCallsOnStart.SessionLogoutListener {

    /**
     * South-west and north-east corners of the box; getAutocompleteData rebuilds the same corners
     * as RectangularBounds.
     */
    private static final LatLngBounds BOUNDS_UK = new LatLngBounds(new LatLng(48.73989, -10.239258), new LatLng(59.258862, 0.922852));
    private GoogleApiClient mGoogleApiClient;
    private PlacesClient placesClient;
    private OnDataReady listener;
    private List<Addresses> data = new ArrayList<>();
    ArrayList resultList;

    public SearchPostcodeActivityInteractor(Context context, GoogleApiClient mGoogleApiClient) {
        super();
        this.mGoogleApiClient = mGoogleApiClient;
        placesClient = Places.createClient(context);
    }

    public interface OnDataReady {
        void onSuccess(List<Addresses> addresses);
        void onError(String error);
    }

    public interface PlaceDetailsListener{
        void onPlaceReady(String address, String validPostcode);
        void onInvalidPostcode();
    }

    /**
     * Fetches the place's id, name, address and address components, then takes a postcode from the
     * formatted address. Results go to the given PlaceDetailsListener, but a fetch failure goes to
     * the OnDataReady listener set by setListener.
     */
    public void checkAddressInArea(Addresses addresses, PlaceDetailsListener listener){
        // Define a Place ID.
        final String placeId = addresses.getPlaceId().toString();

        // Specify fields.
        final List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS);

        // Construct a FetchPlaceRequest.
        FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, fields).build();

        placesClient.fetchPlace(request).addOnSuccessListener(response -> {
            Place place = response.getPlace();

            // Get the address.
            String address = place.getAddress();
            // Example: "10 High Street, Leeds LS1 4AB, UK" splits into three parts, so the
            // second-to-last part " Leeds LS1 4AB" is taken. The replaceAll strips "Leeds" and
            // trim leaves "LS1 4AB". An address with no comma uses its only part.
            String[] addressValue = address.split(",");
            int lengthArr = addressValue.length;
            String addressLine = addressValue[0];
            String postcode = "";
            if (lengthArr > 1) {
                postcode = addressValue[addressValue.length - 2];
            }
            else
            {
                postcode = addressValue[addressValue.length - 1];
            }
            // Removes words made of capitals followed by lowercase letters, with optional
            // hyphenated parts, so town names go and postcode text without lowercase stays.
            postcode = postcode.replaceAll("[A-Z]+[a-z]+(-?[a-z]*)*","");
            postcode = postcode.trim();

            Pattern pattern;
            // Needs uppercase letters and one space between the outward and inward parts, so "ls1
            // 4ab" or "LS14AB" reaches onInvalidPostcode.
            String UK_POSTCODE_REGEX = "(GIR 0AA)|((([A-Z&&[^QVX]][0-9][0-9]?)|(([A-Z&&[^QVX]][A-Z&&[^IJZ]][0-9][0-9]?)|(([A-Z&&[^QVX]][0-9][A-HJKSTUW])|([A-Z&&[^QVX]][A-Z&&[^IJZ]][0-9][ABEHMNPRVWXY])))) [0-9][A-Z&&[^CIKMOV]]{2})";
            pattern = Pattern.compile(UK_POSTCODE_REGEX);

            if(!TextUtils.isEmpty(postcode) || !postcode.contains(" ")){
                // An empty postcode fails this match and also reaches onInvalidPostcode.
                if(pattern.matcher(postcode).matches()){
                    //postcode is valid
                    listener.onPlaceReady(addressLine, postcode);
                }
                else {
                    //postcode is not valid
                    listener.onInvalidPostcode();
                }
            }
        }).addOnFailureListener((exception) -> {
            this.listener.onError(exception.getMessage());
        });
    }

    /**
     * Hands this interactor to ApiCallsOnStart as its SessionLogoutListener, so a logout callback
     * from it lands in the empty authLogout below.
     */
    public void getProperties(Context ctx) {
        new ApiCallsOnStart(this, ctx);
    }

    public void setListener(OnDataReady listener) {
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        // performFiltering runs off the main thread, which lets getAutocompleteData block on
        // Tasks.await. publishResults runs on the main thread.
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    // Each getAutocompleteData call sends its own prediction request, so this
                    // check sends two in turn and the copied data comes from the second.
                    if (getAutocompleteData(constraint) != null && getAutocompleteData(constraint).size() > 0) {
                        // The API returned at least one result, update the data.
                        filterResults.values = new ArrayList<>(data);
                        filterResults.count = data.size();
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Values stay null and count stays 0 when nothing matched or a request failed, so
                // the listener still gets onSuccess with an empty list.
                if (filterResults != null && filterResults.count >= 0) {
                    listener.onSuccess(filterResults.values != null ? (List<Addresses>) filterResults.values : new ArrayList<Addresses>());
                }
            }
        };
        return filter;
    }

    /**
     * Returns null when the client is disconnected or the await fails. Otherwise it returns the
     * data list itself, not a copy.
     */
    List<Addresses> getAutocompleteData(CharSequence constraint) {
        if (mGoogleApiClient.isConnected()) {
            AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();
            RectangularBounds bounds = RectangularBounds.newInstance(
                    new LatLng(48.73989, -10.239258),
                    new LatLng(59.258862, 0.922852));
            // Limits predictions to the box and to region types, with a fresh session token for
            // each query.
            FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                    .setLocationRestriction(bounds)
                    .setTypeFilter(TypeFilter.REGIONS)
                    .setSessionToken(token)
                    .setQuery(constraint.toString())
                    .build();

            Task<FindAutocompletePredictionsResponse> task = placesClient.findAutocompletePredictions(request);
            // A failed task is reported to the OnDataReady listener here and also makes
            // Tasks.await throw, so the method then returns null.
            task.addOnFailureListener((exception) -> {
                listener.onError(exception.getMessage());
            });
            try {
                FindAutocompletePredictionsResponse response = Tasks.await(task);
                resultList = new ArrayList<>(response.getAutocompletePredictions().size() + 1);
                // Cleared only after the await succeeds, so a failed request leaves the previous
                // matches in place.
                data.clear();
                AutocompletePrediction prediction;
                for (int i = 0; i < response.getAutocompletePredictions().size(); i++) {
                    prediction = response.getAutocompletePredictions().get(i);
                    String primaryPostCodeInput = prediction.getPrimaryText(null).toString();
                    // Accepts lowercase and an optional space, so it is looser than the pattern in
                    // checkAddressInArea; "ls14ab" matches here.
                    String UK_POSTCODE_REGEX = "([Gg][Ii][Rr] 0[Aa]{2})|((([A-Za-z][0-9]{1,2})|(([A-Za-z][A-Ha-hJ-Yj-y][0-9]{1,2})|(([A-Za-z][0-9][A-Za-z])|([A-Za-z][A-Ha-hJ-Yj-y][0-9][A-Za-z]?))))\\s?[0-9][A-Za-z]{2})";
                    if(primaryPostCodeInput.matches(UK_POSTCODE_REGEX)){
                        Addresses addresses = new Addresses(prediction.getPlaceId(), prediction.getPrimaryText(null), prediction.getSecondaryText(null));
                        // Skips duplicates as judged by Addresses.equals.
                        if(!data.contains(addresses)){
                            data.add(addresses);
                        }
                    }
                }
            } catch (ExecutionException | InterruptedException exception) {
                return null;
            }
            return data;
        } else {
            Log.e("", "Google API client is not connected for autocomplete query.");
        }
        return null;
    }

    /**
     * Puts a space before the last three characters of an input of six or more characters with no
     * inner space, so "SW1A2AA" becomes "SW1A 2AA". Shorter inputs and inputs that split into
     * several parts come back unchanged.
     */
    private CharSequence adjustPostcode(String input) {
        if (input.length() < 6) {
            return input;
        }
        String[] postcodeParts = input.split(" ");
        if (postcodeParts.length > 1) {
            return input;
        }
        String incode = input.substring(input.length() - 3);
        return input.substring(0, input.length() - 3) + " " + incode;
    }

    @Override
    public void authLogout() {

    }
}
