/*
 * Drives the phone-consultation booking screen: it fixes the booking attributes to phone values,
 * has the presenter fetch opening times, and then fills the screen from the response. onCreate
 * sets the attributes before super.onCreate and starts the fetch after it. The presenter calls
 * back into lockScheduleTimeButton, setOpeningHintLabel, setPhoneUI and unlockScheduleTimeButton.
 * setPhoneUI wires the arrival-time view to open a time picker with today's and tomorrow's times
 * as string lists. Patient and time choices return through activity results under request codes
 * 2356 and 4652.
 */
package com.zentetix.qure.activity.book.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.BaseBookAppointmentActivity;
import com.zentetix.qure.activity.PhoneConsultationPricingActivity;
import com.zentetix.qure.activity.SelectPatientActivity;
import com.zentetix.qure.activity.time.TimePickActivity;
import com.zentetix.qure.data.Price;
import com.zentetix.qure.data.model.OpeningTime;
import com.zentetix.qure.data.model.patient.AppointmentType;
import com.zentetix.qure.data.model.response.OpeningTimesResponse;
import com.zentetix.qure.helper.DateHelper;
import com.zentetix.qure.helper.FirebaseStorageHelper;
import com.zentetix.qure.helper.RemoteConfigHelper;
import com.zentetix.qure.util.QueryPreferences;

import java.util.ArrayList;

/**
 * Acts as the contract's View and extends the shared booking screen, whose fields (tvArrival,
 * price, bookingTime, appointmentType and others) it sets directly.
 */
public class BookPhoneConsultationActivity extends BaseBookAppointmentActivity implements BookPhoneConsultationContract.View {
    /**
     * Created in onCreate and not reassigned; the presenter holds this activity as its view.
     */
    private BookPhoneConsultationContract.Presenter presenter;

    /**
     * Filled by the companion binding class from R.id.hint_arrive_time; nothing in this class
     * reads or writes it.
     */
    @BindView(R.id.hint_arrive_time)
    TextView hintArriveTimeTv;

    public static Intent newIntent(Context context) {
        return new Intent(context, BookPhoneConsultationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter must exist before either presenter call below, so it is built first with a
        // fresh gateway.
        presenter = new BookPhoneConsultationPresenter(this, new BookPhoneConsultationGateway());
        // Sets pracType, priceType, appointmentType, visitType and type to phone values before
        // super.onCreate runs, so they are already in place during the base class's setup.
        presenter.presentPhoneAttributes();
        super.onCreate(savedInstanceState);
        // Starts the opening-times request only after super.onCreate has returned; its callbacks
        // touch tvArrival, appointmentIv and other inherited views.
        presenter.startPresenting();
    }

    @Override
    protected void onMoreInfoClicked() {
        //No Op
    }

    @Override
    public void showPricingInfo() {
        // Unlike the physio screen, pricing details open a dedicated phone-pricing activity with
        // no extras.
        startActivity(new Intent(this, PhoneConsultationPricingActivity.class));
    }

    @Override
    protected void setNormalVisitAttributes() {
        // Assigns exactly the same five values as setPhoneAttributes, so either path leaves the
        // screen in the same phone state.
        pracType = "doctor";
        priceType = Price.ProductType.PHONE;
        appointmentType = AppointmentType.PHONE;
        visitType = "phone";
        type = "phone";
    }

    @Override
    public View.OnClickListener getPatientTextViewClickListener() {
        return v -> {
            Intent intent = new Intent(this, SelectPatientActivity.class);

            // The chosen patient comes back through onActivityResult under request code 2356.
            startActivityForResult(intent, 2356);
        };
    }

    @Override
    public void setPhoneUI(OpeningTimesResponse openingTimesResponse) {
        // The image URL arrives asynchronously, and Glide loads it into appointmentIv once the
        // callback fires.
        FirebaseStorageHelper.getPhoneServiceImage(s -> Glide.with(this).load(s).into(appointmentIv));
        // The booking time is the current moment, taken from DateHelper rather than from the
        // opening-times response.
        bookingTime = DateHelper.getCalendar();
        // Phone consultations need no address, so the address row, its arrow and the separator
        // below it are hidden.
        addressTextView.setVisibility(View.GONE);
        addressArrow.setVisibility(View.GONE);
        homeVisitSeparatorView3.setVisibility(View.GONE);
        // The package description is set only after the remote config fetch reports back.
        RemoteConfigHelper.fetchConfig(() -> packageTv.setText(RemoteConfigHelper.getPhoneConsultationDescription()));

        // The price is computed for the booking time just set, with the phone product type and
        // false as the third argument.
        price = new Price(bookingTime, Price.ProductType.PHONE, false);
        appointmentTv.setText(R.string.phone_appointment);

        // The listener captures this response, so the picker always shows the times from the most
        // recent successful load.
        tvArrival.setOnClickListener(v -> {
            Intent intent = new Intent(this, TimePickActivity.class);
            intent.putExtra("ApptType", appointmentType.name());
            // Each OpeningTime becomes its time string; a null list is sent as a single empty
            // string.
            intent.putStringArrayListExtra("today_times_tag", createTimesList(openingTimesResponse.getTodayOpeningTimes()));
            intent.putStringArrayListExtra("tomorrow_times_tag", createTimesList(openingTimesResponse.getTomorrowOpeningTimes()));

            // The picked time returns under request code 4652, with the picker sliding in from the
            // bottom.
            startActivityForResult(intent, 4652);
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        });
    }

    @Override
    public void setPhoneAttributes() {
        // Called through the presenter from onCreate; the values are identical to
        // setNormalVisitAttributes.
        pracType = "doctor";
        priceType = Price.ProductType.PHONE;
        appointmentType = AppointmentType.PHONE;
        visitType = "phone";
        type = "phone";
    }

    @Override
    public long getSessionAuthId() {
        // The stored session token is sent to the gateway as the session id in the request body.
        return QueryPreferences.getAuthSessiontoken(this);
    }

    @Override
    public void lockScheduleTimeButton() {
        // Called when the request is subscribed, so the arrival time cannot be opened before any
        // times exist.
        tvArrival.setEnabled(false);
    }

    @Override
    public void unlockScheduleTimeButton() {
        tvArrival.setEnabled(true);
    }

    @Override
    public void setOpeningHintLabel(String openingHintLabel) {
        // The label is shown as given; unlike the physio screen, nothing here parses a time out of
        // it.
        tvArrival.setText(openingHintLabel);
    }

    /**
     * Keeps list order and copies only getTime; for example, times 09:00 and 09:30 give ["09:00",
     * "09:30"], an empty list gives an empty list, and null gives [""].
     */
    public ArrayList<String> createTimesList(ArrayList<OpeningTime> openingTimes) {
        ArrayList<String> times = new ArrayList<>();
        if (openingTimes != null) {
            for (OpeningTime openingTime : openingTimes) {
                times.add(openingTime.getTime());
            }
        } else {
            // A null list still yields a one-element list, so the picker always receives a
            // non-null extra.
            times.add("");
        }
        return times;
    }

    @Override
    public String getTimeType() {
        // Sent as the type field of the opening-times request body.
        return "general";
    }
}
