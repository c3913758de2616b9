/*
 * Runs the COVID-19 swab booking screen on the shared appointment-booking base, with a presenter
 * that loads opening times. onCreate sets the visit attributes through the presenter, builds the
 * screen via setUI and requests times for the current delivery group. setUI fills the delivery
 * spinner from the available COV, COVP and IPCC products; each choice sets deliveryType, type and
 * price, and only the in-person choice shows the arrival-time row. The presenter disables the
 * arrival field while times load, then enables it and calls setTimes, after which tapping it opens
 * the time picker.
 */
package com.zentetix.qure.activity.book.corona;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.AppointmentInfo;
import com.zentetix.qure.activity.BaseBookAppointmentActivity;
import com.zentetix.qure.activity.SelectPatientActivity;
import com.zentetix.qure.activity.book.phone.BookPhoneConsultationGateway;
import com.zentetix.qure.activity.time.TimePickActivity;
import com.zentetix.qure.data.Price;
import com.zentetix.qure.data.model.OpeningTime;
import com.zentetix.qure.data.model.patient.AppointmentType;
import com.zentetix.qure.data.model.patient.Product;
import com.zentetix.qure.data.model.response.OpeningTimesResponse;
import com.zentetix.qure.helper.FirebaseStorageHelper;
import com.zentetix.qure.helper.RemoteConfigHelper;
import com.zentetix.qure.util.QueryPreferences;

import java.util.ArrayList;
import java.util.List;

public class CoronaVisitActivity extends BaseBookAppointmentActivity implements CoronaVisitContract.View {

    @BindView(R.id.travel_certificate_box)
    CheckBox travelCertificationBox;
    @BindView(R.id.delivery_spinner)
    protected AppCompatSpinner deliverySpinner;

    @BindView(R.id.delivery_layout)
    protected RelativeLayout deliveryLayout;

