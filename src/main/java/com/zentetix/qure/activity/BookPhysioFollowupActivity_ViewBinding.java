/*
 * Adds click wiring for the follow-up screen on top of the parent binding, whose constructor binds
 * the inherited fields first. The duration row calls onDurationClicked and the dim layer calls
 * onDimClicked, both through ButterKnife's debouncing listener, which drops rapid repeat clicks.
 * unbind detaches both listeners and then hands over to the parent unbind.
 */
package com.zentetix.qure.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.book.physio.BookPhysioVisitActivity_ViewBinding;

public class BookPhysioFollowupActivity_ViewBinding extends BookPhysioVisitActivity_ViewBinding {

    private BookPhysioFollowupActivity target;

    /**
     * Kept so unbind can remove the listeners from the same views they were set on.
     */
    private View durationTvView;
    private View dimView;

    public BookPhysioFollowupActivity_ViewBinding(BookPhysioFollowupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BookPhysioFollowupActivity_ViewBinding(final BookPhysioFollowupActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The "method '...'" text only labels the failed lookup if the view is missing.
        view = Utils.findRequiredView(source, R.id.duration_tv, "method 'onDurationClicked'");
        durationTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDurationClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.dim, "method 'onDimClicked'");
        dimView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDimClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Marking this binding spent first makes a second unbind throw before any listener is
        // touched.
        target = null;

        durationTvView.setOnClickListener(null);
        durationTvView = null;

        dimView.setOnClickListener(null);
        dimView = null;

        // The parent unbind runs last and clears the inherited bindings.
        super.unbind();
    }
}
