/*
 * Shared base for appointment list screens. It inflates a list layout with an information banner,
 * a pull-to-refresh control and empty-state views, then subscribes to the default Realm so that
 * each change runs the subclass's onRealmChange before showing the list. onCreateView runs in a
 * fixed order: it creates the adapter, wires the banner, registers the listener and only then
 * calls loadAppointments. onDestroyView undoes the Realm setup. A pull-to-refresh asks the host
 * AppointmentsActivity to reload, and stopLoading lets outside code end the spinner.
 */
package com.zentetix.qure.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.AppointmentsActivity;
import com.zentetix.qure.ui.InformationBanner;

import io.realm.Realm;
import io.realm.RealmChangeListener;

public abstract class BaseAppointmentsFragment extends Fragment {


    protected InformationBanner informationBanner;
    protected RecyclerView appointmentsRecyclerView;
    protected SwipeRefreshLayout swipeRefreshAppointments;
    protected LottieAnimationView lottieAnimationView;
    protected TextView noAppointmentsTv;

    private Realm realm;
    private RealmChangeListener<Realm> realmChangeListener;

    public BaseAppointmentsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_appointments, container, false);

        informationBanner = rootView.findViewById(R.id.information_banner);
        appointmentsRecyclerView = rootView.findViewById(R.id.rv_appointments);
        appointmentsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        lottieAnimationView = rootView.findViewById(R.id.no_appointments_animation_view);
        noAppointmentsTv = rootView.findViewById(R.id.no_appointments_tv);

        swipeRefreshAppointments = rootView.findViewById(R.id.swipe_refresh_appointments);
        // The cast requires the host to be an AppointmentsActivity; any other host throws
        // ClassCastException when the user pulls to refresh.
        swipeRefreshAppointments.setOnRefreshListener(() -> ((AppointmentsActivity) getActivity()).reloadAppointments());

        // The adapter is created before the Realm listener is added, because subclasses call
        // adapter.setData from onRealmChange.
        initRecyclerViewAdapter();

        setInformationBanner();

        // Each onCreateView opens its own Realm instance, and the matching onDestroyView closes
        // it, so the two calls must stay paired.
        realm = Realm.getDefaultInstance();
        // This runs for every committed change to the Realm. The subclass updates the list and
        // empty-state views first, then showAppointments makes the list visible.
        realmChangeListener = (realm) -> {
            onRealmChange(realm);
            showAppointments();
        };
        realm.addChangeListener(realmChangeListener);

        // Loading happens after registration, so any writes the load causes reach onRealmChange.
        loadAppointments();

        ViewCompat.setTransitionName(rootView, "no_appointments_transition");

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed before the instance is closed, so no callback runs against a
        // closed Realm.
        realm.removeChangeListener(realmChangeListener);
        realm.close();
    }

    /**
     * These hooks are package-private and abstract, so subclasses must live in this package.
     */
    abstract void loadAppointments();

    abstract void onRealmChange(Realm realm);

    abstract void initRecyclerViewAdapter();

    private void setInformationBanner() {
        // The banner button opens a fixed web page through an ACTION_VIEW intent, which is handled
        // outside the app.
        informationBanner.setBannerButton(() -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://patients.portal.example/history"));
            startActivity(i);
        });
    }


    private void showAppointments() {
        appointmentsRecyclerView.setVisibility(View.VISIBLE);
    }


    /**
     * Public so the host activity can end the refresh spinner when a reload finishes.
     */
    public void stopLoading() {
        swipeRefreshAppointments.setRefreshing(false);
    }

}
