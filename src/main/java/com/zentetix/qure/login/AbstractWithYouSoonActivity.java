/*
 * Base screen with a toolbar, a notify-me button and a link text, whose look is supplied by
 * subclasses through setupTheme. onCreate calls setupTheme, binds the views, then turns the
 * toolbar into the action bar with an up arrow and no title. The notify-me button opens a
 * first-to-know screen and passes on the postcode extra this screen was started with. The link
 * text hands a web page to whatever app can view it.
 */
package com.zentetix.qure.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.BaseActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

abstract public class AbstractWithYouSoonActivity extends BaseActivity {

    /**
     * Intent extra key read by notifyMeClick. If the starter did not put a postcode under it,
     * getStringExtra yields null and that null is passed on.
     */
    protected static final String EXTRA_POSTCODE = "com.zentetix.qure.activity.POSTCODE";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.with_you_soon_link_tv)
    TextView withYouSoonLinkTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before binding, so whatever the subclass sets up is in
        // place when ButterKnife.bind looks up the required views. The binding throws if any of
        // them is missing.
        setupTheme();
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.with_you_soon_notify_me_btn)
    void notifyMeClick(){
        // Only WithYouSoonActivity itself leads to FirstToKnowActivity; every other subclass leads
        // to FirstToKnowDarkActivity.
        if(this instanceof WithYouSoonActivity){
            startActivity(FirstToKnowActivity.newIntent(this, getIntent().getStringExtra(EXTRA_POSTCODE)));
        }else{
            startActivity(FirstToKnowDarkActivity.newIntent(this, getIntent().getStringExtra(EXTRA_POSTCODE)));
        }
    }

    protected abstract void setupTheme();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        // Returns true for every item, so no item is passed further along. Only home does
        // anything, by going back.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick(R.id.with_you_soon_link_tv)
    public void onViewClicked() {
        // ACTION_VIEW with a page address lets the system choose an app to open it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://app.example/how-it-works#unique-identifier"));
        startActivity(intent);
    }
}
