/*
 * Shows the priority doctor-visit booking screen on top of the shared booking base activity.
 * onCreate builds a presenter from this view, a gateway and a Realm-backed repository. It has the
 * presenter set the priority booking fields before the base onCreate runs, then starts loading
 * opening times. The presenter later pushes the priority message, the styling and the time index
 * back through the View methods. Tapping the dim area or pressing back closes the screen with
 * finishWithAnimation(false).
 */
package com.zentetix.qure.activity.book.priority;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.AppointmentInfo;
import com.zentetix.qure.activity.BaseBookAppointmentActivity;
import com.zentetix.qure.activity.SelectPatientActivity;
import com.zentetix.qure.data.Price;
import com.zentetix.qure.data.model.patient.AppointmentType;

public class BookPrioDoctorVisitActivity extends BaseBookAppointmentActivity implements BookPrioDoctorVisitContract.View {
    @BindView(R.id.hint_arrive_time) protected TextView hintArriveTimeTv;

    @Override protected void onCreate(Bundle savedInstanceState) {
        BookPrioDoctorVisitContract.Presenter prioVisitPresenter = new BookPrioDoctorVisitPresenter(this,
                new BookPrioDoctorVisitGateway(), new BookPrioDoctorVisitRepository());
        // Runs before super.onCreate, so appointmentType, priceType, pracType and visitType
        // already hold the priority values when the base setup executes.
        prioVisitPresenter.presentPrioVisitAttributes();

        super.onCreate(savedInstanceState);

        // The arrival text is not tappable here; setOpeningHintLabel fills it with the server's
        // priority message once opening times arrive.
        tvArrival.setEnabled(false);

        // Starts the opening-times request after the base views exist, because its success
        // callback writes into tvArrival, appointmentIv and hintArriveTimeTv.
        prioVisitPresenter.startPresenting();
    }

    public static Intent newIntent(Context packageContext) {
        return new Intent(packageContext, BookPrioDoctorVisitActivity.class);
    }

    @OnClick(R.id.dim) public void onViewClicked() {
        finishWithAnimation(false);
    }

    @Override
    protected void onMoreInfoClicked() {

    }

    @Override public void showPricingInfo() {
        Intent goToPricingInfo = new Intent(BookPrioDoctorVisitActivity.this, AppointmentInfo.class);
        // The "type" extra carries the pricing question shown by AppointmentInfo.
        goToPricingInfo.putExtra("type", "How much does a premium services cost?");
        startActivity(goToPricingInfo);
    }

    @Override
    public View.OnClickListener getPatientTextViewClickListener() {
        return v -> {
            Intent goToSelectPatient = new Intent(this, SelectPatientActivity.class);
            // SelectPatientActivity is started for a result under request code 2356.
            startActivityForResult(goToSelectPatient, 2356);
        };
    }

    @Override
    protected void setNormalVisitAttributes() {
        // Sets the same four values as setPrioVisitAttributes, so either path leaves the booking
        // in priority, premium, doctor mode.
        appointmentType = AppointmentType.PRIORITY;
        priceType = Price.ProductType.PREMIUM;
        pracType = "doctor";
        visitType = "doc";
    }

    @Override public void onBackPressed() {
        finishWithAnimation(false);
    }

    @Override public void createAppointmentMorningTime(String morningPremiumTime) {
        // Keeps the time index from the opening-times response in the inherited morningPremiumTime
        // field.
        this.morningPremiumTime = morningPremiumTime;
    }

    @Override public void setPrioVisitAttributes() {
        appointmentType = AppointmentType.PRIORITY;
        priceType = Price.ProductType.PREMIUM;
        pracType = "doctor";
        visitType = "doc";
    }

    @Override public void setOpeningHintLabel(String priorityMessage) {
        tvArrival.setText(priorityMessage);
    }

    @Override public void setPrioVisitUI() {
        appointmentIv.setImageDrawable(getResources().getDrawable(R.drawable.home_doctor_visit));
        appointmentTv.setText("Priority");
        appointmentIv.setBorderColor(getResources().getColor(R.color.primary_material_dark));
        // Bold type sets the arrival hint apart in priority mode.
        hintArriveTimeTv.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
