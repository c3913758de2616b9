// Stand-in for the Google Places SDK 2.x (com.google.android.libraries.places:places): not served
// here (only 6.x, with a different API) and a network-only service. Searches the address list in
// stubs/libs/places/addresses.tsv; Tasks complete through the real play-services-tasks.
package com.google.android.libraries.places.api.model;

/** Holds only the fields that were asked for, as the real Place does. */
public final class Place {
    public enum Field { ID, NAME, ADDRESS, ADDRESS_COMPONENTS }

    private final String id, address;

    public Place(String id, String address) {
        this.id = id;
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }
}
