package com.zentetix.qure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.zentetix.qure.R;

public class ConfirmAddressActivity extends AbstractConfirmAddressActivity {

    @Override
    protected void setupTheme() {
        // setTheme has to come before setContentView so the inflated views use this theme.
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_confirm_address);
    }

    /**
     * The wrapped update-patient request travels under this exact extra key, so the receiving
     * side must read the same key.
     */
    public static Intent newIntent(Context context, Parcelable updatePatientRequest) {
        Intent intent = new Intent(context, ConfirmAddressActivity.class);
        intent.putExtra(EXTRA_PARCELABLE, updatePatientRequest);
        return intent;
    }
}
