/*
 * Supplies the AppTheme style and activity_with_you_soon layout to AbstractWithYouSoonActivity,
 * and builds an explicit intent for this screen.
 */
package com.zentetix.qure.login;

import android.content.Context;
import android.content.Intent;

import com.zentetix.qure.R;

public class WithYouSoonActivity extends AbstractWithYouSoonActivity {

    @Override
    protected void setupTheme() {
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_with_you_soon);
    }

    public static Intent newIntent(Context packageContext, String postcode) {
        Intent intent = new Intent(packageContext, WithYouSoonActivity.class);
        // The postcode is stored under the inherited EXTRA_POSTCODE key.
        intent.putExtra(EXTRA_POSTCODE, postcode);
        return intent;
    }
}
