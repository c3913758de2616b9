/*
 * Shows a searching animation for three seconds, then brings MainActivity forward with Booking set
 * and the intent's appointment id, or 0 if none was given.
 */
package com.zentetix.qure.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.main.MainActivity;

public class SearchingAnimationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searching_animation);
        ButterKnife.bind(this);
        Long appointmentId = getIntent().getLongExtra("appointmentId", 0);
        findViewById(android.R.id.content).postDelayed(() -> {
            Intent mainActivityIntent = new Intent(SearchingAnimationActivity.this, MainActivity.class);
            mainActivityIntent.putExtra("Booking", true);
            mainActivityIntent.putExtra("appointmentId", appointmentId);
            // Reorder-to-front reuses an existing MainActivity in the task instead of creating
            // another.
            mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(mainActivityIntent);
        }, 3000);
    }
}
