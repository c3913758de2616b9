/*
 * Collects a free-text reason and sends it, with the integer from the "value" intent extra, to
 * AppointmentHelper.rateAppointment when the floating button is tapped, then closes. The extra is
 * read once in onCreate and kept in value until the click.
 */
package com.zentetix.qure.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetix.qure.R;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.helper.AppointmentHelper;
import com.zentetix.qure.util.ServiceGenerator;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public class WhatWentWrongActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.reason)
    TextInputLayout reason;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    private QureApi qureApi;

    /**
     * Stays 0 when the launching intent has no "value" extra.
     */
    private int value = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_what_wrong);
        ButterKnife.bind(this);

        toolbarTitle.setText(R.string.what_went_wrong);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        qureApi = ServiceGenerator.createService(QureApi.class);

        // getIntExtra already falls back to 0, so the hasExtra check only skips the lookup.
        if (getIntent().hasExtra("value")) {
            value = getIntent().getIntExtra("value", 0);
        }
    }

    @OnClick(R.id.fab)
    public void onViewClicked() {

        // Reads the text of the TextInputLayout's inner EditText; the screen finishes right after
        // the call returns, without waiting for any result.
        AppointmentHelper.rateAppointment(reason.getEditText().getText().toString(), value, this);
        finish();
    }

}
