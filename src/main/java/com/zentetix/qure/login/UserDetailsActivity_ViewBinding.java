/*
 * Wires UserDetailsActivity to its layout. It finds each required view under a root, casts it into
 * the activity's field, and attaches listeners that forward to the activity. Text edits on five
 * inputs go to textChangedValidation, and focus on the date field goes to
 * onFocusOfDateInputChanged. Spinner selection, checkbox changes and three clicks each reach their
 * own activity method. Each view with a listener is also kept in this object's fields, together
 * with its exact TextWatcher, so unbind can remove what was added. The constructor must run before
 * unbind, and unbind may run only once.
 */
package com.zentetix.qure.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class UserDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private UserDetailsActivity target;

    /**
     * Each watcher is stored next to its view because removeTextChangedListener needs the same
     * watcher object that was added.
     */
    private View view7f0904b3;
    private TextWatcher view7f0904b3TextWatcher;
    private View view7f0904b6;
    private TextWatcher view7f0904b6TextWatcher;
    private View view7f0904b0;
    private TextWatcher view7f0904b0TextWatcher;
    private View view7f0904b5;
    private View view7f0904b2;
    private View view7f0903ac;
    private View view7f0904bb;
    private TextWatcher view7f0904bbTextWatcher;
    private View view7f0904b9;
    private TextWatcher view7f0904b9TextWatcher;
    private View view7f090056;
    private View view7f090090;

    public UserDetailsActivity_ViewBinding(UserDetailsActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public UserDetailsActivity_ViewBinding(final UserDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description text names the field and the methods, so a missing or wrongly typed view
        // fails with a message that points to them.
        view = Utils.findRequiredView(source, R.id.user_details_first_name_tiet, "field 'firstNameEditText' and method 'textChangedValidation'");
        target.firstNameEditText = Utils.castView(view, R.id.user_details_first_name_tiet, "field 'firstNameEditText'", EditText.class);
        view7f0904b3 = view;
        // Only afterTextChanged forwards anything, so validation runs once per edit, after the new
        // text is in place.
        view7f0904b3TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.textChangedValidation();
            }
        };
        ((TextView) view).addTextChangedListener(view7f0904b3TextWatcher);
        view = Utils.findRequiredView(source, R.id.user_details_last_name_tiet, "field 'lastNameEditText' and method 'textChangedValidation'");
        target.lastNameEditText = Utils.castView(view, R.id.user_details_last_name_tiet, "field 'lastNameEditText'", EditText.class);
        view7f0904b6 = view;
        view7f0904b6TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.textChangedValidation();
            }
        };
        ((TextView) view).addTextChangedListener(view7f0904b6TextWatcher);
        // This view gets both a focus listener and a text watcher. Focus opens the picker, and the
        // text the picker sets then triggers validation.
        view = Utils.findRequiredView(source, R.id.user_details_dob_tiet, "field 'dateOfBirthEditText', method 'onFocusOfDateInputChanged', and method 'textChangedValidation'");
        target.dateOfBirthEditText = Utils.castView(view, R.id.user_details_dob_tiet, "field 'dateOfBirthEditText'", EditText.class);
        view7f0904b0 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                // p1 is whether the field now has focus; the activity opens the picker only when
                // it is true.
                target.onFocusOfDateInputChanged(p1);
            }
        });
        view7f0904b0TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.textChangedValidation();
            }
        };
        ((TextView) view).addTextChangedListener(view7f0904b0TextWatcher);
        // The spinner's selection listener is replaced rather than added, so setting it to null in
        // unbind removes it entirely.
        view = Utils.findRequiredView(source, R.id.user_details_gender_spinner, "field 'genderSpinner' and method 'onItemSelected'");
        target.genderSpinner = Utils.castView(view, R.id.user_details_gender_spinner, "field 'genderSpinner'", Spinner.class);
        view7f0904b5 = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the AdapterView, cast to Spinner, and the position are forwarded; the row
                // view and row id are dropped.
                target.onItemSelected(Utils.castParam(p0, "onItemSelected", 0, "onItemSelected", 0, Spinner.class), p2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> p0) {
            }
        });
        view = Utils.findRequiredView(source, R.id.user_details_fab, "field 'nextFAB' and method 'nextFABClick'");
        target.nextFAB = Utils.castView(view, R.id.user_details_fab, "field 'nextFAB'", FloatingActionButton.class);
        view7f0904b2 = view;
        // The debouncing listener drops further clicks until the main thread has handled the
        // first, so a quick double tap does not launch the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextFABClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rootLayout, "field 'root' and method 'onDimClicked'");
        target.root = Utils.castView(view, R.id.rootLayout, "field 'root'", CoordinatorLayout.class);
        view7f0903ac = view;
        // Taps on the root layout reach onDimClicked, which hides the keyboard and clears focus
        // from the text fields.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDimClicked();
            }
        });
        // These two layouts only get their visibility switched by the activity and carry no
        // listener, so no copy is kept here for unbind.
        target.userDetailsMemberId = Utils.findRequiredViewAsType(source, R.id.user_details_member_id, "field 'userDetailsMemberId'", TextInputLayout.class);
        target.userDetailsPlanId = Utils.findRequiredViewAsType(source, R.id.user_details_plan_id, "field 'userDetailsPlanId'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.user_details_plan_id_input, "field 'planIdInput' and method 'textChangedValidation'");
        target.planIdInput = Utils.castView(view, R.id.user_details_plan_id_input, "field 'planIdInput'", TextInputEditText.class);
        view7f0904bb = view;
        view7f0904bbTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.textChangedValidation();
            }
        };
        ((TextView) view).addTextChangedListener(view7f0904bbTextWatcher);
        view = Utils.findRequiredView(source, R.id.user_details_member_id_input, "field 'memberIdInput' and method 'textChangedValidation'");
        target.memberIdInput = Utils.castView(view, R.id.user_details_member_id_input, "field 'memberIdInput'", TextInputEditText.class);
        view7f0904b9 = view;
        view7f0904b9TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.textChangedValidation();
            }
        };
        ((TextView) view).addTextChangedListener(view7f0904b9TextWatcher);
        // The checkbox change listener is a single slot, so unbind clears it by setting null.
        view = Utils.findRequiredView(source, R.id.aetna_checkbox, "field 'aetnaCheckbox' and method 'onAetnaChecked'");
        target.aetnaCheckbox = Utils.castView(view, R.id.aetna_checkbox, "field 'aetnaCheckbox'", CheckBox.class);
        view7f090056 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Fires for programmatic setChecked calls as well as user taps, and passes the new
                // state.
                target.onAetnaChecked(p1);
            }
        });
        // Only a click listener is attached here; the activity has no field for this button.
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onFakeBackPressed'");
        view7f090090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFakeBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        UserDetailsActivity target = this.target;
        // A second call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared first; the listener removals below use this object's
        // own view fields, which are still set.
        target.firstNameEditText = null;
        target.lastNameEditText = null;
        target.dateOfBirthEditText = null;
        target.genderSpinner = null;
        target.nextFAB = null;
        target.root = null;
        target.userDetailsMemberId = null;
        target.userDetailsPlanId = null;
        target.planIdInput = null;
        target.memberIdInput = null;
        target.aetnaCheckbox = null;

        ((TextView) view7f0904b3).removeTextChangedListener(view7f0904b3TextWatcher);
        // The watcher and view references are dropped only after removal, since removal needs
        // both.
        view7f0904b3TextWatcher = null;
        view7f0904b3 = null;
        ((TextView) view7f0904b6).removeTextChangedListener(view7f0904b6TextWatcher);
        view7f0904b6TextWatcher = null;
        view7f0904b6 = null;
        // The date field had two listeners, so both its focus listener and its watcher are
        // removed.
        view7f0904b0.setOnFocusChangeListener(null);
        ((TextView) view7f0904b0).removeTextChangedListener(view7f0904b0TextWatcher);
        view7f0904b0TextWatcher = null;
        view7f0904b0 = null;
        ((AdapterView<?>) view7f0904b5).setOnItemSelectedListener(null);
        // Dropped after the selection listener is cleared.
        view7f0904b5 = null;
        // Clearing the next button's click listener keeps a late tap from calling nextFABClick
        // after unbind.
        view7f0904b2.setOnClickListener(null);
        view7f0904b2 = null;
        // The root layout's click listener is cleared the same way.
        view7f0903ac.setOnClickListener(null);
        view7f0903ac = null;
        ((TextView) view7f0904bb).removeTextChangedListener(view7f0904bbTextWatcher);
        view7f0904bbTextWatcher = null;
        view7f0904bb = null;
        ((TextView) view7f0904b9).removeTextChangedListener(view7f0904b9TextWatcher);
        view7f0904b9TextWatcher = null;
        view7f0904b9 = null;
        ((CompoundButton) view7f090056).setOnCheckedChangeListener(null);
        view7f090056 = null;
        // The back button was never stored on the activity, so clearing its listener here is the
        // only cleanup it needs.
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
    }
}
