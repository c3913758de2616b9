// Stand-in for Reprint (com.github.ajalt.reprint:core, fingerprint API): not served here (JitPack
// only). There is no fingerprint sensor on this machine, so isHardwarePresent() is false unless a
// test installs a simulated sensor (Reprint.simulateSensor / simulateTouch).
package com.github.ajalt.reprint.core;

public enum AuthenticationFailureReason {
    NO_HARDWARE, HARDWARE_UNAVAILABLE, NO_FINGERPRINTS_REGISTERED, SENSOR_FAILED, LOCKED_OUT, TIMEOUT,
    AUTHENTICATION_FAILED, UNKNOWN
}
