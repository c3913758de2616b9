// Stand-in for Reprint (com.github.ajalt.reprint:core, fingerprint API): not served here (JitPack
// only). There is no fingerprint sensor on this machine, so isHardwarePresent() is false unless a
// test installs a simulated sensor (Reprint.simulateSensor / simulateTouch).
package com.github.ajalt.reprint.core;

public interface AuthenticationListener {
    void onSuccess(int moduleTag);

    void onFailure(AuthenticationFailureReason failureReason, boolean fatal, CharSequence errorMessage,
                   int moduleTag, int errorCode);
}
