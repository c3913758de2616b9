/*
 * Drives the physio booking screen in the same way as the phone one: attributes first, then an
 * opening-times request whose result fills the UI. The main differences are that
 * setOpeningHintLabel parses an "H:mm"-style label into appointmentTimeInMillis, the complaints
 * section is shown and styled, and failures show a toast. setAppointmentTime derives a default
 * appointment time from the booking hour and reprices for patients who fail the helper's plan and
 * member check.
 */
package com.zentetix.qure.activity.book.physio;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.AppointmentInfo;
import com.zentetix.qure.activity.BaseBookAppointmentActivity;
import com.zentetix.qure.activity.ScheduleTimeActivity;
import com.zentetix.qure.activity.SelectPatientActivity;
import com.zentetix.qure.data.Price;
import com.zentetix.qure.data.model.OpeningTime;
import com.zentetix.qure.data.model.patient.AppointmentType;
import com.zentetix.qure.data.model.response.OpeningTimesResponse;
import com.zentetix.qure.helper.AetnaHelper;
import com.zentetix.qure.helper.DateHelper;
import com.zentetix.qure.helper.FirebaseStorageHelper;
import com.zentetix.qure.util.QueryPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Implements the physio contract's View on top of the shared booking screen, writing its inherited
 * fields directly.
 */
public class BookPhysioVisitActivity extends BaseBookAppointmentActivity implements BookPhysioVisitContract.View {
    /**
     * Index constants into the two-element array that parseDate returns.
     */
    private static final int HOUR = 0, MINUTE = 1;

    private BookPhysioVisitContract.Presenter presenter;

    @BindView(R.id.hint_arrive_time)
    TextView hintArriveTimeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = new BookPhysioVisitPresenter(this, new BookPhysioVisitGateway());
        // The physio attribute values must be in place before super.onCreate runs; the request
        // starts only after it returns.
        presenter.presentPhysioAttributes();

