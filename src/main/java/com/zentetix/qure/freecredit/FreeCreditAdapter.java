/*
 * Pages the two free-credit fragments handed in by the activity, in fixed order. It never creates
 * fragments itself, so it always shows the instances the activity also updates.
 */
package com.zentetix.qure.freecredit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class FreeCreditAdapter extends FragmentStatePagerAdapter{

    private InviteCodeFragment inviteCodeFragment;

    private UsePromoCodeFragment promoCodeFragment;

    public FreeCreditAdapter(FragmentManager fm, InviteCodeFragment inviteCodeFragment, UsePromoCodeFragment usePromoCodeFragment) {
        super(fm);
        this.inviteCodeFragment = inviteCodeFragment;
        this.promoCodeFragment = usePromoCodeFragment;
    }


    @Override
    public Fragment getItem(int position) {
        // Position 0 is the invite page, 1 the promo page, matching the tab order in the activity.
        switch (position) {
            case 0:
                return inviteCodeFragment;
            case 1:
                return promoCodeFragment;
        }

        // Only reached for positions outside 0 to 1, which getCount never allows.
        return null;
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of cases in getItem and to the tab count.
        return 2;
    }
}
