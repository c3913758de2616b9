/*
 * Callback interface telling a listener that an appointment was cancelled.
 */
package com.zentetix.qure.util.callbacks;

public interface CancellationCallback {
    /**
     * Appointment Cancelled
     */
    void onApptCancel();
}
