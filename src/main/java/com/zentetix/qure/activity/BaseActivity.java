package com.zentetix.qure.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.zentetix.qure.QureApp;
import com.zentetix.qure.helper.AccountHelper;
import com.zentetix.qure.login.OnBoardingActivity;
import com.zentetix.qure.util.QueryPreferences;

/**
 * Base of the app's screens. On resume after the app was in the background (or after the passcode
 * screen was left with Back), a logged-in user with a passcode gets the passcode check first.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        QureApp qureApp = (QureApp) getApplication();
        if ((qureApp.wasInBackground || QueryPreferences.getPasscodeState(this))
                && !(this instanceof EnterPasscodeActivity)
                && QueryPreferences.isPrefLoggedIn(this)
                && !TextUtils.isEmpty(QueryPreferences.getPasscode(this))) {
            startActivity(EnterPasscodeActivity.newIntent(this, false));
        }
        qureApp.stopActivityTransitionTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((QureApp) getApplication()).startActivityTransitionTimer();
    }

    /**
     * The toolbar's up arrow acts as Back on every screen that does not handle it itself.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Used when the server rejects the session (error 100027): signs out on this device and starts
     * again at onboarding as the only screen.
     */
    public void baseLogout() {
        AccountHelper.logout(this);
        Intent intent = OnBoardingActivity.newIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
