package com.zentetix.qure.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The card entry screen under the name PaymentActivity starts. All behaviour, and the binding,
 * come from AddNewCardActivity.
 */
public class EnterCardDetailsActivity extends AddNewCardActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, EnterCardDetailsActivity.class);
    }
}
