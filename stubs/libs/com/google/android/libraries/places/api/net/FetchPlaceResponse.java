// Stand-in for the Google Places SDK 2.x (com.google.android.libraries.places:places): not served
// here (only 6.x, with a different API) and a network-only service. Searches the address list in
// stubs/libs/places/addresses.tsv; Tasks complete through the real play-services-tasks.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

public final class FetchPlaceResponse {
    private final Place place;

    FetchPlaceResponse(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}
