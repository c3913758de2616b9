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
 * Offers to e-mail the appointment's receipt. "Send" calls the host's onSuccess, which asks the
 * server to send it; "no thanks" or swiping away only dismisses.
 */
public class GetReceiptDialog extends BottomSheetDialogFragment {

    CommunicationInterface callback;

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        GetReceiptDialog.this.dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            };

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.get_receipt_dialog, null);

        dialog.setContentView(contentView);

        Button sendButton = contentView.findViewById(R.id.send_receipt_button);
        sendButton.setOnClickListener(v -> {
            callback.onSuccess();
            dismiss();
        });
        Button noButton = contentView.findViewById(R.id.no_thanks_button);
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
