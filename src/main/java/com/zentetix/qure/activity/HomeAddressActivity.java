/*
 * Shows a home address screen with an Up-enabled toolbar and a text field whose tap opens
 * HomeAddressPostcode.
 */
package com.zentetix.qure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetix.qure.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class HomeAddressActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.home_address_tiet)
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_address);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The click is bound to the text field, so tapping it starts the postcode screen.
     */
    @OnClick(R.id.home_address_tiet)
    void click() {
        startActivity(new Intent(HomeAddressActivity.this, HomeAddressPostcode.class));
    }

    /**
     * Wraps the base context so ViewPump can intercept view inflation for this activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
