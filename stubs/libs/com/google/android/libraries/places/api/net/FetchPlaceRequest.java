// Stand-in for the Google Places SDK 2.x (com.google.android.libraries.places:places): not served
// here (only 6.x, with a different API) and a network-only service. Searches the address list in
// stubs/libs/places/addresses.tsv; Tasks complete through the real play-services-tasks.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public final class FetchPlaceRequest {
    final String placeId;
    final List<Place.Field> placeFields;

    private FetchPlaceRequest(String placeId, List<Place.Field> placeFields) {
        this.placeId = placeId;
        this.placeFields = placeFields;
    }

    public static Builder builder(String placeId, List<Place.Field> placeFields) {
        return new Builder(new FetchPlaceRequest(placeId, placeFields));
    }

    public static final class Builder {
        private final FetchPlaceRequest r;

        Builder(FetchPlaceRequest r) {
            this.r = r;
        }

        public FetchPlaceRequest build() {
            return r;
        }
    }
}
