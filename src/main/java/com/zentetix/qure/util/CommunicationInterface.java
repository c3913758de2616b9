package com.zentetix.qure.util;

/**
 * Callback from a dialog to the screen that showed it, e.g. "retry" on the no-internet dialog.
 */
public interface CommunicationInterface {

    void onSuccess();
}
