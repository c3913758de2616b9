/*
 * Lists patients for an activity derived from BaseListPatientsActivity, and row behaviour depends
 * on the concrete activity. SelectPatientActivity receives the tapped patient, while
 * OtherPatientsActivity opens an editor on tap and can show delete icons. The primary patient is
 * read from Realm at construction and shown in place of any list entry marked primary. Rows flag
 * the account holder and patients with a membership and hide the delete icon for them. In the
 * subscription flow, members are also disabled and faded. setData reverses the given list in
 * place, and removeItem and restoreItem edit it with matching notifications.
 */
package com.zentetix.qure.adapter.recycler;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.BaseListPatientsActivity;
import com.zentetix.qure.activity.EditPatientActivity;
import com.zentetix.qure.activity.OtherPatientsActivity;
import com.zentetix.qure.activity.SelectPatientActivity;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.helper.PatientHelper;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.UiUtil;
import com.google.gson.Gson;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

public class PatientAdapter extends RecyclerView.Adapter<PatientAdapter.PatientViewHolder> {

    private List<Patient> data = new ArrayList<>();
    private boolean showDeleteButtons = false;
    /**
     * When true, members are greyed out and ignore taps, so only patients without a membership can
     * be picked.
     */
    private boolean fromSubscriptionActivity = false;
    private BaseListPatientsActivity activity;
    private long accountHolderPatientId;
    /**
     * Detached copy of the primary patient, or null when Realm holds none.
     */
    public Patient accountHolder;

    private PatientAdapter() {
    }

    public PatientAdapter(BaseListPatientsActivity activity, long accountHolderPatientId) {
        this.activity = activity;
        this.accountHolderPatientId = accountHolderPatientId;

        // copyFromRealm gives an unmanaged copy, which stays readable after try-with-resources
        // closes the Realm instance.
        try (Realm realm = Realm.getDefaultInstance()) {
            if (realm.where(Patient.class).equalTo("primary", true).findFirst() != null) {
                accountHolder = realm.copyFromRealm(realm.where(Patient.class).equalTo("primary", true).findFirst());
            }
        }

        data.clear();
    }

    public PatientAdapter(BaseListPatientsActivity activity, long accountHolderPatientId, boolean fromSubscriptionActivity) {
        this.activity = activity;
        this.accountHolderPatientId = accountHolderPatientId;
        this.fromSubscriptionActivity = fromSubscriptionActivity;

        try (Realm realm = Realm.getDefaultInstance()) {
            if (realm.where(Patient.class).equalTo("primary", true).findFirst() != null) {
                accountHolder = realm.copyFromRealm(realm.where(Patient.class).equalTo("primary", true).findFirst());
            }
        }

        data.clear();
    }

