/*
 * Connects BookPhysioVisitActivity's hintArriveTimeTv field to the R.id.hint_arrive_time view and
 * clears it on unbind; the base binding handles every inherited view.
 */
package com.zentetix.qure.activity.book.physio;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.BaseBookAppointmentActivity_ViewBinding;

public class BookPhysioVisitActivity_ViewBinding extends BaseBookAppointmentActivity_ViewBinding {
    private BookPhysioVisitActivity target;

    /**
     * Searches from the window's decor view, so the whole activity layout is in scope.
     */
    @UiThread
    public BookPhysioVisitActivity_ViewBinding(BookPhysioVisitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookPhysioVisitActivity_ViewBinding(BookPhysioVisitActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the view is missing or is not a TextView, with the field name in the message.
        target.hintArriveTimeTv = Utils.findRequiredViewAsType(source, R.id.hint_arrive_time, "field 'hintArriveTimeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        BookPhysioVisitActivity target = this.target;
        // A second unbind throws rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hintArriveTimeTv = null;

        // The base binding is released after this class's own field.
        super.unbind();
    }
}
