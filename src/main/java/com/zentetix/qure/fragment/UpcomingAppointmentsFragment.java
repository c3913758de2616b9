/*
 * Lists upcoming appointments. Data arrives only through Realm changes, since loadAppointments
 * does nothing. Each change queries appointments with a type, a status other than "cancelled" or
 * "finished", and one row per id, sorts them newest date first, shows them or the empty state, and
 * then stops the refresh spinner.
 */
package com.zentetix.qure.fragment;

import android.view.View;

import com.zentetix.qure.R;
import com.zentetix.qure.adapter.recycler.UpcomingAppointmentsAdapter;
import com.zentetix.qure.data.model.patient.Appointment;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class UpcomingAppointmentsFragment extends BaseAppointmentsFragment {

    private UpcomingAppointmentsAdapter adapter;

    @Override
    void initRecyclerViewAdapter() {
        adapter = new UpcomingAppointmentsAdapter(getActivity());
        appointmentsRecyclerView.setAdapter(adapter);
    }

    @Override
    void onRealmChange(Realm realm) {
        // distinct("id") keeps one row per appointment id before sorting. The live results are
        // passed straight to the adapter.
        final RealmResults<Appointment> results = realm.where(Appointment.class)
                .notEqualTo("status", "cancelled")
                .notEqualTo("status", "finished")
                .isNotNull("type").distinct("id").findAll()
                .sort("date", Sort.DESCENDING);


        // Unlike the past list, the spinner is stopped after the if/else, so it stops in both
        // cases.
        if (results.isEmpty()) {
            appointmentsRecyclerView.setVisibility(View.GONE);
            lottieAnimationView.setVisibility(View.VISIBLE);
            noAppointmentsTv.setVisibility(View.VISIBLE);
            noAppointmentsTv.setText(R.string.no_upcoming_appointments);
        } else {
            adapter.setData(results);
            appointmentsRecyclerView.setVisibility(View.VISIBLE);
            lottieAnimationView.setVisibility(View.GONE);
            noAppointmentsTv.setVisibility(View.GONE);
        }

        // Stop the loading animation
        swipeRefreshAppointments.setRefreshing(false);

    }

    /**
     * The base class calls this once during onCreateView and never calls onRealmChange directly,
     * so this list fills only when a Realm change is delivered.
     */
    @Override
    void loadAppointments() {
        // Not used
    }


}
