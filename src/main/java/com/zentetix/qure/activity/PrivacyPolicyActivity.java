/*
 * Shows the privacy policy layout with a custom toolbar, whose TextView holds the title and whose
 * built-in title is hidden.
 */
package com.zentetix.qure.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetix.qure.R;

public class PrivacyPolicyActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.privacy_policy);
        ButterKnife.bind(this);

        // The title is set on the custom TextView; setDisplayShowTitleEnabled(false) below stops
        // the action bar drawing a second one.
        toolbarTitle.setText(R.string.privacy_policy);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
