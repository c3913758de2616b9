/*
 * Shows a fingerprint prompt as a bottom sheet and starts Reprint authentication as soon as the
 * dialog is set up. Reprint's listener reports to the host, which onAttach reads as a
 * FingerprintController. A recognised finger gives onResult(true), a fatal failure gives onFatal,
 * and any other failure gives onResult(false) after the error text is shown. Callers set the
 * action and passcode before showing the sheet, and dismissing it cancels authentication.
 */
package com.zentetix.qure.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zentetix.qure.R;
import com.zentetix.qure.util.FingerprintController;
import com.zentetix.qure.util.QueryPreferences;
import com.github.ajalt.reprint.core.AuthenticationFailureReason;
import com.github.ajalt.reprint.core.AuthenticationListener;
import com.github.ajalt.reprint.core.Reprint;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet asking for a fingerprint through Reprint. The host must implement
 * FingerprintController and gets onResult / onFatal. With ACTION_REGISTER, a recognised
 * fingerprint also stores the passcode given by setPasscode, so fingerprint login comes with a
 * passcode lock.
 */
public class FingerprintDialog extends BottomSheetDialogFragment {

    public static final int ACTION_REGISTER = 541;

    private String passcode;
    /**
     * Defaults to 0, so the passcode is stored only when setAction(ACTION_REGISTER) was called
     * beforehand.
     */
    private int action;
    private FingerprintController controller;
    private TextView statusTextView;

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public void setAction(int action) {
        this.action = action;
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.dialog_fingerprint, null);
        dialog.setContentView(contentView);

        statusTextView = contentView.findViewById(R.id.fingerprint_status);
        Button cancelButton = contentView.findViewById(R.id.fingerprint_cancel);
        cancelButton.setOnClickListener(v -> dismiss());

        // Runs before authentication starts; controller is already set here because onAttach
        // precedes setupDialog.
        controller.setupFingerprintDialog(false);

        Reprint.authenticate(new AuthenticationListener() {
            @Override
            public void onSuccess(int moduleTag) {
                // Stores the passcode only while the fragment is attached; a success that arrives
                // after detach skips the store.
                if (action == ACTION_REGISTER && getContext() != null) {
                    QueryPreferences.setPasscode(getContext(), passcode);
                }
                // The listener can fire after onDetach has cleared controller, hence the null
                // checks here and below.
                if (controller != null) {
                    controller.onResult(true);
                }
            }

            @Override
            public void onFailure(AuthenticationFailureReason failureReason, boolean fatal,
                                  CharSequence errorMessage, int moduleTag, int errorCode) {
                // When errorMessage is null, the previous status text stays on screen.
                if (statusTextView != null && errorMessage != null) {
                    statusTextView.setText(errorMessage);
                }
                if (controller != null) {
                    if (fatal) {
                        controller.onFatal();
                    } else {
                        controller.onResult(false);
                    }
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stops Reprint listening once the sheet closes, whether through Cancel, a swipe or the
        // host.
        Reprint.cancelAuthentication();
        super.onDismiss(dialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a FingerprintController.
        controller = (FingerprintController) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }
}
