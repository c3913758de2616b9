// Stand-in for the Google Places SDK 2.x (com.google.android.libraries.places:places): not served
// here (only 6.x, with a different API) and a network-only service. Searches the address list in
// stubs/libs/places/addresses.tsv; Tasks complete through the real play-services-tasks.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import libstubs.StubFiles;

/** Rows of addresses.tsv: id, street, town, postcode, lat, lng. */
public class PlacesClient {
    private static final int MAX_PREDICTIONS = 5;
    private static List<String[]> rows;

    /** A postcode that starts with the query comes first, then rows holding every query word. */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest r) {
        List<String[]> all;
        try {
            all = rows();
        } catch (IOException e) {
            // A failure to read the address file comes back as NETWORK_ERROR, since this client
            // has no network to lose; the real client reports network failures this way.
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage())));
        }
        // The session token is never read here, while the real client uses it to group a search
        // and its fetchPlace into one session.
        String q = norm(r.query);
        List<AutocompletePrediction> byPostcode = new ArrayList<>(), byWords = new ArrayList<>();
        for (String[] row : q.isEmpty() ? new ArrayList<String[]>() : all) {
            if (!inside(r.locationRestriction, Double.parseDouble(row[4]), Double.parseDouble(row[5]))) continue;
            boolean postcode = norm(row[3]).startsWith(q), words = true;
            for (String w : r.query.split("[\\s,]+")) words &= norm(row[1] + row[2] + row[3]).contains(norm(w));
            if (!postcode && !words) continue;
            AutocompletePrediction p = r.typeFilter == TypeFilter.REGIONS
                    ? new AutocompletePrediction(row[0], row[3], row[1] + ", " + row[2] + ", UK", r.query)
                    : new AutocompletePrediction(row[0], row[1], row[2] + " " + row[3] + ", UK", r.query);
            (postcode ? byPostcode : byWords).add(p);
        }
        byPostcode.addAll(byWords);
        return Tasks.forResult(new FindAutocompletePredictionsResponse(
                byPostcode.subList(0, Math.min(MAX_PREDICTIONS, byPostcode.size()))));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest r) {
        try {
            for (String[] row : rows()) {
                if (!row[0].equals(r.placeId)) continue;
                String address = row[1] + ", " + row[2] + " " + row[3] + ", UK";
                // Only ID and ADDRESS are filled in; asking for NAME or ADDRESS_COMPONENTS adds
                // nothing, whereas the real Place then carries getName() and
                // getAddressComponents().
                return Tasks.forResult(new FetchPlaceResponse(new Place(
                        r.placeFields.contains(Place.Field.ID) ? row[0] : null,
                        r.placeFields.contains(Place.Field.ADDRESS) ? address : null)));
            }
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND: " + r.placeId)));
        } catch (IOException e) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage())));
        }
    }

    private static boolean inside(RectangularBounds b, double lat, double lng) {
        if (b == null) return true;
        LatLng sw = b.getSouthwest(), ne = b.getNortheast();
        return lat >= sw.latitude && lat <= ne.latitude && lng >= sw.longitude && lng <= ne.longitude;
    }

    private static String norm(String s) {
        return s.toUpperCase(Locale.UK).replaceAll("[^A-Z0-9]", "");
    }

    private static synchronized List<String[]> rows() throws IOException {
        if (rows == null) {
            List<String[]> list = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    StubFiles.open("places/addresses.tsv"), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (!line.startsWith("#") && !line.trim().isEmpty()) list.add(line.split("\t"));
                }
            }
            rows = list;
        }
        return rows;
    }
}