    protected CoronaVisitContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter must exist before presentCoronaAttributes, which sets appointmentType,
        // priceType and type before super.onCreate runs; setUI and the times request follow after
        // it returns, the request using the base-class deliveryGroup.
        presenter = new CoronaVisitPresenter(this, new BookPhoneConsultationGateway());
        presenter.presentCoronaAttributes();
        super.onCreate(savedInstanceState);
        presenter.startPresenting();
        presenter.presentTimes(deliveryGroup);
    }

    @Override
    public void setUI() {
        deliveryLayout.setVisibility(View.VISIBLE);
        FirebaseStorageHelper.getPCRSwabServiceImage(image -> Glide.with(this)
                .load(image)
                .into(appointmentIv));
        RemoteConfigHelper.fetchConfig(() -> packageTv.setText(RemoteConfigHelper.getCovid19Description()));
        // The price starts as CORONA from bookingTime until a spinner selection rebuilds it.
        price = new Price(bookingTime, Price.ProductType.CORONA, false);
        appointmentTv.setText("COVID-19 Test \n(Do I have it?)");
        priceTv.setVisibility(View.VISIBLE);
        setDeliverySpinner();
    }

    @Override
    protected void onMoreInfoClicked() {

    }

    /**
     * The arrival row follows the current type, so it shows only for in-person visits; each toggle
     * of the checkbox stores its state in travelCertificate and reprices through
     * setTravelCertificatePrice.
     */
    private void setTravelCertificate() {
        arrivalTimeLayout.setVisibility("inPerson".equals(type) ? View.VISIBLE : View.GONE);
        travelConstLayout.setVisibility(View.VISIBLE);
        travelCertificationBox.setVisibility(View.VISIBLE);
        travelCertificationBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            travelCertificate = isChecked;
            setTravelCertificatePrice(travelCertificate);
        });
    }

    @Override
    public void setTimes(OpeningTimesResponse response) {
        // Runs on every successful times load, so the certificate views and listener are applied
        // again each time. The picker extras carry the appointment type name and the times as
        // strings, and 4652 is the request code the chosen time returns under.
        setTravelCertificate();
        tvArrival.setOnClickListener(v -> {
            Intent intent = new Intent(this, TimePickActivity.class);
            intent.putExtra("ApptType", appointmentType.name());
            intent.putStringArrayListExtra("today_times_tag", createTimesList(response.getTodayOpeningTimes()));
            intent.putStringArrayListExtra("tomorrow_times_tag", createTimesList(response.getTomorrowOpeningTimes()));
            startActivityForResult(intent, 4652);
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        });
    }

    @Override
    protected View.OnClickListener getPatientTextViewClickListener() {
        // 2356 is the request code the chosen patient comes back under.
        return v -> {
            Intent intent = new Intent(this, SelectPatientActivity.class);
            startActivityForResult(intent, 2356);
        };
    }

    @Override
    protected void showPricingInfo() {
        // Passes the two question strings as the extras type and typePremium.
        Intent intent = new Intent(this, AppointmentInfo.class);
        intent.putExtra("type", "How much does a visit cost?");
        intent.putExtra("typePremium", "How much does a premium services cost?");
        startActivity(intent);
    }

    protected void setDeliverySpinner() {
        // Available products coded COV, COVP or IPCC, ordered by fixedCost; the spinner rows and
        // the position used in the listener index this same list.
        final List<Product> products = realm.where(Product.class)
                .equalTo("code", "COV")
                .and().equalTo("availability", true).or()
                .equalTo("code", "COVP")
                .and()
                .equalTo("availability", true).or()
                .equalTo("code", "IPCC")
                .and()
                .equalTo("availability", true)
                .sort("fixedCost")
                .findAll();
        ProductSpinnerAdapter productSpinnerAdapter = new ProductSpinnerAdapter(products);

        deliverySpinner.setAdapter(productSpinnerAdapter);

        if (products.size() > 0) deliverySpinner.setSelection(0);

        deliverySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // COV and COVP are both deliveries that differ only in price type; IPCC is the
                // in-person visit, which clears deliveryType and shows the arrival-time row.
                String code = products.get(position).getCode();
                if (code.equals("COV")) {
                    deliveryType = "normalDelivery";
                    price = new Price(appointmentTime, Price.ProductType.CORONA, false);
                    type = "delivery";
                    arrivalTimeLayout.setVisibility(View.GONE);
                    updatePrice();
                } else if (code.equals("COVP")) {
                    deliveryType = "premiumDelivery";
                    price = new Price(appointmentTime, Price.ProductType.CORONA_PREMIUM, false);
                    type = "delivery";
                    arrivalTimeLayout.setVisibility(View.GONE);
                    updatePrice();
                } else if (code.equals("IPCC")) {
                    deliveryType = null;
                    price = new Price(appointmentTime, Price.ProductType.CORONA_IN_PERSON, false);
                    type = "inPerson";
                    arrivalTimeLayout.setVisibility(View.VISIBLE);
                    updatePrice();
                }
                // Runs on every selection; for a code outside the three, deliveryType, price and
                // type keep their previous values.
                updatePrice();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Turns slots into their time strings in order, so three slots give three strings. A null list
     * gives a one-element list holding an empty string rather than null, while an empty list stays
     * empty.
     */
    public ArrayList<String> createTimesList(ArrayList<OpeningTime> openingTimes) {
        ArrayList<String> stringList = new ArrayList<>();
        if (openingTimes != null) {
            for (OpeningTime time : openingTimes) {
                stringList.add(time.getTime());
            }
        } else {
            stringList.add("");
        }
        return stringList;
    }

    @Override
    protected void setNormalVisitAttributes() {
        appointmentType = AppointmentType.CORONA;
        priceType = Price.ProductType.CORONA;
        pracType = "healthcheck";
        visitType = "covidTest";
        testType = "covidSwab";
        type = "delivery";
    }

    /**
     * Reached from onCreate through presentCoronaAttributes before super.onCreate, so every swab
     * visit starts as a delivery.
     */
    @Override
    public void setCoronaAttributes() {
        appointmentType = AppointmentType.CORONA;
        priceType = Price.ProductType.CORONA;
        pracType = "healthcheck";
        visitType = "covidTest";
        testType = "covidSwab";
        type = "delivery";
    }

    @Override
    public void setOpeningHintLabel() {
        // The presenter sets this once times have loaded.
        tvArrival.setText("Select appointment time");
    }

    @Override
    public long getSessionAuthId() {
        // The presenter sends this with each opening-times request.
        return QueryPreferences.getAuthSessiontoken(this);
    }

    @Override
    public void lockScheduleTimeButton() {
        // Called when a times request subscribes, so the field stays inert while the request is in
        // flight and, after an error, until a later load succeeds.
        tvArrival.setEnabled(false);
    }

    @Override
    public void unlockScheduleTimeButton() {
        tvArrival.setEnabled(true);
    }

    @Override
    public void showTimesError() {
        // This toast is the only feedback on a failed times load; the arrival field stays
        // disabled.
        Toast.makeText(this, R.string.no_connection_msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getTimeType() {
        // Sent with every times request; the antibody screen returns phlebotomy instead.
        return "covidswabinperson";
    }
}
