/*
 * Shows a help screen with an Up-enabled toolbar, link labels and the app's version name, and
 * opens the terms, privacy or FAQ screen for whichever label is tapped.
 */
package com.zentetix.qure.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.faq.FAQsActivity;

public class HelpAndSupportActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.terms_and_conditions)
    TextView termsAndConditions;
    @BindView(R.id.privacy_policy)
    TextView privacyPolicy;
    @BindView(R.id.faqs)
    TextView faqs;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_and_support);
        ButterKnife.bind(this);

        toolbarTitle.setText(R.string.help_and_support);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        termsAndConditions.setText(R.string.terms_and_conditions);
        privacyPolicy.setText(R.string.privacy_policy);
        faqs.setText(R.string.faqs);

        // The version name comes from the package manager for this app's own package, prefixed
        // with "v". If the lookup fails, the stack trace is printed and the version text keeps its
        // layout value.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version.setText("v" + pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared handler for two labels, dispatched on the clicked view's id; any other id does
     * nothing.
     */
    @OnClick({R.id.terms_and_conditions, R.id.privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.terms_and_conditions:
                startActivity(new Intent(HelpAndSupportActivity.this,
                        TermsAndConditionsStatic.class));
                break;

            case R.id.privacy_policy:
                startActivity(new Intent(HelpAndSupportActivity.this,
                        PrivacyPolicyActivity.class));
                break;
        }
    }

    /**
     * Overload without a parameter; the binding class calls this one for the FAQ label.
     */
    @OnClick(R.id.faqs)
    public void onViewClicked() {
        startActivity(new Intent(HelpAndSupportActivity.this, FAQsActivity.class));
    }
}
