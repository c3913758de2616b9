/*
 * Asks whether to protect the app with a passcode while a Lottie animation plays. A click on
 * use_passcode_yes_btn opens EnterPasscodeActivity and keeps this screen on the back stack. A
 * click on use_passcode_no_btn finishes this screen, marks the user logged in and opens
 * MainActivity. Every context this activity uses is wrapped by ViewPump in attachBaseContext.
 */
package com.zentetix.qure.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.BaseActivity;
import com.zentetix.qure.activity.EnterPasscodeActivity;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.util.QueryPreferences;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class UsePasscodeActivity extends BaseActivity {


    @BindView(R.id.use_passcode_lav)
    LottieAnimationView safeLottieAnimationView;

    @BindView(R.id.use_passcode_yes_btn)
    Button noButton;
    @BindView(R.id.use_passcode_no_btn)
    Button yesButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public static Intent newIntent(Context c) {
        return new Intent(c, UsePasscodeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_use_passcode);

        // Must follow setContentView, because the bound views and the toolbar are looked up in
        // that layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // Playback starts once the layout is bound.
        safeLottieAnimationView.playAnimation();
    }


    @OnClick(R.id.use_passcode_yes_btn)
    void yesClick() {
        // This activity is not finished, so going back from the passcode screen returns here.
        startActivity(EnterPasscodeActivity.newIntent(this, true));
    }

    @OnClick(R.id.use_passcode_no_btn)
    void noClick() {
        // finish only schedules closing; the flag is still saved and MainActivity still started
        // afterwards.
        finish();
        QueryPreferences.setPrefLoggedIn(this, true);
        startActivity(MainActivity.newIntent(this));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped before it reaches super, so all inflation in this activity
        // goes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
