// Stand-in for the Google Places SDK 2.x (com.google.android.libraries.places:places): not served
// here (only 6.x, with a different API) and a network-only service. Searches the address list in
// stubs/libs/places/addresses.tsv; Tasks complete through the real play-services-tasks.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;

public final class FindAutocompletePredictionsRequest {
    RectangularBounds locationRestriction;
    TypeFilter typeFilter;
    AutocompleteSessionToken sessionToken;
    String query = "";

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final FindAutocompletePredictionsRequest r = new FindAutocompletePredictionsRequest();

        public Builder setLocationRestriction(RectangularBounds bounds) {
            r.locationRestriction = bounds;
            return this;
        }

        public Builder setTypeFilter(TypeFilter typeFilter) {
            r.typeFilter = typeFilter;
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken token) {
            r.sessionToken = token;
            return this;
        }

        public Builder setQuery(String query) {
            r.query = query == null ? "" : query;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return r;
        }
    }
}
