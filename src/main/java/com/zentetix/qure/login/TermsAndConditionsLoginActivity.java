/*
 * Shows the terms screen during sign-up. Accepting shows a progress dialog and passes the
 * inherited token and patient to the presenter's addUser. On success the user is marked logged in,
 * the presenter receives the stored token and the returned session, and MainActivity is launched.
 * On error the dialog is hidden and a message for the error code is shown. The activity also
 * supplies the presenter with the stored auth session token and the device's ANDROID_ID.
 */
package com.zentetix.qure.login;

import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.interactor.TermsAndConditionsActivityInteractor;
import com.zentetix.qure.presenter.TermsAndConditionsActivityPresenter;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.UiUtil;
import com.zentetix.qure.view.TermsAndConditionsView;

public class TermsAndConditionsLoginActivity extends BaseLoginActivity implements TermsAndConditionsView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.terms_and_conditions_notify_me_btn)
    Button acceptButton;
    @BindView(R.id.rootLayout)
    ConstraintLayout root;

    private TermsAndConditionsActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout uses it, and bind comes
        // after the layout exists.
        setTheme(R.style.AppThemeIntro);
        setContentView(R.layout.activity_terms_and_conditions_dark);
        ButterKnife.bind(this);

        // Stored in the inherited field and also passed to setProgressDialog below.
        progressDialog = UiUtil.createOnBoardingProgressDialog(this);


        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The up arrow is handled in onOptionsItemSelected, where it acts as back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText(R.string.terms_and_conditions_title);

        presenter = new TermsAndConditionsActivityPresenter(new TermsAndConditionsActivityInteractor(), this);
        setPresenter(presenter);
        setProgressDialog(progressDialog);
    }

    @OnClick(R.id.terms_and_conditions_notify_me_btn)
    void onButtonClicked() {
        showProgressDialog();
        // token and getPatient come from the base class.
        presenter.addUser(token, getPatient());
    }

    @Override
    public void onCallSucceded(Session session) {
        QueryPreferences.setPrefLoggedIn(this, true);
        // finishAffinity only schedules the finish; the rest of this method still runs, so the
        // token is stored and MainActivity is launched afterwards.
        finishAffinity();

        presenter.setToken(QueryPreferences.getToken(this), session);
        hideProgressDialog();
        launchActivity(MainActivity.class, null);
    }

    @Override
    public void onCallError(long errorCode) {
        hideProgressDialog();
        // ErrorUtil maps the numeric error code to the text that is shown.
        showErrorDialog(ErrorUtil.getErrorMessageByCode(errorCode));
    }

    @Override
    public long getAuthSessionToken() {
        return QueryPreferences.getAuthSessiontoken(this);
    }

    @Override
    public String getDeviceId_2() {
        // Reads ANDROID_ID from the secure settings through the content resolver.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves exactly like the system back button.
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSuccess() {

    }
}
