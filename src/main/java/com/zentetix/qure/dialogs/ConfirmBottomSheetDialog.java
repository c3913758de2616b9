/*
 * A reusable yes/no bottom sheet: each subclass passes a layout and the ids of its two buttons to
 * the constructor, and setupDialog inflates that layout and wires the buttons. The host activity
 * is read as the CommunicationInterface in onAttach, which the fragment lifecycle runs before
 * setupDialog, so callback is already set when the buttons are wired. A BottomSheetBehavior
 * callback turns a swipe to hidden into a dismiss.
 */
package com.zentetix.qure.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zentetix.qure.util.CommunicationInterface;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet asking yes or no. Yes calls the host's onSuccess and dismisses; no, or swiping
 * the sheet away, only dismisses. Subclasses name the layout and its two buttons.
 */
public abstract class ConfirmBottomSheetDialog extends BottomSheetDialogFragment {

    private final int layout;
    private final int yesButtonId;
    private final int noButtonId;

    /**
     * Package-private so subclasses in this package can reach it; it is null outside the span
     * between onAttach and onDetach.
     */
    CommunicationInterface callback;

    ConfirmBottomSheetDialog(int layout, int yesButtonId, int noButtonId) {
        this.layout = layout;
        this.yesButtonId = yesButtonId;
        this.noButtonId = noButtonId;
    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        ConfirmBottomSheetDialog.this.dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            };

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), layout, null);

        dialog.setContentView(contentView);

        Button yesButton = contentView.findViewById(yesButtonId);
        // onSuccess runs before dismiss, so the host acts while the fragment is still attached and
        // callback is still set.
        yesButton.setOnClickListener(v -> {
            callback.onSuccess();
            dismiss();
        });
        Button noButton = contentView.findViewById(noButtonId);
        noButton.setOnClickListener(v -> dismiss());

        // The content's parent is the sheet container that setContentView placed it in, so this
        // lookup only works after setContentView. Its CoordinatorLayout params carry the sheet's
        // behavior.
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
