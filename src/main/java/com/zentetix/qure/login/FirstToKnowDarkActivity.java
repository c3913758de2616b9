/*
 * Dark variant of the first-to-know screen. setupTheme applies the intro theme before inflating
 * the dark layout, so the views pick up that theme's attributes. newIntent puts the postcode under
 * the parent's extra key.
 */
package com.zentetix.qure.login;

import android.content.Context;
import android.content.Intent;

import com.zentetix.qure.R;

public class FirstToKnowDarkActivity extends AbstractFirstToKnowActivity {

    @Override
    protected void setupTheme() {
        setTheme(R.style.AppThemeIntro);
        setContentView(R.layout.activity_first_to_know_dark);
    }

    public static Intent newIntent(Context packageContext, String postcode) {
        Intent intent = new Intent(packageContext, FirstToKnowDarkActivity.class);
        intent.putExtra(EXTRA_POSTCODE, postcode);
        return intent;
    }
}
