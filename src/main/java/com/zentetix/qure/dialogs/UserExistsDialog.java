/*
 * Shows a bottom sheet from the user_exists_dialog layout with a single okay button that dismisses
 * it; swiping the sheet fully hidden dismisses the fragment too. It keeps no host reference and
 * returns nothing to the caller.
 */
package com.zentetix.qure.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zentetix.qure.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class UserExistsDialog extends BottomSheetDialogFragment {


    /**
     * Attached to the sheet's behavior in setupDialog so that reaching the hidden state closes the
     * fragment instead of leaving it attached.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        UserExistsDialog.this.dismiss();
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

        View contentView = View.inflate(getContext(), R.layout.user_exists_dialog, null);

        dialog.setContentView(contentView);

        Button yesButton = contentView.findViewById(R.id.okay_button);
        yesButton.setOnClickListener(v -> dismiss());

        // Must follow setContentView, because only then does the content have the sheet container
        // as parent, whose CoordinatorLayout params carry the BottomSheetBehavior.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
    }
}
