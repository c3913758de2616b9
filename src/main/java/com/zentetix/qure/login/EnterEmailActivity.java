/*
 * Email entry step that uses the intro theme and its own layout; everything else it does comes
 * from AbstractEnterEmailActivity.
 */
package com.zentetix.qure.login;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.zentetix.qure.R;

public class EnterEmailActivity extends AbstractEnterEmailActivity {

    @Override
    protected void setupTheme() {
        // The theme is set before setContentView so the layout inflates with the intro theme's
        // attributes.
        setTheme(R.style.AppThemeIntro);
        setContentView(R.layout.activity_enter_email);
    }

    /**
     * The request travels under EXTRA_PARCELABLE, which AbstractEnterEmailActivity unwraps.
     */
    public static Intent newIntent(Context context, Parcelable parcel) {
        Intent intent = new Intent(context, EnterEmailActivity.class);
        intent.putExtra(EXTRA_PARCELABLE, parcel);
        return intent;
    }
}
