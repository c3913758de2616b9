/*
 * Shows patients as selectable rows with name, relationship and an icon, and builds the list of
 * chosen patients that the host activity reads through getData. Selection is tracked in two
 * places: a SparseBooleanArray keyed by adapter position drives each row's check mark, and the
 * selected list holds the Patient objects. The account holder's row always shows the check mark
 * and is added to the selection when it is bound. After each tap, the activity's floating button
 * is hidden while fewer than three patients are selected and shown otherwise. Rows for patients
 * who already have a membership are dimmed and disabled.
 */
package com.zentetix.qure.adapter.recycler;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.BaseListPatientsActivity;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.helper.PatientHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PatientsAdapter extends RecyclerView.Adapter<PatientsAdapter.ViewHolder> {

    /**
     * Host screen whose hideFab and showFab are called after every tap on a row.
     */
    private BaseListPatientsActivity activity;

    private List<Patient> data;
    private List<Patient> selected;
    private boolean showDeleteButtons;

    /**
     * Id of the account-holder patient; the row with this id shows the check mark and joins the
     * selection when bound.
     */
    private long accountHolderPatientId;

    /**
     * Maps adapter position to checked state; a missing key reads as false, so unchecking deletes
     * the key instead of storing false.
     */
    private SparseBooleanArray patientsChecked;

    /**
     * Creates the empty collections; the public constructor chains here so none of these fields
     * starts out null.
     */
    private PatientsAdapter() {
        this.data = new ArrayList<>();
        this.selected = new ArrayList<>();
        this.showDeleteButtons = false;
        this.patientsChecked = new SparseBooleanArray();
    }

    public PatientsAdapter(BaseListPatientsActivity activity, long accountHolderPatientId) {
        this();
        this.activity = activity;
        this.accountHolderPatientId = accountHolderPatientId;
        this.data.clear();
    }

    /**
     * Returns the selected patients, not the displayed list; the account holder is in it once that
     * row has been bound.
     */
    public List<Patient> getData() {
        return selected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                         int i) {
        View patientView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_patients, viewGroup, false);
        return new ViewHolder(patientView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder,
                                 int position) {
        Patient patient = data.get(position);
        viewHolder.patientName.setText(PatientHelper.getFullName(patient));
        viewHolder.patientRelationship.setText(patient.getRelationship());
        // The account holder's row shows the check mark whatever patientsChecked holds for its
        // position.
        viewHolder.selectIcon
                .setVisibility(accountHolderPatientId == patient.getId() || patientsChecked.get(position)
                        ? View.VISIBLE
                        : View.GONE);

        // Both branches skip rows whose relationship text contains "Account Holder", which is set
        // below for the account holder's row, so tapping that row never toggles it.
        viewHolder.itemView.setOnClickListener(v -> {
            if (patientsChecked.get(position) && !viewHolder.patientRelationship.getText().toString().contains("Account Holder")) {
                patientsChecked.delete(position);
                selected.remove(patient);
            } else if (!patientsChecked.get(position) && !viewHolder.patientRelationship.getText().toString().contains("Account Holder")) {
                patientsChecked.put(position, true);
                selected.add(patient);
            }
            // Rebinding the row refreshes its check mark from patientsChecked.
            notifyItemChanged(position);
            // Example: the account holder plus two ticked patients gives size 3, so the button
            // shows; unticking one leaves 2 and hides it.
            if (selected.size() < 3) {
                activity.hideFab();
            } else {
                activity.showFab();
            }

        });
        // The account holder enters the selection here, during binding; the contains check stops
        // repeated binds from adding duplicates.
        if (accountHolderPatientId == patient.getId()) {
            viewHolder.patientRelationship.setText("Account Holder");
            if (!selected.contains(patient)) {
                selected.add(patient);
            }
        }
        // A disabled item view does not fire its click listener, so these rows cannot be ticked;
        // their relationship text is replaced by the notice.
        if (patient.hasMembership()) {
            viewHolder.patientIcon.setImageResource(R.drawable.ic_membership);
            viewHolder.patientIcon.setPadding(16, 16, 16, 16);
            viewHolder.itemView.setEnabled(false);
            viewHolder.itemView.setAlpha(0.4f);
            viewHolder.patientRelationship.setText("Has already a membership!");
        } else {
            // A null relationship falls back to the person icon, as does any value other than
            // "Child" in any letter case.
            if (patient.getRelationship() != null) {
                if (patient.getRelationship().equalsIgnoreCase("Child")) {
                    viewHolder.patientIcon.setImageResource(R.drawable.ic_child_green);
                } else {
                    viewHolder.patientIcon.setImageResource(R.drawable.ic_person_green);
                }
            } else {
                viewHolder.patientIcon.setImageResource(R.drawable.ic_person_green);
            }
            // Restores the padding saved from the layout, undoing the 16 px padding that a
            // recycled membership row may still carry.
            viewHolder.patientIcon.setPadding(viewHolder.iconPaddingLeft, viewHolder.iconPaddingTop,
                    viewHolder.iconPaddingRight, viewHolder.iconPaddingBottom);
            viewHolder.itemView.setEnabled(true);
            viewHolder.itemView.setAlpha(1);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setShowDeleteButtons(boolean showDeleteButtons) {
        this.showDeleteButtons = showDeleteButtons;
    }

    /**
     * Reverses the caller's list in place before keeping it, so the last patient given is shown
     * first and the caller's list is reordered too.
     */
    public void setData(List<Patient> data) {
        Collections.reverse(data);
        this.data = data;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView patientName;
        TextView patientRelationship;
        ImageView patientIcon;
        ImageView selectIcon;
        View patientView;
        /**
         * Padding the icon had when inflated, kept so recycled rows can be reset to it.
         */
        int iconPaddingLeft;
        int iconPaddingTop;
        int iconPaddingRight;
        int iconPaddingBottom;

        ViewHolder(@NonNull View patientView) {
            super(patientView);
            patientName = patientView.findViewById(R.id.patient_name);
            patientRelationship = patientView.findViewById(R.id.patient_relationship);
            patientIcon = patientView.findViewById(R.id.patient_icon);
            iconPaddingLeft = patientIcon.getPaddingLeft();
            iconPaddingTop = patientIcon.getPaddingTop();
            iconPaddingRight = patientIcon.getPaddingRight();
            iconPaddingBottom = patientIcon.getPaddingBottom();
            selectIcon = patientView.findViewById(R.id.select_patient);
            this.patientView = patientView;
        }

    }
}
