// Stand-in for the Google Places SDK 2.x (com.google.android.libraries.places:places): not served
// here (only 6.x, with a different API) and a network-only service. This widget is a real androidx
// Fragment showing one EditText: typing and the keyboard's search action pick the best match from
// stubs/libs/places/addresses.tsv and hand it to the PlaceSelectionListener.
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
    private List<Place.Field> placeFields = new ArrayList<>();
    private TypeFilter typeFilter;
    private PlaceSelectionListener listener;

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields = placeFields;
        return this;
    }

    public AutocompleteSupportFragment setTypeFilter(TypeFilter typeFilter) {
        this.typeFilter = typeFilter;
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    /** The root view is the search EditText (tag "places_autocomplete_search_input"). */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText input = new EditText(inflater.getContext());
        input.setTag("places_autocomplete_search_input");
        input.setHint("Search");
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener((v, actionId, event) -> {
            search(input);
            return true;
        });
        return input;
    }

    private void search(EditText input) {
        PlacesClient client = Places.createClient(input.getContext());
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setTypeFilter(typeFilter)
                .setSessionToken(AutocompleteSessionToken.newInstance())
                .setQuery(input.getText().toString())
                .build();
        client.findAutocompletePredictions(request).addOnSuccessListener(response -> {
            if (response.getAutocompletePredictions().isEmpty()) {
                input.setError("No results");
                return;
            }
            // The first prediction is taken at once, with no list shown, unlike the real widget,
            // which opens a list of predictions for the user to choose from.
            String placeId = response.getAutocompletePredictions().get(0).getPlaceId();
            client.fetchPlace(FetchPlaceRequest.builder(placeId, placeFields).build())
                    .addOnSuccessListener(r -> {
                        if (r.getPlace().getAddress() != null) input.setText(r.getPlace().getAddress());
                        if (listener != null) listener.onPlaceSelected(r.getPlace());
                    })
                    .addOnFailureListener(e -> {
                        if (listener != null) listener.onError(((ApiException) e).getStatus());
                    });
        }).addOnFailureListener(e -> {
            if (listener != null) listener.onError(((ApiException) e).getStatus());
        });
    }
}
