/*
 * Binds HomeAddressActivity's toolbar and text field by id, attaching a debounced click listener
 * on the field that calls click(). unbind nulls both fields, removes the listener, and throws if
 * run a second time.
 */
package com.zentetix.qure.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class HomeAddressActivity_ViewBinding implements Unbinder {
    private HomeAddressActivity target;

    /**
     * The field's view is kept so unbind can remove its click listener.
     */
    private View editTextView;

    /**
     * Uses the decor view as the root, so the content view must already be set.
     */
    public HomeAddressActivity_ViewBinding(HomeAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeAddressActivity_ViewBinding(final HomeAddressActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.home_address_tiet, "field 'editText' and method 'click'");
        target.editText = Utils.castView(view, R.id.home_address_tiet, "field 'editText'", EditText.class);
        editTextView = view;
        // The debouncing listener filters out rapid repeat taps, so a double tap starts the
        // postcode screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
    }

    @Override
    public void unbind() {
        final HomeAddressActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.editText = null;

        editTextView.setOnClickListener(null);
        editTextView = null;
    }
}
