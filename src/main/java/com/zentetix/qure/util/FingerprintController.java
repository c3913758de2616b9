package com.zentetix.qure.util;

/**
 * Implemented by a screen that hosts the fingerprint dialog and receives its scan results.
 */
public interface FingerprintController {

    void onResult(boolean successful);

    void onFatal();

    void setupFingerprintDialog(boolean setCanceledOnTouchOutside);
}
