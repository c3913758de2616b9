/*
 * Displays one membership from the intent: status, start and renewal dates, a fixed appointments
 * line, a patients string, and a description chosen by plan type. The subscription arrives wrapped
 * by Parceler under the subscription extra, and patients arrives as a plain string; onCreate reads
 * each once.
 */
package com.zentetix.qure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetix.qure.R;
import com.zentetix.qure.data.model.patient.Subscription;
import com.zentetix.qure.helper.DateHelper;

import java.util.Calendar;

import org.parceler.Parcels;

public class SubscriptionDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.subscription_status)
    TextView status;
    @BindView(R.id.subscription_time_began)
    TextView startTime;
    @BindView(R.id.subscription_time_end)
    TextView endTime;
    @BindView(R.id.subscription_available_appointments)
    TextView appointmentsLeft;

    @BindView(R.id.patients)
    TextView patientsList;

    @BindView(R.id.subscription_description)
    TextView description;

    String patients;
    Subscription subscription;

    /**
     * The returned intent has no extras; callers must add subscription and patients, since
     * onCreate reads both.
     */
    public static Intent newIntent(Context packageContext) {
        Intent intent = new Intent(packageContext, SubscriptionDetailsActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_details);
        ButterKnife.bind(this);
        patients = getIntent().getStringExtra("patients");
        subscription = Parcels.unwrap(getIntent().getParcelableExtra("subscription"));
        // The up arrow is shown and the default title hidden; the toolbar_title view shows
        // Membership instead.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarTitle.setText("Membership");

        status.setText("Status : " + subscription.getStatus());
        // Both dates are millisecond timestamps turned into text by getDate.
        startTime.setText("Membership began on " + getDate(subscription.getStartDate()));
        endTime.setText("Membership renewal on " + getDate(subscription.getEndDate()));

        appointmentsLeft.setText("Unlimited appointments*");
        patientsList.setText(patients);



        // update description based on plan.
        int index = -1;
        // The type string is mapped to an index from 0 to 3. Any other value keeps -1, matches no
        // case below, and leaves the description as the layout set it.
        switch(subscription.getType()){
            case "standardMonthly":
                index =0;
                break;
            case "standardYearly":
                index =1;
                break;
            case "familyMonthly":
                index = 2;
                break;
            case "familyYearly":
                index = 3;
                break;
        }
        switch (index){

            case 0:
                description.setText(getString(R.string.standard_monthly_description));
                break;
            case 1:
                description.setText(getString(R.string.standard_yearly_description));
                break;
            case 2:
                description.setText(getString(R.string.family_monthly_description));
                break;
            case 3:
                description.setText(getString(R.string.family_yearly_description));
                break;
        }
    }
    /**
     * Sets the millisecond timestamp on a calendar from DateHelper and formats that calendar's
     * fields as day, month and four-digit year joined by dashes.
     */
    private String getDate(Long time) {
        Calendar cal = DateHelper.getCalendar();
        cal.setTimeInMillis(time);
        return DateFormat.format("dd-MM-yyyy", cal).toString();
    }
}
