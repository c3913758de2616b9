/*
 * Supplies the AppThemeIntro style and activity_with_you_soon_dark layout to
 * AbstractWithYouSoonActivity, and builds an explicit intent for this screen.
 */
package com.zentetix.qure.login;

import android.content.Context;
import android.content.Intent;

import com.zentetix.qure.R;

public class WithYouSoonDarkActivity extends AbstractWithYouSoonActivity {

    @Override
    protected void setupTheme() {
        setTheme(R.style.AppThemeIntro);
        setContentView(R.layout.activity_with_you_soon_dark);
    }

    public static Intent newIntent(Context packageContext, String postcode) {
        Intent intent = new Intent(packageContext, WithYouSoonDarkActivity.class);
        // The postcode is stored under the inherited EXTRA_POSTCODE key, passed through as given.
        intent.putExtra(EXTRA_POSTCODE, postcode);
        return intent;
    }
}