        super.onCreate(savedInstanceState);
        presenter.startPresenting();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, BookPhysioVisitActivity.class);
    }

    @Override
    protected void onMoreInfoClicked() {
        //No Op
    }

    @Override
    public void showPricingInfo() {
        // Pricing details open the general info screen with the extra type set to "Physio".
        Intent intent = new Intent(this, AppointmentInfo.class);
        intent.putExtra("type", "Physio");
        startActivity(intent);
    }

    @Override
    protected void setNormalVisitAttributes() {
        // Matches setPhysioAttributes value for value; note that type is "inPerson" while
        // visitType is "physio".
        appointmentType = AppointmentType.PHYSIO;
        priceType = Price.ProductType.PHYSIO;
        pracType = "physio";
        visitType = "physio";
        type = "inPerson";
    }

    @Override
    public View.OnClickListener getPatientTextViewClickListener() {
        return v -> {
            Intent intent = new Intent(this, SelectPatientActivity.class);

                    // The selected patient returns under request code 2356, as on the phone
                    // screen.
                    startActivityForResult(intent, 2356);
        };
    }

    @Override
    public void setOpeningHintLabel(String openingHintLabel) {
        // The text is shown as given first; only labels without "tomorrow" go on to change the
        // appointment time.
        tvArrival.setText(openingHintLabel);
        Calendar calendar = DateHelper.getCalendar();
        // Labels for tomorrow leave appointmentTimeInMillis as it was, since only hour and minute
        // are parsed and the date would be today.
        if (!openingHintLabel.contains("tomorrow")) {
            // The label must start with the hour digits followed by a colon and two minute digits,
            // or parsing throws.
            int[] time = parseDate(openingHintLabel);
            calendar.set(Calendar.HOUR_OF_DAY, time[HOUR]);
            calendar.set(Calendar.MINUTE, time[MINUTE]);
            // For example, "14:27" becomes today at 14:30 in milliseconds; seconds and
            // milliseconds keep whatever values the calendar already had.
            appointmentTimeInMillis = calendar.getTimeInMillis();
        }
    }

    @Override
    public void lockScheduleTimeButton() {
        tvArrival.setEnabled(false);
    }

    @Override
    public void unlockScheduleTimeButton() {
        tvArrival.setEnabled(true);
    }

    @Override
    public void showTimesError() {
        // Reports a connection problem; the presenter calls this only from onError.
        Toast.makeText(this, R.string.no_connection_msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPhysioUI(OpeningTimesResponse openingTimesResponse) {
        // The image loads asynchronously once the URL callback fires.
        FirebaseStorageHelper.getPhysioServiceImage(s -> Glide.with(this).load(s).into(appointmentIv));
        appointmentTv.setText(R.string.physio_appointment);
        complaintsLayout.setVisibility(View.VISIBLE);
        complaintsTv.setText(R.string.physio_complaints);
        complaintsTv.setTypeface(null, Typeface.BOLD);
        // Each of the up to four compound drawables (start, top, end, bottom) is tinted grey;
        // empty slots are null and are skipped.
        for (Drawable drawable : complaintsTv.getCompoundDrawables()) {
            if (drawable != null) {
                // SRC_IN keeps each icon's shape and replaces its colour with greyIconsColor.
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(complaintsTv.getContext(), R.color.greyIconsColor), PorterDuff.Mode.SRC_IN));
            }
        }

        // Unlike the phone screen, this opens ScheduleTimeActivity, with the same extras and
        // request code 4652.
        tvArrival.setOnClickListener(v -> {
            Intent intent = new Intent(this, ScheduleTimeActivity.class);
            intent.putExtra("ApptType", appointmentType.name());
            intent.putStringArrayListExtra("today_times_tag", createTimesList(openingTimesResponse.getTodayOpeningTimes()));
            intent.putStringArrayListExtra("tomorrow_times_tag", createTimesList(openingTimesResponse.getTomorrowOpeningTimes()));

            startActivityForResult(intent, 4652);
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        });
    }

    @Override
    public void setPhysioAttributes() {
        appointmentType = AppointmentType.PHYSIO;
        priceType = Price.ProductType.PHYSIO;
        pracType = "physio";
        visitType = "physio";
        type = "inPerson";
    }

    @Override
    public long getSessionAuthId() {
        // Becomes the session id in the physio request body.
        return QueryPreferences.getAuthSessiontoken(this);
    }

    private int[] parseDate(String openingHint) {
        // The hour runs from index 0 up to the first colon.
        int hourStart = 0, colonIndex = openingHint.indexOf(":");

        // For "9:05" the hour is 9; a leading space or other prefix would make parseInt throw.
        int hour = Integer.parseInt(openingHint.substring(hourStart, colonIndex));

        // Reads exactly two characters after the colon, so "9:05 am" gives 5 and any text after
        // those two is ignored.
        int minute = Integer.parseInt(openingHint.substring(colonIndex + 1, colonIndex + 3));

        //Get closest multiple of 10
        minute = ((minute + 5) / 10) * 10;

        return new int[]{hour, minute};
    }

    /**
     * Same mapping as on the phone screen: list order is kept, an empty list stays empty, and null
     * becomes [""].
     */
    public ArrayList<String> createTimesList(ArrayList<OpeningTime> openingTimes) {
        ArrayList<String> times = new ArrayList<>();
        if (openingTimes != null) {
            for (OpeningTime openingTime : openingTimes) {
                times.add(openingTime.getTime());
            }
        } else {
            times.add("");
        }
        return times;
    }


    /**
     * Sets appointmentTime and appointmentTimeInMillis from the booking hour: 21 to 23 and 18 to
     * 20 go to tomorrow at 9:00, 0 to 7 go to today at 9:00, and 8 to 17 go to the current time
     * rounded up to the next ten minutes plus two hours.
     */
    private void setAppointmentTime() {
        // This assigns the same Calendar object, so every set call below also changes bookingTime.
        appointmentTime = bookingTime;

        int hour = bookingTime.get(Calendar.HOUR_OF_DAY);

        // Checked first, so 21 to 23 never reach the later branches.
        if (hour > 20) {
            appointmentTime.set(appointmentTime.get(Calendar.YEAR), appointmentTime.get(Calendar.MONTH), appointmentTime.get
                    (Calendar.DAY_OF_MONTH) + 1, 9, 0);
            appointmentTimeInMillis = appointmentTime.getTimeInMillis();
        } else if (hour + 2 >= 20) {
            appointmentTime.set(appointmentTime.get(Calendar.YEAR), appointmentTime.get(Calendar.MONTH), appointmentTime.get
                    (Calendar.DAY_OF_MONTH) + 1, 9, 0);
            appointmentTimeInMillis = appointmentTime.getTimeInMillis();
        } else if (hour + 2 <= 9) {
            appointmentTime.set(appointmentTime.get(Calendar.YEAR), appointmentTime.get(Calendar.MONTH), appointmentTime.get
                    (Calendar.DAY_OF_MONTH), 9, 0);
            appointmentTimeInMillis = appointmentTime.getTimeInMillis();
        } else {
            // This branch uses the system clock, not bookingTime, counting whole minutes since the
            // epoch.
            long minutesInMillis = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis());
            long minutes = minutesInMillis % 10;
            // Always moves forward: 14:23 becomes 14:30, and 14:20 also becomes 14:30 because a
            // remainder of zero still adds ten.
            minutesInMillis += (10 - minutes);

            // Adds two hours, so 14:23 gives 16:30; the double multiplication is cast back to
            // long.
            appointmentTimeInMillis = (long) (TimeUnit.MINUTES.toMillis(minutesInMillis) + (DateHelper.oneHour() * 2.0));
            appointmentTime.setTimeInMillis(appointmentTimeInMillis);
        }
        // Requires selectedPatient to be set; only patients who fail the plan and member check are
        // repriced for the new time.
        if (!AetnaHelper.checkIfAetnaUser(selectedPatient.getPlanId(), selectedPatient.getMemberId())) {
            price.setPriceForDate(appointmentTime);
            updatePrice();
        }
    }
}
