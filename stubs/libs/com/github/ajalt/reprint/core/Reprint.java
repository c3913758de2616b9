// Stand-in for Reprint (com.github.ajalt.reprint:core, fingerprint API): not served here (JitPack
// only). There is no fingerprint sensor on this machine, so isHardwarePresent() is false unless a
// test installs a simulated sensor (Reprint.simulateSensor / simulateTouch).
package com.github.ajalt.reprint.core;

import android.content.Context;

public final class Reprint {
    private static final int MODULE_TAG = 1;
    private static boolean hardware, enrolled;
    private static AuthenticationListener pending;

    private Reprint() {}

    public static void initialize(Context context) {}

    public static boolean isHardwarePresent() {
        return hardware;
    }

    public static boolean hasFingerprintRegistered() {
        return hardware && enrolled;
    }

    /** Waits for a finger (simulateTouch); fails at once without a sensor or an enrolled finger. */
    public static synchronized void authenticate(AuthenticationListener listener) {
        if (!hardware) {
            listener.onFailure(AuthenticationFailureReason.NO_HARDWARE, true, "Fingerprint hardware not available", MODULE_TAG, 0);
        } else if (!enrolled) {
            listener.onFailure(AuthenticationFailureReason.NO_FINGERPRINTS_REGISTERED, true, "No fingerprints registered", MODULE_TAG, 0);
        } else {
            pending = listener;
        }
    }

    public static synchronized void cancelAuthentication() {
        pending = null;
    }

    /** Test hook (not in the real API): installs (or removes) a simulated sensor. */
    public static synchronized void simulateSensor(boolean present, boolean fingerprintEnrolled) {
        hardware = present;
        enrolled = fingerprintEnrolled;
    }

    /** Test hook (not in the real API): a finger on the simulated sensor, recognised or not. */
    public static void simulateTouch(boolean recognised) {
        AuthenticationListener l;
        synchronized (Reprint.class) {
            l = pending;
            if (recognised) pending = null;
        }
        if (l == null) return;
        if (recognised) l.onSuccess(MODULE_TAG);
        else l.onFailure(AuthenticationFailureReason.AUTHENTICATION_FAILED, false, "Fingerprint not recognized", MODULE_TAG, 0);
    }
}
