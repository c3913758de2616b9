// Stand-in for the Google Places SDK 2.x (com.google.android.libraries.places:places): not served
// here (only 6.x, with a different API) and a network-only service. Searches the address list in
// stubs/libs/places/addresses.tsv; Tasks complete through the real play-services-tasks.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private Places() {}

    /** No key is checked: the stand-in talks to no service. */
    public static void initialize(Context context, String apiKey) {}

    public static PlacesClient createClient(Context context) {
        return new PlacesClient();
    }
}
