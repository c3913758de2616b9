/*
 * Builds progress dialogs in code and shows or hides them, hides and shows the soft keyboard,
 * toggles floating action buttons and plays a swipe hint on a list row. The dialog's message
 * TextView carries a tag, so setDialogMessage can find it later without holding a reference. The
 * two create methods differ only in the colours they pass to buildProgressDialog. All methods are
 * static and share no state besides that tag constant.
 */
package com.zentetix.qure.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentetix.qure.adapter.recycler.UniversalViewHolder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Progress dialogs, keyboard and FAB helpers shared by the screens.
 */
public class UiUtil {

    /**
     * Set on the message view in buildProgressDialog and looked up in setDialogMessage. If the two
     * disagree, messages are dropped without an error.
     */
    private static final String MESSAGE_TAG = "progress_dialog_message";

    /**
     * A non-cancelable dialog with a spinner and a message line (see setDialogMessage).
     */
    public static Dialog createProgressDialog(Context context) {
        return buildProgressDialog(context, Color.WHITE, Color.DKGRAY);
    }

    /**
     * The same dialog in the dark onboarding colours.
     */
    public static Dialog createOnBoardingProgressDialog(Context context) {
        return buildProgressDialog(context, Color.rgb(0x1c, 0x1c, 0x2b), Color.WHITE);
    }

    private static Dialog buildProgressDialog(Context context, int background, int textColor) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 24dp converted to pixels: at density 2 this is 48 px. It is used for the dialog's
        // padding and the gap between the spinner and the text.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(background);
        layout.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        message.setTag(MESSAGE_TAG);
        message.setTextColor(textColor);
        message.setPadding(padding, 0, 0, 0);
        layout.addView(message);
        dialog.setContentView(layout);
        // Replaces the window's own background with a transparent one, so only the coloured layout
        // shows.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back press cannot close the dialog, so callers must dismiss it through
        // setProgressDialogVisible.
        dialog.setCancelable(false);
        return dialog;
    }

    public static void setDialogMessage(Dialog dialog, String message) {
        // Searches the dialog's whole view tree by tag. A dialog not built here has no such view,
        // and the call then does nothing.
        TextView textView = dialog.getWindow().getDecorView().findViewWithTag(MESSAGE_TAG);
        if (textView != null) {
            textView.setText(message);
        }
    }

    /**
     * Shows or dismisses the dialog. It is not shown over a finishing activity.
     */
    public static void setProgressDialogVisible(Activity activity, Dialog dialog, boolean visible) {
        if (dialog == null) {
            return;
        }
        if (visible) {
            // Checking isShowing first lets callers pass visible=true repeatedly without showing
            // the dialog twice.
            if (!dialog.isShowing() && !activity.isFinishing()) {
                dialog.show();
            }
        } else if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Back press and taps outside the dialog both follow the same flag.
     */
    public static void setBottomSheetDialogCancelable(Dialog dialog, boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard from whichever view of the activity has focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token is used, so the keyboard can still
        // be hidden.
        hideKeyboard(activity, focused != null ? focused : activity.getWindow().getDecorView());
    }

    public static void showKeyboard(Context context, EditText editText) {
        // Focus is requested before asking the input method to show, so the keyboard opens for
        // this field.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showFAB(FloatingActionButton fab) {
        fab.show();
    }

    public static void hideFAB(FloatingActionButton fab) {
        fab.hide();
    }

    /**
     * Swipe hint: the row slides left and back to reveal its right action, then (bothSides) right
     * and back to reveal the left one.
     */
    public static void slideItem(UniversalViewHolder holder, boolean bothSides) {
        View foreground = holder.getForeground();
        View left = holder.getBackgroundLeftAction();
        View right = holder.getBackgroundRightAction();
        // 80dp in pixels, for example 160 px at density 2. The row slides this far in each
        // direction.
        float distance = 80 * foreground.getResources().getDisplayMetrics().density;
        // Shows the right action and hides the left one before sliding left, so the revealed gap
        // shows the right action.
        showBackground(right, left);
        // Each move starts in the previous move's end action, so the 400 ms moves run in sequence.
        // With bothSides the four moves take 1.6 s in total.
        foreground.animate().translationX(-distance).setDuration(400).withEndAction(() ->
                foreground.animate().translationX(0).setDuration(400).withEndAction(() -> {
                    // Without a left action view, the second swing is skipped even when bothSides
                    // is true.
                    if (bothSides && left != null) {
                        showBackground(left, right);
                        foreground.animate().translationX(distance).setDuration(400).withEndAction(() ->
                                foreground.animate().translationX(0).setDuration(400));
                    }
                }));
    }

    /**
     * Null views are ignored, so rows with one action or none still animate.
     */
    private static void showBackground(View shown, View hidden) {
        if (shown != null) shown.setVisibility(View.VISIBLE);
        if (hidden != null) hidden.setVisibility(View.GONE);
    }
}
