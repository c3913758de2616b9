// Stand-in for the Google Places SDK 2.x (com.google.android.libraries.places:places): not served
// here (only 6.x, with a different API) and a network-only service. Searches the address list in
// stubs/libs/places/addresses.tsv; Tasks complete through the real play-services-tasks.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

import java.util.Locale;

public final class AutocompletePrediction {
    private final String placeId, primary, secondary, query;

    public AutocompletePrediction(String placeId, String primary, String secondary, String query) {
        this.placeId = placeId;
        this.primary = primary;
        this.secondary = secondary;
        this.query = query.trim();
    }

    public String getPlaceId() {
        return placeId;
    }

    /** The style (if any) marks where the query occurs in the text. */
    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(primary, matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(secondary, matchStyle);
    }

    private SpannableString styled(String text, CharacterStyle style) {
        SpannableString s = new SpannableString(text);
        int i = query.isEmpty() ? -1 : text.toUpperCase(Locale.UK).indexOf(query.toUpperCase(Locale.UK));
        if (style != null && i >= 0) s.setSpan(CharacterStyle.wrap(style), i, i + query.length(), 0);
        return s;
    }
}
