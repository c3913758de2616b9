package com.zentetix.qure.util;

/**
 * Texts shown for failed requests. The server sends a numeric error code; unknown codes get the
 * default text.
 */
public class ErrorUtil {

    public static final long ERROR_NOT_FOUND = 100004;
    public static final long ERROR_AUTHENTICATION = 100027;

    public static String getDefaultErrorFailureMessage() {
        return "Something went wrong. Please try again.";
    }

    public static String getErrorMessageByCode(long code) {
        if (code == ERROR_NOT_FOUND) {
            return "We could not find that. Please check the details and try again.";
        } else if (code == ERROR_AUTHENTICATION) {
            return "Your session has expired. Please sign in again.";
        }
        return getDefaultErrorFailureMessage();
    }
}
