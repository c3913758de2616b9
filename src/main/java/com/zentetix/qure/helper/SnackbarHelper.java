/*
 * Builds Material snackbars on a view; the plain variant shows at once, while the action variant
 * returns its snackbar unshown, so the caller must call show().
 */
package com.zentetix.qure.helper;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.util.concurrent.Callable;

public class SnackbarHelper {
    public static void displaySnackbar(View container, String msgText, int duration) {
        Snackbar snackbar = Snackbar.make(container, msgText, duration);
        snackbar.show();
    }

    public static Snackbar displaySnackbarWithAction(final View container, String msgText, int duration, final Callable<Void> onClickAction) {
        Snackbar snackbar = Snackbar.make(container, msgText, duration);
        // The action button runs the given Callable; any exception it throws is printed and
        // swallowed, so it goes no further than this click handler.
        snackbar.setAction("Select", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    onClickAction.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return snackbar;
    }
}
