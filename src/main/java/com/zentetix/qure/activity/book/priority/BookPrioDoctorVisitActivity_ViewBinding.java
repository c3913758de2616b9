/*
 * Binds this screen's arrival-hint text view and dim-area click handler on top of the bindings the
 * base booking view binding creates, and releases both again in unbind.
 */
package com.zentetix.qure.activity.book.priority;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.BaseBookAppointmentActivity_ViewBinding;

public class BookPrioDoctorVisitActivity_ViewBinding extends BaseBookAppointmentActivity_ViewBinding {
    private BookPrioDoctorVisitActivity target;

    private View view2131296592;

    public BookPrioDoctorVisitActivity_ViewBinding(BookPrioDoctorVisitActivity target) {
        // Uses the window's decor view as the lookup root, so any view in the activity layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public BookPrioDoctorVisitActivity_ViewBinding(final BookPrioDoctorVisitActivity target, View source) {
        // The base binding runs first and sets up the shared booking views before this class adds
        // its own.
        super(target, source);

        this.target = target;

        target.hintArriveTimeTv = Utils.findRequiredViewAsType(source, R.id.hint_arrive_time, "field 'hintArriveTimeTv'", TextView.class);
        View view;
        // findRequiredView fails with the quoted method name if the layout has no view with this
        // id.
        view = Utils.findRequiredView(source, R.id.dim, "method 'onViewClicked'");
        // Kept so unbind can detach the click listener from the same view.
        view2131296592 = view;
        // The debouncing listener filters clicks that arrive in quick succession before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BookPrioDoctorVisitActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hintArriveTimeTv = null;

        view2131296592.setOnClickListener(null);
        view2131296592 = null;

        // The base bindings are cleared last, after this subclass's own field and listener.
        super.unbind();
    }
}
