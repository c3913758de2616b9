/*
 * Supplies a fixed two-page fragment pager: position 1 builds an UpcomingAppointmentsFragment, and
 * position 0 or any other position builds a PastAppointmentsFragment. getItem creates a fresh
 * fragment each time the pager asks for a page.
 */
package com.zentetix.qure.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zentetix.qure.fragment.PastAppointmentsFragment;
import com.zentetix.qure.fragment.UpcomingAppointmentsFragment;

public class AppointmentsPagerAdapter extends FragmentStatePagerAdapter {

    private final FragmentManager fragmentManager;

    public AppointmentsPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new PastAppointmentsFragment();
            case 1:
                return new UpcomingAppointmentsFragment();
            default:
                return new PastAppointmentsFragment();
        }
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of distinct pages getItem can build, because the pager
        // only requests positions below this count.
        return 2;
    }
}
