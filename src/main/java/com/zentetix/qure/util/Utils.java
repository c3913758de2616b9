/*
 * Reports whether an active network is connected and checks form input. Emails are checked against
 * Android's email pattern, and names against a pattern that must start with a letter. Every check
 * returns false for null input. Names are trimmed before matching, so leading and trailing spaces
 * are accepted.
 */
package com.zentetix.qure.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

/**
 * Connectivity check and form field validation.
 */
public class Utils {

    // Letters (any script), spaces, apostrophes, hyphens and dots, starting with a letter.
    private static final String NAME_PATTERN = "^\\p{L}[\\p{L} '.-]*$";

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean validateFirstName(String firstName) {
        // For example, " Jean-Luc " trims to "Jean-Luc" and matches, while "1Ann" fails because
        // the first character must be a letter.
        return firstName != null && firstName.trim().matches(NAME_PATTERN);
    }

    public static boolean validateLastName(String lastName) {
        return lastName != null && lastName.trim().matches(NAME_PATTERN);
    }

    public static boolean validateFullName(String firstName, String lastName) {
        // True only if both names pass, so one bad name rejects the pair.
        return validateFirstName(firstName) && validateLastName(lastName);
    }
}
