/*
 * Binds each view field of a BasePatientActivity to the view with the matching resource id under a
 * given root view, and sets those fields back to null on unbind. The one-argument constructor uses
 * the activity's window decor view as the root and passes it to the two-argument constructor,
 * which does every lookup. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, so
 * construction fails if a listed view is missing from the inflated layout. The layout must
 * therefore be set before binding, and unbind may run only once per binding.
 */
package com.zentetix.qure.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public class BasePatientActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; set to null by unbind, which is how a second
     * unbind call is detected.
     */
    private BasePatientActivity target;

    /**
     * Binds against the whole window, so every id below is searched across the activity's full
     * view tree.
     */
    public BasePatientActivity_ViewBinding(BasePatientActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Looks up every field in order against the given root; the quoted "field '...'" strings only
     * label which field was being bound if a lookup fails.
     */
    public BasePatientActivity_ViewBinding(BasePatientActivity target, View view) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.nsv = Utils.findRequiredViewAsType(view, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        target.patientRelationshipSpinner = Utils.findRequiredViewAsType(view, R.id.new_patient_relationship, "field 'patientRelationshipSpinner'", AppCompatSpinner.class);
        target.patientGenderSpinner = Utils.findRequiredViewAsType(view, R.id.new_patient_gender_spinner, "field 'patientGenderSpinner'", AppCompatSpinner.class);
        target.iAmAuthorisedWrapper = Utils.findRequiredViewAsType(view, R.id.i_am_authorised_wrapper, "field 'iAmAuthorisedWrapper'", RelativeLayout.class);
        target.cbAuthorised = Utils.findRequiredViewAsType(view, R.id.cb_authorised, "field 'cbAuthorised'", AppCompatCheckBox.class);
        target.patientFirstName = Utils.findRequiredViewAsType(view, R.id.new_patient_first_name, "field 'patientFirstName'", EditText.class);
        target.patientLastName = Utils.findRequiredViewAsType(view, R.id.new_patient_last_name, "field 'patientLastName'", EditText.class);
        target.patientEmail = Utils.findRequiredViewAsType(view, R.id.new_patient_email, "field 'patientEmail'", EditText.class);
        target.etPatientDob = Utils.findRequiredViewAsType(view, R.id.new_patient_dob, "field 'etPatientDob'", EditText.class);
        target.etMemberId = Utils.findRequiredViewAsType(view, R.id.new_patient_member_id_input, "field 'etMemberId'", EditText.class);
        target.etPlanId = Utils.findRequiredViewAsType(view, R.id.new_patient_plan_id_input, "field 'etPlanId'", EditText.class);
        target.tilFirstName = Utils.findRequiredViewAsType(view, R.id.til_new_patient_first_name, "field 'tilFirstName'", TextInputLayout.class);
        target.tilLastName = Utils.findRequiredViewAsType(view, R.id.til_new_patient_last_name, "field 'tilLastName'", TextInputLayout.class);
        target.tilEmail = Utils.findRequiredViewAsType(view, R.id.til_new_patient_email, "field 'tilEmail'", TextInputLayout.class);
        target.tilDob = Utils.findRequiredViewAsType(view, R.id.til_new_patient_dob, "field 'tilDob'", TextInputLayout.class);
        target.tilMemberId = Utils.findRequiredViewAsType(view, R.id.til_new_patient_member_id, "field 'tilMemberId'", TextInputLayout.class);
        target.tilPlanId = Utils.findRequiredViewAsType(view, R.id.til_new_patient_plan_id, "field 'tilPlanId'", TextInputLayout.class);
        target.addNewPatient = Utils.findRequiredViewAsType(view, R.id.add_new_patient_fab, "field 'addNewPatient'", FloatingActionButton.class);
        target.loading = Utils.findRequiredViewAsType(view, R.id.loading, "field 'loading'", ProgressBar.class);
        target.patientForm = Utils.findRequiredViewAsType(view, R.id.add_new_patient_form, "field 'patientForm'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local first, so the field can be set to null before the view
        // references are cleared.
        BasePatientActivity target = this.target;
        // A null target means unbind already ran; a repeat call throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Setting the target to null first marks this binding as spent, so any later unbind
            // call takes the throwing branch above.
            this.target = null;
            // Every view field set in the constructor is set to null here, so the activity no
            // longer holds the views after unbinding.
            target.toolbar = null;
            target.toolbarTitle = null;
            target.nsv = null;
            target.patientRelationshipSpinner = null;
            target.patientGenderSpinner = null;
            target.iAmAuthorisedWrapper = null;
            target.cbAuthorised = null;
            target.patientFirstName = null;
            target.patientLastName = null;
            target.patientEmail = null;
            target.etPatientDob = null;
            target.etMemberId = null;
            target.etPlanId = null;
            target.tilFirstName = null;
            target.tilLastName = null;
            target.tilEmail = null;
            target.tilDob = null;
            target.tilMemberId = null;
            target.tilPlanId = null;
            target.addNewPatient = null;
            target.loading = null;
            target.patientForm = null;
        }
    }
}
