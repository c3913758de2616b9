/*
 * Shows a bottom-sheet prompt of five star buttons asking the user to rate a named practitioner.
 * The caller sets the name, then show() adds the fragment at once. onAttach stores the host
 * activity as the rating listener and the context used for inflation, and setupDialog builds the
 * view. Tapping star N fills stars one through N, waits one second, passes N to the host and
 * dismisses. A static flag, read through isAlreadyRated, is raised whenever the sheet is built and
 * stays set until setAlreadyRated changes it.
 */
package com.zentetix.qure.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zentetix.qure.R;
import com.zentetix.qure.util.UiUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RatePractitionerDialog extends BottomSheetDialogFragment {

    private static boolean alreadyCreated;
    /**
     * Static, so every instance shares it and it outlives dismissal; setupDialog sets it to true
     * and only setAlreadyRated can clear it.
     */
    private static boolean alreadyRated;
    private String practitionerType;
    private String practitionerName;
    private TextView practitionerString;
    /**
     * The host activity, set in onAttach and cleared in onDetach; the delayed rating posts check
     * it for null, so a tap followed by a detach reports nothing.
     */
    private RatePractitionerInterface callback;
    /**
     * Set in onAttach and used by setupDialog for inflation, so the fragment must be attached
     * before the dialog is set up.
     */
    private Context context;

    /**
     * Registered on the sheet's behavior in setupDialog so that a sheet swiped fully hidden also
     * dismisses the fragment.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        RatePractitionerDialog.this.dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            };

    public static boolean isAlreadyRated() {
        return alreadyRated;
    }

    public static void setAlreadyRated(boolean alreadyRated) {
        RatePractitionerDialog.alreadyRated = alreadyRated;
    }

    /**
     * Commits the add synchronously and allows state loss, so it works after state is saved; if
     * the manager still throws IllegalStateException, the sheet is simply not shown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction data = manager.beginTransaction();
            data.add(this, tag);
            data.commitNowAllowingStateLoss();
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Must be called before show(), since setupDialog reads the name once; an unset name is
     * formatted as the text null.
     */
    public void setPractitionerName(String practitionerName) {
        this.practitionerName = practitionerName;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(context, R.layout.rate_practitioner_dialog, null);
        practitionerString = contentView.findViewById(R.id.main_text);

        // Builds the prompt string, a space, the name and " ?", so for the name X the text ends in
        // "X ?".
        practitionerString.setText(String.format("%s %s ?", getString(R.string.how_would_rate), practitionerName));

        dialog.setContentView(contentView);

        UiUtil.setBottomSheetDialogCancelable(dialog, false);

        ImageButton imageButton1 = contentView.findViewById(R.id.star1);
        imageButton1.setOnClickListener(v -> {

            // Context.getDrawable(int) exists from API 21, so older devices skip the highlight but
            // still report the rating.
            if (Build.VERSION.SDK_INT >= 21) {
                imageButton1.setBackground(getContext().getDrawable(R.drawable.starblue));
            }


            // The one-second delay lets the filled star be seen before the rating goes to the host
            // and the sheet closes.
            contentView.postDelayed(() -> {
                if (callback != null) {
                    callback.onResponse(1);
                }
                dismiss();
            }, 1000);


        });

        ImageButton imageButton2 = contentView.findViewById(R.id.star2);
        imageButton2.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= 21) {
                imageButton1.setBackground(getContext().getDrawable(R.drawable.starblue));
                imageButton2.setBackground(getContext().getDrawable(R.drawable.starblue));
            }


            contentView.postDelayed(() -> {
                if (callback != null) {
                    callback.onResponse(2);
                }
                dismiss();
            }, 1000);

        });

        ImageButton imageButton3 = contentView.findViewById(R.id.star3);
        imageButton3.setOnClickListener(v -> {

            // Each button fills itself and every lower star, so tapping star 3 colors stars 1, 2
            // and 3 and later reports 3.
            if (Build.VERSION.SDK_INT >= 21) {
                imageButton1.setBackground(getContext().getDrawable(R.drawable.starblue));
                imageButton2.setBackground(getContext().getDrawable(R.drawable.starblue));
                imageButton3.setBackground(getContext().getDrawable(R.drawable.starblue));
            }
            contentView.postDelayed(() -> {
                if (callback != null) {
                    callback.onResponse(3);
                }
                dismiss();
            }, 1000);
        });

        ImageButton imageButton4 = contentView.findViewById(R.id.star4);
        imageButton4.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= 21) {
                imageButton1.setBackground(getContext().getDrawable(R.drawable.starblue));
                imageButton2.setBackground(getContext().getDrawable(R.drawable.starblue));
                imageButton3.setBackground(getContext().getDrawable(R.drawable.starblue));
                imageButton4.setBackground(getContext().getDrawable(R.drawable.starblue));
            }


            contentView.postDelayed(() -> {
                if (callback != null) {
                    callback.onResponse(4);
                }
                dismiss();
            }, 1000);
        });

        ImageButton imageButton5 = contentView.findViewById(R.id.star5);
        imageButton5.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= 21) {
                imageButton1.setBackground(getContext().getDrawable(R.drawable.starblue));
                imageButton2.setBackground(getContext().getDrawable(R.drawable.starblue));
                imageButton3.setBackground(getContext().getDrawable(R.drawable.starblue));
                imageButton4.setBackground(getContext().getDrawable(R.drawable.starblue));
                imageButton5.setBackground(getContext().getDrawable(R.drawable.starblue));
            }



            contentView.postDelayed(() -> {
                if (callback != null) {
                    callback.onResponse(5);
                }
                dismiss();
            }, 1000);
        });

        // Works only after setContentView, which puts the content inside the sheet container whose
        // CoordinatorLayout params carry the BottomSheetBehavior.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        // Raised when the sheet is built, before any star is tapped, so a sheet closed without a
        // rating still counts as rated.
        alreadyRated = true;
    }

    void DismissAfter1Second() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement RatePractitionerInterface, or this cast throws
        // ClassCastException.
        callback = (RatePractitionerInterface) context;
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    /**
     * Receives the chosen star count, 1 to 5, one second after the tap.
     */
    public interface RatePractitionerInterface {
        void onResponse(int rating);
    }
}
