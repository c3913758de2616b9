/*
 * Binds HelpAndSupportActivity's toolbar, title, three link labels and version text by id, and
 * sets debounced click listeners on the labels. The terms and privacy labels call
 * onViewClicked(View) with the tapped view, and the FAQ label calls the no-argument
 * onViewClicked(). unbind nulls the fields and removes those listeners, and throws if called a
 * second time.
 */
package com.zentetix.qure.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class HelpAndSupportActivity_ViewBinding implements Unbinder {
    private HelpAndSupportActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View termsAndConditionsView;
    private View privacyPolicyView;
    private View faqsView;

    /**
     * Uses the decor view as the root, so the content view must be set before binding.
     */
    public HelpAndSupportActivity_ViewBinding(HelpAndSupportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HelpAndSupportActivity_ViewBinding(final HelpAndSupportActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        View view;
        // The quoted description appears in the error raised when the view is missing or has the
        // wrong type.
        view = Utils.findRequiredView(source, R.id.terms_and_conditions, "field 'termsAndConditions' and method 'onViewClicked'");
        target.termsAndConditions = Utils.castView(view, R.id.terms_and_conditions, "field 'termsAndConditions'", TextView.class);
        termsAndConditionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so the activity can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_policy, "field 'privacyPolicy' and method 'onViewClicked'");
        target.privacyPolicy = Utils.castView(view, R.id.privacy_policy, "field 'privacyPolicy'", TextView.class);
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.faqs, "field 'faqs' and method 'onViewClicked'");
        target.faqs = Utils.castView(view, R.id.faqs, "field 'faqs'", TextView.class);
        faqsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The FAQ label calls the overload that takes no view.
                target.onViewClicked();
            }
        });
        // The version view is required but gets no listener, so it is not kept for unbind.
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    }

    @Override
    public void unbind() {
        final HelpAndSupportActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.termsAndConditions = null;
        target.privacyPolicy = null;
        target.faqs = null;
        target.version = null;

        // Each click listener is cleared before its view reference is dropped.
        termsAndConditionsView.setOnClickListener(null);
        termsAndConditionsView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        faqsView.setOnClickListener(null);
        faqsView = null;
    }
}
