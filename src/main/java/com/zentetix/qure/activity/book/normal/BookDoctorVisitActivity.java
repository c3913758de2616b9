/*
 * Acts as the view for the in-person doctor booking screen, working with a presenter, gateway and
 * repository. onCreate builds the presenter and has it apply the visit attributes before the base
 * activity is created. It then starts loading opening times. The presenter disables the time
 * button while the load runs. On success it sets the hint and calls setNormalVisitUI, which makes
 * the arrival field open the time picker with the loaded times, then re-enables the button.
 */
package com.zentetix.qure.activity.book.normal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.AppointmentInfo;
import com.zentetix.qure.activity.BaseBookAppointmentActivity;
import com.zentetix.qure.activity.SelectPatientActivity;
import com.zentetix.qure.activity.time.TimePickActivity;
import com.zentetix.qure.data.Price;
import com.zentetix.qure.data.model.OpeningTime;
import com.zentetix.qure.data.model.patient.AppointmentType;
import com.zentetix.qure.data.model.response.OpeningTimesResponse;
import com.zentetix.qure.helper.FirebaseStorageHelper;
import com.zentetix.qure.helper.RemoteConfigHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class BookDoctorVisitActivity extends BaseBookAppointmentActivity implements BookDoctorVisitContract.View {

    private BookDoctorVisitContract.Presenter presenter;

    /**
     * Holds whatever setTomorrowTimes receives; the time picker intent builds its lists from the
     * response instead.
     */
    private ArrayList<OpeningTime> tomorrowTimes = new ArrayList<>();

    /**
     * Deliberately empty: this screen takes no action on "more info".
     */
    @Override
    protected void onMoreInfoClicked() {
    }

    /**
     * Assigned by the generated binding class and cleared again on unbind.
     */
    @BindView(R.id.hint_arrive_time)
    TextView hintArriveTimeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The attribute fields are set before super.onCreate, so they are already in place while
        // the base activity is created.
        presenter = new BookDoctorVisitPresenter(this, new BookDoctorVisitGateway(), new BookDoctorVisitRepository());
        presenter.presentNormalVisitAttributes();

        super.onCreate(savedInstanceState);

        // Runs after super.onCreate because the first callback immediately disables tvArrival, an
        // inherited view.
        presenter.startPresenting();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, BookDoctorVisitActivity.class);
    }

    @Override
    public void showPricingInfo() {
        Intent intent = new Intent(this, AppointmentInfo.class);
        intent.putExtra("type", "How much does a visit cost?");
        intent.putExtra("typePremium", "How much does a premium services cost?");
        startActivity(intent);
    }

    @Override
    public View.OnClickListener getPatientTextViewClickListener() {
        // The chosen patient returns under request code 2356.
        return (view) -> {
            Intent intent = new Intent(BookDoctorVisitActivity.this, SelectPatientActivity.class);
            startActivityForResult(intent, 2356);
        };
    }

    @Override
    public void setNormalVisitAttributes() {
        appointmentType = AppointmentType.DOCTOR;
        priceType = Price.ProductType.VISIT;
        pracType = "doctor";
        visitType = "doc";
        type = "inPerson";
    }

    @Override
    public void setPriorityVisitUI(OpeningTimesResponse response) {
        // Switches to a priority visit priced as PREMIUM; the response argument is not used and no
        // views change.
        appointmentType = AppointmentType.PRIORITY;
        priceType = Price.ProductType.PREMIUM;

        pracType = "doctor";
        visitType = "doc";
        type = "inPerson";
    }

    @Override
    public void setOpeningHintLabel(String hint) {
        // The hint argument is ignored, so the label always shows this fixed text.
        tvArrival.setText("Select appointment time");
    }

    @Override
    public void setNormalVisitUI(OpeningTimesResponse response) {
        FirebaseStorageHelper.getDoctorServiceImage((imageUrl) -> {
            Glide.with(this).load(imageUrl).into(appointmentIv);
        });
        appointmentTv.setText(R.string.doctor_appointment);
        RemoteConfigHelper.fetchConfig(() -> {
            packageTv.setText(RemoteConfigHelper.getHomeVisitDescription());
        });

        // The listener captures this response, so the picker shows the times from the latest
        // successful load.
        tvArrival.setOnClickListener(view -> {
            Intent intent = new Intent(this, TimePickActivity.class);
            intent.putExtra("ApptType", appointmentType.name());
            intent.putStringArrayListExtra("today_times_tag", createTimesList(response.getTodayOpeningTimes()));
            intent.putStringArrayListExtra("tomorrow_times_tag", createTimesList(response.getTomorrowOpeningTimes()));
            // Uses the doctor-specific closing dates, unlike the health-check screen's general
            // list.
            intent.putExtra("closing_dates_tag", (Serializable) response.getClosingDatesDoctor());
            startActivityForResult(intent, 4652);
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        });
    }

    @Override
    public void lockScheduleTimeButton() {
        // Stays disabled until the presenter sees a "success" response.
        tvArrival.setEnabled(false);
    }

    @Override
    public void unlockScheduleTimeButton() {
        tvArrival.setEnabled(true);
    }

    @Override
    public void setTomorrowTimes(ArrayList<OpeningTime> tomorrowTimes) {
        this.tomorrowTimes = tomorrowTimes;
    }
    /**
     * Maps each OpeningTime to its time string, keeping order. Example: a null list gives [""], so
     * the picker always receives a non-null list, and a list of two entries gives their two time
     * strings.
     */
    public ArrayList<String> createTimesList(ArrayList<OpeningTime> tomorrowTimes){
        ArrayList<String> timesList = new ArrayList<>();
        if(tomorrowTimes != null){
            for (OpeningTime i:
                 tomorrowTimes) {
                timesList.add(i.getTime());
            }
        } else {
            timesList.add("");
        }
        return timesList;
    }
}