    @Override
    public PatientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_patient, parent, false);
        return new PatientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PatientViewHolder holder, int position) {
        Patient patient = data.get(position);

        // Entries marked primary are shown from the accountHolder copy loaded in the constructor,
        // not from the list entry.
        if (data.get(position).getPrimary()) {
            patient = accountHolder;
        }

        // Effectively final reference to the chosen patient, for the listener lambdas below.
        Patient selectedPatient = patient;

        holder.patientName.setText(PatientHelper.getFullName(selectedPatient));
        holder.patientRelationship.setText(selectedPatient.getRelationship());
        // Hidden on every bind so recycled rows start from a known state. The blocks below decide
        // whether the icon reappears.
        holder.deleteIcon.setVisibility(View.GONE);

        holder.foreground.setOnClickListener(view -> {
            // In subscription mode, taps on members return early, matching the faded row drawn
            // below.
            if (fromSubscriptionActivity && selectedPatient.hasMembership()) return;
            if (this.activity instanceof SelectPatientActivity) {
                ((SelectPatientActivity) this.activity).setPatientAndFinish(selectedPatient);
            } else if (this.activity instanceof OtherPatientsActivity) {
                // The account holder never opens in the editor. Others are passed as a JSON string
                // under "patient_object".
                if (accountHolderPatientId != selectedPatient.getId()) {
                    Intent intent = new Intent(this.activity, EditPatientActivity.class);
                    Gson gson = new Gson();
                    intent.putExtra("patient_object", gson.toJson(selectedPatient));
                    this.activity.startActivity(intent);
                }
            }
        });

        holder.deleteIcon.setOnClickListener(view -> {
            if (this.activity instanceof OtherPatientsActivity) {
                ((OtherPatientsActivity) this.activity).deletePatient(selectedPatient);
            }
        });

        // The account holder is matched by id against the id given to the constructor, and the
        // relationship text is replaced.
        if (accountHolderPatientId == patient.getId()) {
            holder.patientRelationship.setText("Account Holder");
            holder.isAccountHolder = true;
        } else {
            holder.isAccountHolder = false;
        }

        if (accountHolderPatientId == patient.getId()) {
            holder.deleteIcon.setVisibility(View.GONE);
        }

        if(patient.getRelationship()!=null && patient.getRelationship().equalsIgnoreCase("Child")) {
            holder.patientIcon.setImageResource(R.drawable.ic_child_green);
        }

        // Members get the membership icon with padding. The else branch resets icon, padding,
        // enabled state and alpha, because a recycled holder may have shown a member.
        if (patient.hasMembership()) {
            holder.deleteIcon.setVisibility(View.GONE);
            holder.patientIcon.setImageResource(R.drawable.ic_membership);
            holder.patientIcon.setPadding(16, 16, 16, 16);
            if(fromSubscriptionActivity) {
                holder.itemView.setEnabled(false);
                holder.itemView.setAlpha(0.4f);
                holder.patientRelationship.setText(R.string.has_subscription);
            }
            holder.hasSubscription = true;
        } else {
            if(patient.getRelationship()!=null) {
                if (patient.getRelationship().equalsIgnoreCase("Child")) {
                    holder.patientIcon.setImageResource(R.drawable.ic_child_green);
                } else {
                    holder.patientIcon.setImageResource(R.drawable.ic_person_green);
                }
            } else {
                holder.patientIcon.setImageResource(R.drawable.ic_person_green);
            }
            holder.patientIcon.setPadding(0, 0, 0, 0);
            holder.itemView.setEnabled(true);
            holder.itemView.setAlpha(1f);
            holder.hasSubscription = false;
        }

        // Delete icons apply only on OtherPatientsActivity, and only to rows that are neither the
        // account holder nor a member. Those rows slide the icon in when delete mode is on and
        // slide it out when it is off.
        if (this.showDeleteButtons && this.activity instanceof OtherPatientsActivity &&
                accountHolderPatientId != patient.getId() && !patient.hasMembership()) {
            Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.anim_delete_icon_in);

            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.deleteIcon.setAnimation(animation);
        } else {
            if(!this.showDeleteButtons && this.activity instanceof OtherPatientsActivity &&
                    accountHolderPatientId != patient.getId() && !patient.hasMembership()) {
                Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.anim_delete_icon_out);
                holder.deleteIcon.setAnimation(animation);
                holder.deleteIcon.setVisibility(View.GONE);
            }
        }

        // The sliding hint runs once, on the first eligible row bound while the preference is set,
        // and the preference is then cleared.
        if (accountHolderPatientId != patient.getId() && !patient.hasMembership()) {
            if (QueryPreferences.showFirstTutorialForSliding(activity)) {
                UiUtil.slideItem(holder, false);
                QueryPreferences.setFirstTutorialForSliding(activity, false);

            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setShowDeleteButtons(boolean showDeleteButtons) {
        this.showDeleteButtons = showDeleteButtons;
        notifyDataSetChanged();
    }

    /**
     * Reverses the passed list in place and keeps it by reference, so [A, B, C] shows as C, B, A
     * and the caller's list is reversed too. Null gives an empty list.
     */
    public void setData(List<Patient> data) {
        if (data != null) {
            Collections.reverse(data);
            this.data = data;
        } else {
            this.data = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void removeItem(int adapterPosition) {
        data.remove(adapterPosition);
        notifyItemRemoved(adapterPosition);
    }

    /**
     * Inserts the patient at the given position and notifies only that insertion, the counterpart
     * of removeItem.
     */
    public void restoreItem(Patient item, int position) {
        data.add(position, item);
        notifyItemInserted(position);
    }

    public List<Patient> getData() {
        return data;
    }

    public static class PatientViewHolder extends UniversalViewHolder {
        TextView patientName;
        TextView patientRelationship;
        ImageView patientIcon;
        ImageView deleteIcon;
        View patientView;
        View foreground;
        View rightbackground;
        boolean hasSubscription;
        boolean isAccountHolder;

        PatientViewHolder(View itemView) {
            super(itemView);

            patientName = (TextView) itemView.findViewById(R.id.patient_name);
            patientRelationship = (TextView) itemView.findViewById(R.id.patient_relationship);
            patientIcon = (ImageView) itemView.findViewById(R.id.patient_icon);
            deleteIcon = (ImageView) itemView.findViewById(R.id.delete_patient);
            rightbackground = itemView.findViewById(R.id.view_background_right);
            foreground = itemView.findViewById(R.id.patient_layout);
            hasSubscription = false;
            isAccountHolder = false;
            patientView = itemView;
        }

        @Override
        public View getForeground() {
            return foreground;
        }

        @Override
        public View getBackgroundRightAction() {
            return rightbackground;
        }

        /**
         * Patient rows have no left-side swipe background.
         */
        @Nullable
        @Override
        public View getBackgroundLeftAction() {
            return null;
        }

        /**
         * Membership and account holder flags are set during bind and can be read from outside the
         * adapter through these getters.
         */
        public boolean isHasSubscription() {
            return hasSubscription;
        }

        public boolean isAccountHolder() {
            return isAccountHolder;
        }
    }


}
