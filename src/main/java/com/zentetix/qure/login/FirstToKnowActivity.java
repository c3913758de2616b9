/*
 * Makes the first-to-know screen concrete: it sets AbstractFirstToKnowActivity's theme and layout,
 * and newIntent puts the postcode under EXTRA_POSTCODE.
 */
package com.zentetix.qure.login;

import android.content.Context;
import android.content.Intent;

import com.zentetix.qure.R;

public class FirstToKnowActivity extends AbstractFirstToKnowActivity {

    @Override
    protected void setupTheme() {
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_first_to_know);
    }

    public static Intent newIntent(Context context, String postcode) {
        Intent intent = new Intent(context, FirstToKnowActivity.class);
        intent.putExtra(EXTRA_POSTCODE, postcode);
        return intent;
    }
}
