/*
 * Connects CancelReasonActivity's reason field, spinner, toolbar title and cancel button to views
 * in its layout, and undoes those links in unbind.
 */
package com.zentetix.qure.activity.cancel;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.google.android.material.textfield.TextInputLayout;

public class CancelReasonActivity_ViewBinding implements Unbinder {
    private CancelReasonActivity target;
    private View cancelAppointmentView;

    public CancelReasonActivity_ViewBinding(CancelReasonActivity target) {
        // Looks views up from the window's decor view, which covers the content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public CancelReasonActivity_ViewBinding(CancelReasonActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the id is missing or the view
        // has a different type.
        target.reasonInputLayout = Utils.findRequiredViewAsType(source, R.id.reason_text, "field 'reasonInputLayout'", TextInputLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.reasonSpinner = Utils.findRequiredViewAsType(source, R.id.reason_spinner, "field 'reasonSpinner'", AppCompatSpinner.class);
        // Kept in a field so unbind can remove the listener from the same view.
        cancelAppointmentView = Utils.findRequiredView(source, R.id.cancel_appointment, "method 'onCancelAppointment'");
        // The debouncing listener filters clicks that arrive in quick succession before calling
        // onCancelAppointment.
        cancelAppointmentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancelAppointment();
            }
        });
    }

    @Override
    public void unbind() {
        CancelReasonActivity target = this.target;
        // Guards against a second unbind, since the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.reasonInputLayout = null;
        target.toolbarTitle = null;
        target.reasonSpinner = null;

        // Detaching the listener stops the button from holding a reference to the activity through
        // the anonymous class.
        cancelAppointmentView.setOnClickListener(null);
        cancelAppointmentView = null;
    }
}
