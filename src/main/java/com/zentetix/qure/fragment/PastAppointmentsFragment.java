/*
 * Lists past appointments. loadAppointments asks the host AppointmentsActivity to fetch them. Each
 * Realm change queries appointments that have a type and whose status is none of the four active
 * states ("scheduled", "requested", "arrived", "inProgress"), then shows them newest first or
 * shows the empty state.
 */
package com.zentetix.qure.fragment;

import android.view.View;
import android.widget.Toast;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.AppointmentsActivity;
import com.zentetix.qure.adapter.recycler.PastAppointmentsAdapter;
import com.zentetix.qure.data.model.patient.Appointment;
import com.zentetix.qure.util.ErrorUtil;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;

public class PastAppointmentsFragment extends BaseAppointmentsFragment {

    private PastAppointmentsAdapter adapter;

    @Override
    void initRecyclerViewAdapter() {
        adapter = new PastAppointmentsAdapter(getActivity());
        appointmentsRecyclerView.setAdapter(adapter);
    }

    @Override
    void loadAppointments() {
        ((AppointmentsActivity) getActivity()).loadPastAppointments();
    }

    @Override
    void onRealmChange(Realm realm) {
        // The query sorts ascending by date, and the reverse below turns this into newest first;
        // for example, dates 1, 2, 3 are shown as 3, 2, 1.
        final RealmResults<Appointment> results = realm.where(Appointment.class)
                .notEqualTo("status", "scheduled")
                .notEqualTo("status", "requested")
                .notEqualTo("status", "arrived")
                .notEqualTo("status", "inProgress")
                .isNotNull("type")
                .sort("date")
                .findAll();

        // The results are copied into a plain list so they can be reversed without touching the
        // live Realm results.
        final ArrayList<Appointment> items = new ArrayList<>(results);
        Collections.reverse(items);

        // results and items hold the same entries, so checking either one gives the same answer.
        if (results.isEmpty()) {
            appointmentsRecyclerView.setVisibility(View.GONE);
            lottieAnimationView.setVisibility(View.VISIBLE);
            noAppointmentsTv.setVisibility(View.VISIBLE);
            noAppointmentsTv.setText(R.string.no_past_appointments);
            swipeRefreshAppointments.setRefreshing(false);
        } else {
            // If setData throws, the host activity is finished and a generic failure toast is
            // shown.
            try {
                adapter.setData(items);
                appointmentsRecyclerView.setVisibility(View.VISIBLE);
                lottieAnimationView.setVisibility(View.GONE);
                swipeRefreshAppointments.setRefreshing(false);
                noAppointmentsTv.setVisibility(View.GONE);

            } catch (Exception e) {
                if (getActivity() != null) {
                    getActivity().finish();
                    Toast.makeText(getContext(), ErrorUtil.getDefaultErrorFailureMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

}
