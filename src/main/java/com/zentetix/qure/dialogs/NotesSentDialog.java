/*
 * A one-button bottom sheet with no host callback: it inflates notes_sent_dialog and dismisses
 * either on the okay button or when the sheet is swiped hidden.
 */
package com.zentetix.qure.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zentetix.qure.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet shown after appointment documents other than the receipt are e-mailed. The okay
 * button or swiping it hidden dismisses it.
 */
public class NotesSentDialog extends BottomSheetDialogFragment {

    /**
     * Watches the sheet's state so that hiding the sheet with a swipe also runs dismiss and
     * removes the fragment.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        NotesSentDialog.this.dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            };

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.notes_sent_dialog, null);

        dialog.setContentView(contentView);

        Button yesButton = contentView.findViewById(R.id.okay_button);
        yesButton.setOnClickListener(v -> dismiss());

        // The parent exists only after setContentView. It is the sheet container, whose
        // CoordinatorLayout params hold the BottomSheetBehavior.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        // The instanceof test also rejects a null behavior, in which case no callback is set.
        if (behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
    }
}
