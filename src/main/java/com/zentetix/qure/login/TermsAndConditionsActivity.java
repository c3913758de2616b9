/*
 * Terms screen shown in the default app theme with a standard progress dialog. It also offers two
 * Intent factories: one attaches a Parcelable under EXTRA_PARCELABLE, the other a string under the
 * key from.
 */
package com.zentetix.qure.login;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.zentetix.qure.R;
import com.zentetix.qure.util.UiUtil;

public class TermsAndConditionsActivity extends AbstractTermsAndConditionsActivity {
    @Override
    protected void setupTheme() {
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_terms_and_conditions);

        // The dialog is stored in the inherited progressDialog field.
        progressDialog = UiUtil.createProgressDialog(this);
    }

    public static Intent newIntent(Context c, Parcelable parcelable) {
        Intent i = new Intent(c, TermsAndConditionsLoginActivity.class);
        i.putExtra(EXTRA_PARCELABLE, parcelable);
        return i;
    }

    public static Intent newIntent(Context c, String from) {
        // The caller's label goes under the plain key from, not under EXTRA_PARCELABLE.
        Intent i = new Intent(c, TermsAndConditionsLoginActivity.class);
        i.putExtra("from", from);
        return i;
    }

}
