package com.zentetix.qure.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zentetix.qure.R;
import com.zentetix.qure.util.CommunicationInterface;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Asks the user to confirm cancelling the live appointment. Confirming calls the host's
 * onSuccess, which goes on to the cancel-reason screen; "keep it" or swiping away only dismisses.
 */
public class CancelAppointmentDialog extends BottomSheetDialogFragment {

    CommunicationInterface callback;

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        CancelAppointmentDialog.this.dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            };

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.cancel_appointment_dialog, null);

        dialog.setContentView(contentView);

        Button yesButton = contentView.findViewById(R.id.cancel_appointment_yes);
        yesButton.setOnClickListener(v -> {
            callback.onSuccess();
            dismiss();
        });
        Button noButton = contentView.findViewById(R.id.cancel_appointment_no);
        noButton.setOnClickListener(v -> dismiss());

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        if (behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement CommunicationInterface.
        callback = (CommunicationInterface) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }
}
