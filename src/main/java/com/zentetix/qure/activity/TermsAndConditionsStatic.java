/*
 * Shows the terms-and-conditions layout as a read-only page with an up arrow, keeping its
 * notify-me button hidden.
 */
package com.zentetix.qure.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetix.qure.R;

public class TermsAndConditionsStatic extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.terms_and_conditions_notify_me_btn)
    AppCompatButton termsAndConditionsNotifyMeBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);
        ButterKnife.bind(this);

        toolbarTitle.setText(R.string.terms_and_conditions_title);

        // The toolbar's own title is turned off because toolbarTitle shows the text.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Hidden so the page only displays the terms, with no action to take.
        termsAndConditionsNotifyMeBtn.setVisibility(View.GONE);

    }
}
