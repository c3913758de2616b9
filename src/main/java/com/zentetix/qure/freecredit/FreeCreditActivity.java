/*
 * Hosts the free-credit screen, a two-tab pager that shows the invite-code page and the promo-code
 * page, with the account balance above them. It wires the view as a presenter contract view, so
 * the presenter pushes the invite code, balance, promo results and errors back through the show
 * methods. The promo-code fragment reaches the presenter through redeemPromoCode here. The balance
 * request starts two seconds after creation and is cancelled in onDestroy.
 */
package com.zentetix.qure.freecredit;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.BaseActivity;
import com.zentetix.qure.util.QueryPreferences;
import com.google.android.material.tabs.TabLayout;

public class FreeCreditActivity extends BaseActivity implements FreeCreditContract.View,
        FreeCreditContract.PromoCodeCallback {

    /**
     * Assigned twice with the same object: by the presenter constructor through setPresenter, and
     * again from that constructor's result in onCreate.
     */
    private FreeCreditContract.Presenter presenter;

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @BindView(R.id.back_button)
    ImageView backButton;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.free_credit_pager)
    ViewPager pager;

    /**
     * Built once per onCreate around the two fragment fields, so the pager pages are the same
     * instances the show methods update.
     */
    private FreeCreditAdapter adapter;

    private InviteCodeFragment inviteCodeFragment;

    private UsePromoCodeFragment usePromoCodeFragment;

    /**
     * Created on the thread that builds the activity, so the delayed balance call runs there too.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_credit);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        toolbarTitle.setText("Free Credit");

        // After a recreation the fragment manager already holds restored fragments, so those are
        // reused rather than building new ones that the pager would never show.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InviteCodeFragment) {
                inviteCodeFragment = (InviteCodeFragment) fragment;
            } else if (fragment instanceof UsePromoCodeFragment) {
                usePromoCodeFragment = (UsePromoCodeFragment) fragment;
            }
        }
        if (inviteCodeFragment == null) {
            inviteCodeFragment = new InviteCodeFragment();
        }
        if (usePromoCodeFragment == null) {
            usePromoCodeFragment = new UsePromoCodeFragment();
        }
        // Fragment references are final here: position 0 is the invite page and 1 is the promo
        // page, matching the tab order added below.
        adapter = new FreeCreditAdapter(getSupportFragmentManager(), inviteCodeFragment, usePromoCodeFragment);
        pager.setAdapter(adapter);

        // Pager-to-tab and tab-to-pager listeners together keep swipes and tab taps in step; tabs
        // are added after this listener and before the font change walks their views.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addTab(tabLayout.newTab().setText("Invite Code"));
        tabLayout.addTab(tabLayout.newTab().setText("Use Promo Code"));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        backButton.setOnClickListener(view -> finish());

        // start reads the session and primary patient from local storage; if either is absent
        // showError runs and the activity finishes during onCreate.
        presenter = new FreeCreditPresenter(this);
        presenter.start();

        // Must follow the addTab calls, since it walks the tab views that already exist.
        changeTabsFont();

        // Fires getBalance after 2000 ms; onDestroy removes it so it never runs on a destroyed
        // activity.
        handler.postDelayed(() -> presenter.getBalance(), 2000);

    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed balance request.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void showBalance(String formattedBalance) {
        tvBalance.setText(formattedBalance);
    }

    @Override
    public void redeemPromoCode(String code) {
        presenter.redeemPromoCode(code);
    }

    @Override
    public Long getSessionId() {
        // The session id sent in the balance request comes from preferences, not from the stored
        // Session object the presenter reads.
        return QueryPreferences.getAuthSessiontoken(this);
    }

    @Override
    public void showInviteCode(String inviteCode) {
        inviteCodeFragment.setInviteCode(inviteCode);
    }

    @Override
    public void showLoadingIndicator() {
    }

    @Override
    public void showPromoCodeInvalid() {
        usePromoCodeFragment.setTilPromoCodeError("This code is not valid or has already been used.");
    }

    @Override
    public void showPromoCodeValid(int amount) {
        usePromoCodeFragment.showPromoCodeValidDialog(amount);
    }

    /**
     * Any error closes the whole screen after a short toast, including missing local data and a
     * failed balance reply.
     */
    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void setPresenter(FreeCreditPresenter presenter) {
        this.presenter = presenter;
    }

    public FreeCreditContract.Presenter getPresenter() {
        return presenter;
    }

    // Applies the custom font to the title text of every tab
    private void changeTabsFont() {
        Typeface typeface = Typeface.createFromAsset(getAssets(),  "fonts/Avenir-Black.ttf");
        // TabLayout's first child is the strip holding one view per tab; each tab view's TextView
        // children get the typeface.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);

        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup tabViewChild = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = tabViewChild.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild2 = tabViewChild.getChildAt(i);
                if (tabViewChild2 instanceof TextView) {
                    ((TextView) tabViewChild2).setTypeface(typeface, Typeface.NORMAL);
                }
            }
        }
    }
}
