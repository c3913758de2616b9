/*
 * Binds past appointments to rows showing a title, a practitioner or delivery line, address,
 * status, date and price. Tapping a row opens a details screen. The title comes from the test type
 * when it is one of four known values, and otherwise from the appointment type via
 * AppointmentHelper. Covid swab appointments open ResultDetailsActivity and all others open
 * AppointmentDetailsActivity, each receiving the appointment id. setData replaces the list by
 * reference and redraws every row.
 */
package com.zentetix.qure.adapter.recycler;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.AppointmentDetailsActivity;
import com.zentetix.qure.activity.resultDetails.ResultDetailsActivity;
import com.zentetix.qure.data.model.patient.Appointment;
import com.zentetix.qure.helper.AppointmentHelper;
import com.zentetix.qure.helper.DateHelper;
import com.zentetix.qure.helper.PractitionerHelper;

import java.util.ArrayList;
import java.util.List;

public class PastAppointmentsAdapter extends RecyclerView.Adapter<PastAppointmentsAdapter.ViewHolder> {

    private List<Appointment> data = new ArrayList<>();
    private Context context;

    public PastAppointmentsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_past_appointments, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int adapterPosition) {
        Appointment appointmentItem = data.get(adapterPosition);

        // The practitioner type line is hidden when there is no type, and shown again on a recycled row.
        if (appointmentItem.getPractitionerType() != null && !appointmentItem.getPractitionerType().isEmpty()) {
            holder.appointmentPractitionerType.setVisibility(View.VISIBLE);
            holder.appointmentPractitionerType.setText(PractitionerHelper.getHumanReadablePractitionerType(appointmentItem.getPractitionerType()));
        } else {
            holder.appointmentPractitionerType.setVisibility(View.GONE);
        }
        // Test types are matched case-sensitively. The antibody and swab branches overwrite the
        // practitioner line's text after its visibility was chosen above, so that text stays
        // hidden when there is no practitioner type.
        if (appointmentItem.getTestType() != null && appointmentItem.getTestType().equals("covidAntibody")) {
            holder.appointmentTitle.setText("Antibody Test");
            holder.appointmentPractitionerType.setText("Practitioner home visit");
        }   else if (appointmentItem.getTestType() != null && appointmentItem.getTestType().equals("healthcheckgold")) {
            holder.appointmentTitle.setText("Health Check Enhanced");
        }   else if (appointmentItem.getTestType() != null && appointmentItem.getTestType().equals("healthcheckbasic")) {
            holder.appointmentTitle.setText("Health Check Essential");
        }   else if (appointmentItem.getTestType() != null && appointmentItem.getTestType().equals("covidSwab")) {
            holder.appointmentTitle.setText("Covid-19 PCR Test");
            // For swab tests, the practitioner line shows the delivery type as text from
            // AppointmentHelper.
            holder.appointmentPractitionerType.setText(AppointmentHelper.getDeliveryType(appointmentItem.getDeliveryType()));
        } else {
            holder.appointmentTitle.setText(AppointmentHelper.getHumanReadableAppointmentType(appointmentItem.getType()));
        }
        holder.appointmentAddr.setText(AppointmentHelper.getFormattedAddress(appointmentItem.getAddress()));
        String statusStr = appointmentItem.getStatus();
        // Capitalises the first letter, so "completed" becomes "Completed". The status must be
        // non-null and at least one character long, or this line throws.
        String statusText = statusStr.substring(0, 1).toUpperCase() + statusStr.substring(1);
        holder.appointmentStatus.setText(statusText);

        // A missing date shows empty text, which also clears any date left on a recycled row.
        String dateStr = "";

        if (appointmentItem.getDate() != null) {
            dateStr = DateHelper.formatDateAndTime(appointmentItem.getDate());
        }
        holder.appointmentDate.setText(dateStr);

        // Cleared first so a recycled row never keeps an earlier price when this appointment has
        // no cost or a cost under 100.
        holder.appointmentPrice.setText("");
        if (appointmentItem.getTotalCost() != null) {
            // Integer division drops the remainder: 1999 becomes 19 and shows "£19". Totals below
            // 100 give 0 and leave the price text empty.
            Long price = appointmentItem.getTotalCost()/100;
            String priceStr = "";
            if(price>0) {
                priceStr = "£" + price.toString();
                holder.appointmentPrice.setText(priceStr);
            }
        }

        holder.appointment.setOnClickListener(v -> {

            Intent intent;
            // Uses the same covidSwab test as the title above. The id goes under the
            // "appointmentId" extra.
            if (appointmentItem.getTestType() != null && appointmentItem.getTestType().equals("covidSwab")) {
                intent = new Intent(context, ResultDetailsActivity.class);
            } else {
                intent = new Intent(context, AppointmentDetailsActivity.class);
            }
            intent.putExtra("appointmentId", appointmentItem.getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Keeps the caller's list itself, so later edits to it appear only after another notify.
     */
    public void setData(List<Appointment> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's text views and the ConstraintLayout that carries the tap listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView appointmentTitle;
        TextView appointmentAddr;
        TextView appointmentDate;
        TextView appointmentStatus;
        TextView appointmentPrice;
        ConstraintLayout appointment;
        TextView appointmentPractitionerType;

        ViewHolder(View itemView) {
            super(itemView);
            appointmentTitle = (TextView) itemView.findViewById(R.id.appointment_title);
            appointmentAddr = (TextView) itemView.findViewById(R.id.appointment_address);
            appointmentDate = (TextView) itemView.findViewById(R.id.appointment_date);
            appointmentStatus = (TextView) itemView.findViewById(R.id.appointment_status);
            appointmentPrice = (TextView) itemView.findViewById(R.id.appointment_price);
            appointment = (ConstraintLayout) itemView.findViewById(R.id.appointment);
            appointmentPractitionerType = (TextView) itemView.findViewById(R.id.practitioner_type);
        }
    }
}
