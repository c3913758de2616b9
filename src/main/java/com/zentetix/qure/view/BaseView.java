package com.zentetix.qure.view;

import android.os.Bundle;

import javax.annotation.Nullable;

/**
 * Common contract that every view interface here extends, covering progress, navigation and error
 * dialogs. Extras for launchActivity may be null.
 */
public interface BaseView {
    /**
     * Show progress dialog
     */
    void showProgressDialog();

    /**
     * Hide progress dialog
     */
    void hideProgressDialog();

    /**
     * Launches an activity from a class
     *
     * @param classToLaunch Class to launch
     * @param extras        Extras to associate with intent
     */
    void launchActivity(Class classToLaunch, @Nullable Bundle extras);

    /**
     * Show error dialog
     */
    void showErrorDialog(String message);

}
