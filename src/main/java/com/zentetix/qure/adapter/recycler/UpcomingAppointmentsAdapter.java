/*
 * Shows upcoming appointments as cards with a title, a practitioner line, the address, the date
 * and the status; setData replaces the list and refreshes it. The title comes from the test type
 * when it is one of four known values, and otherwise from the appointment type through
 * AppointmentHelper. Tapping a card opens AppointmentActivity with a slide transition, which needs
 * the adapter's context to be an Activity.
 */
package com.zentetix.qure.adapter.recycler;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.AppointmentActivity;
import com.zentetix.qure.data.model.patient.Appointment;
import com.zentetix.qure.helper.AppointmentHelper;
import com.zentetix.qure.helper.DateHelper;
import com.zentetix.qure.helper.PractitionerHelper;

import java.util.ArrayList;
import java.util.List;

public class UpcomingAppointmentsAdapter extends RecyclerView.Adapter<UpcomingAppointmentsAdapter.ViewHolder> {
    private Context context;
    private List<Appointment> data = new ArrayList<>();

    public UpcomingAppointmentsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_upcoming_appointments, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Appointment appointment = data.get(position);

        // The practitioner line is hidden when the type is null or empty. The test-type branches
        // below may still set its text, but they do not change its visibility.
        if (appointment.getPractitionerType() == null || appointment.getPractitionerType().isEmpty()) {
            holder.appointmentPractitionerType.setVisibility(TextView.GONE);
        } else {
            holder.appointmentPractitionerType.setVisibility(TextView.VISIBLE);
            holder.appointmentPractitionerType.setText(PractitionerHelper.getHumanReadablePractitionerType(appointment.getPractitionerType()));
        }

        // Each test-type check tests for null itself, so a null test type falls through to the
        // appointment-type title.
        if (appointment.getTestType() != null && appointment.getTestType().equals("covidAntibody")) {
            holder.appointmentTitle.setText("Antibody Test");
            // This overrides the practitioner text set above with a fixed phrase; the Covid PCR
            // branch instead shows the delivery type.
            holder.appointmentPractitionerType.setText("Practitioner home visit");
        } else if (appointment.getTestType() != null && appointment.getTestType().equals("healthcheckgold")) {
            holder.appointmentTitle.setText("Health Check Enhanced");
        } else if (appointment.getTestType() != null && appointment.getTestType().equals("healthcheckbasic")) {
            holder.appointmentTitle.setText("Health Check Essential");
        } else if (appointment.getTestType() != null && appointment.getTestType().equals("covidSwab")) {
            holder.appointmentTitle.setText("Covid-19 PCR Test");
            holder.appointmentPractitionerType.setText(AppointmentHelper.getDeliveryType(appointment.getDeliveryType()));
        } else {
            holder.appointmentTitle.setText(AppointmentHelper.getHumanReadableAppointmentType(appointment.getType()));
        }

        holder.appointmentAddr.setText(AppointmentHelper.getFormattedAddress(appointment.getAddress()));
        // A null date shows an empty string; otherwise the value is passed as a long to DateHelper
        // for formatting.
        holder.appointmentDate.setText(appointment.getDate() != null ? DateHelper.formatDateAndTime(appointment.getDate().longValue()) : "");

        String status = appointment.getStatus();
        // Capitalises only the first letter, so "confirmed" becomes "Confirmed". The status must
        // be non-null and non-empty, or substring throws.
        String statusText = status.substring(0, 1).toUpperCase() + status.substring(1);
        holder.appointmentStatus.setText(statusText);

        holder.appointmentCard.setOnClickListener(view -> {
            this.context.startActivity(AppointmentActivity.newIntent(this.context));
            ((Activity) this.context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        });
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * Stores the caller's list by reference and redraws every row.
     */
    public void setData(final List<Appointment> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView appointmentTitle;
        TextView appointmentAddr;
        TextView appointmentDate;
        CardView appointmentCard;
        TextView appointmentStatus;
        TextView appointmentPractitionerType;

        ViewHolder(View view) {
            super(view);
            // These views are looked up with findViewById, not bound, so a missing id leaves the
            // field null and the failure only shows on first use in bind.
            this.appointmentTitle = view.findViewById(R.id.appointment_title);
            this.appointmentAddr = view.findViewById(R.id.appointment_address);
            this.appointmentDate = view.findViewById(R.id.appointment_date);
            this.appointmentCard = view.findViewById(R.id.appointment_card);
            this.appointmentStatus = view.findViewById(R.id.appointment_status);
            this.appointmentPractitionerType = view.findViewById(R.id.practitioner_type);
        }
    }
}
