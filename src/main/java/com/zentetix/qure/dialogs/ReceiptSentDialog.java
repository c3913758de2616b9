/*
 * Shows a bottom sheet from the receipt_sent_dialog layout whose okay button closes it; swiping
 * the sheet fully hidden also dismisses the fragment. While attached, the host activity is held as
 * a CommunicationInterface.
 */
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

public class ReceiptSentDialog extends BottomSheetDialogFragment {

    /**
     * Set in onAttach and nulled in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    CommunicationInterface callback;

    /**
     * Added to the sheet's behavior in setupDialog so that a hidden sheet also removes the
     * fragment.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        ReceiptSentDialog.this.dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.receipt_sent_dialog, null);

        dialog.setContentView(contentView);

        Button yesButton = contentView.findViewById(R.id.okay_button);
        yesButton.setOnClickListener(v -> dismiss());

        // The parent exists only after setContentView, which places the content in the sheet
        // container whose CoordinatorLayout params hold the behavior.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that does not implement CommunicationInterface makes this cast throw
        // ClassCastException.
        callback = (CommunicationInterface) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }
}
