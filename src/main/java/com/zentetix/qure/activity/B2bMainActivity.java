/*
 * Company plan screen. onCreate finds the views, sets up the toolbar and opens a Realm instance
 * that stays open until onDestroy. Every onResume rebuilds the screen from the first stored
 * Company, so changes made in B2bEditActivity or elsewhere show up on return. The deal rows are
 * TextViews built in code, one per deal across all bundles.
 */
package com.zentetix.qure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zentetix.qure.R;
import com.zentetix.qure.data.model.patient.Company;
import com.zentetix.qure.data.model.patient.Deal;
import com.zentetix.qure.data.model.patient.DealTypeType;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;

/**
 * Company plan screen. It shows the stored company of the account and the deals of its bundles
 * (amount, type, what they cover and how it is delivered). The button opens B2bEditActivity to
 * send a company name to the back end.
 */
public class B2bMainActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView toolbarTitle;
    private TextView companyNameTextView;
    private TextView companyEmailTextView;
    private LinearLayout dealsContainer;
    private Button requestButton;

    /**
     * Opened in onCreate and closed in onDestroy; showCompany queries it on every resume, so it
     * must stay open in between.
     */
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b2b_main);
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        companyNameTextView = findViewById(R.id.b2b_company_name);
        companyEmailTextView = findViewById(R.id.b2b_company_email);
        dealsContainer = findViewById(R.id.b2b_deals_container);
        requestButton = findViewById(R.id.b2b_request_button);

        toolbarTitle.setText(R.string.b2b_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Taken on the main thread, where the onResume queries also run.
        realm = Realm.getDefaultInstance();

        requestButton.setOnClickListener(v ->
                startActivity(new Intent(B2bMainActivity.this, B2bEditActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume rather than only once in onCreate.
        showCompany();
    }

    private void showCompany() {
        // Cleared first so repeated resumes do not append duplicate rows.
        dealsContainer.removeAllViews();
        // Only the first stored Company is shown, even if more are stored.
        Company company = realm.where(Company.class).findFirst();
        if (company == null) {
            companyNameTextView.setText(R.string.b2b_no_company);
            companyEmailTextView.setVisibility(View.GONE);
            // With no company the container stays empty, and the no-deals line is not added.
            return;
        }
        companyNameTextView.setText(company.getName());
        companyEmailTextView.setText(company.getEmail());
        // The email line is hidden when the email is null or empty.
        companyEmailTextView.setVisibility(TextUtils.isEmpty(company.getEmail()) ? View.GONE : View.VISIBLE);

        // The name is fully qualified because android.os.Bundle is imported in this file.
        for (com.zentetix.qure.data.model.patient.Bundle bundle : company.getBundles()) {
            for (Deal deal : bundle.getDeals()) {
                // A discount amount is a percentage; a sessions amount is a number of visits.
                String covered = deal.getSubCategory() != null ? deal.getSubCategory() : deal.getTarget();
                TextView dealTextView = new TextView(this);
                // Any deal type other than discount uses the sessions string. The covered text is
                // the sub-category, or the target when there is no sub-category.
                dealTextView.setText(getString(deal.getDealType() == DealTypeType.discount
                                ? R.string.b2b_deal_discount : R.string.b2b_deal_sessions,
                        deal.getAmount(), covered, String.valueOf(deal.getDeliveryOptions())));
                dealsContainer.addView(dealTextView);
            }
        }
        // The placeholder appears only when a company exists but none of its bundles has a deal.
        if (dealsContainer.getChildCount() == 0) {
            TextView noDealsTextView = new TextView(this);
            noDealsTextView.setText(R.string.b2b_no_deals);
            dealsContainer.addView(noDealsTextView);
        }
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy so the instance opened in onCreate is released.
        realm.close();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
