/*
 * Connects EnterPasscodeActivity to its layout. The constructor looks up each view by id under the
 * given root and assigns it to the activity's field. It adds a watcher to each of the four boxes
 * that passes onTextChanged to the matching textChange handler, and a debounced click listener on
 * the forgot link that calls forgotPasscodeClick. View and watcher references are kept so unbind
 * can detach exactly those listeners and null every field; unbind may succeed only once.
 */
package com.zentetix.qure.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class EnterPasscodeActivity_ViewBinding implements Unbinder {
    private EnterPasscodeActivity target;

    /**
     * Views and watchers are kept in pairs because removeTextChangedListener needs the same
     * watcher instance that was added.
     */
    private View firstEditTextView;
    private TextWatcher firstEditTextWatcher;
    private View secondEditTextView;
    private TextWatcher secondEditTextWatcher;
    private View thirdEditTextView;
    private TextWatcher thirdEditTextWatcher;
    private View fourthEditTextView;
    private TextWatcher fourthEditTextWatcher;
    private View forgotPasscodeView;

    /**
     * Uses the window's decor view as the root, so the layout must already be set, as onCreate
     * does with setContentView before ButterKnife.bind.
     */
    public EnterPasscodeActivity_ViewBinding(EnterPasscodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EnterPasscodeActivity_ViewBinding(final EnterPasscodeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field when the id is absent
        // from the layout or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleEnterPasscode = Utils.findRequiredViewAsType(source, R.id.enter_passcode_tv, "field 'titleEnterPasscode'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.enter_passcode_1st_et, "field 'firstEditText' and method 'textChange'");
        target.firstEditText = Utils.castView(view, R.id.enter_passcode_1st_et, "field 'firstEditText'", EditText.class);
        firstEditTextView = view;
        // Only onTextChanged forwards to the activity. It also fires for programmatic setText
        // calls, which the activity's masking and box resets depend on.
        firstEditTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.textChange(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(firstEditTextWatcher);
        // Same wiring as the first box, forwarding to textChange2.
        view = Utils.findRequiredView(source, R.id.enter_passcode_2nd_et, "field 'secondEditText' and method 'textChange2'");
        target.secondEditText = Utils.castView(view, R.id.enter_passcode_2nd_et, "field 'secondEditText'", EditText.class);
        secondEditTextView = view;
        secondEditTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.textChange2(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(secondEditTextWatcher);
        // Same wiring, forwarding to textChange3.
        view = Utils.findRequiredView(source, R.id.enter_passcode_3rd_et, "field 'thirdEditText' and method 'textChange3'");
        target.thirdEditText = Utils.castView(view, R.id.enter_passcode_3rd_et, "field 'thirdEditText'", EditText.class);
        thirdEditTextView = view;
        thirdEditTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.textChange3(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(thirdEditTextWatcher);
        // Same wiring, forwarding to textChange4, which runs the final validation.
        view = Utils.findRequiredView(source, R.id.enter_passcode_4th_et, "field 'fourthEditText' and method 'textChange4'");
        target.fourthEditText = Utils.castView(view, R.id.enter_passcode_4th_et, "field 'fourthEditText'", EditText.class);
        fourthEditTextView = view;
        fourthEditTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.textChange4(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(fourthEditTextWatcher);
        // The error text view is bound without any listener.
        target.incorrectPasscodeTextView = Utils.findRequiredViewAsType(source, R.id.enter_passcode_incorrect_passcode_tv, "field 'incorrectPasscodeTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.enter_passcode_forgot_pc_tv, "field 'forgotPasscodeTextView' and method 'forgotPasscodeClick'");
        target.forgotPasscodeTextView = Utils.castView(view, R.id.enter_passcode_forgot_pc_tv, "field 'forgotPasscodeTextView'", TextView.class);
        forgotPasscodeView = view;
        // ButterKnife's debouncing listener filters out rapid repeat clicks, so a quick double tap
        // reaches forgotPasscodeClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgotPasscodeClick();
            }
        });
    }

    /**
     * Throws on a second call. The target is nulled before anything else, so any later call sees
     * null.
     */
    @Override
    public void unbind() {
        final EnterPasscodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.titleEnterPasscode = null;
        target.firstEditText = null;
        target.secondEditText = null;
        target.thirdEditText = null;
        target.fourthEditText = null;
        target.incorrectPasscodeTextView = null;
        target.forgotPasscodeTextView = null;

        ((TextView) firstEditTextView).removeTextChangedListener(firstEditTextWatcher);
        firstEditTextWatcher = null;
        firstEditTextView = null;
        ((TextView) secondEditTextView).removeTextChangedListener(secondEditTextWatcher);
        secondEditTextWatcher = null;
        secondEditTextView = null;
        ((TextView) thirdEditTextView).removeTextChangedListener(thirdEditTextWatcher);
        thirdEditTextWatcher = null;
        thirdEditTextView = null;
        ((TextView) fourthEditTextView).removeTextChangedListener(fourthEditTextWatcher);
        fourthEditTextWatcher = null;
        fourthEditTextView = null;

        // The click listener is removed so the view no longer holds a reference back to the
        // activity.
        forgotPasscodeView.setOnClickListener(null);
        forgotPasscodeView = null;
    }
}
