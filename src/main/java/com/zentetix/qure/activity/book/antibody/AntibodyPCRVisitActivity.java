/*
 * Books the COVID-19 antibody test by reusing the corona booking screen and swapping its image,
 * description, products and visit attributes. setUI builds an ANTIBODY price and fills the
 * delivery spinner from the COVA and COVAP products. Choosing a product sets deliveryType, type
 * and price, and asks the presenter for opening times of the matching group. When times arrive,
 * tapping the arrival field opens the time picker with today's and tomorrow's slots.
 */
package com.zentetix.qure.activity.book.antibody;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.book.corona.CoronaVisitActivity;
import com.zentetix.qure.activity.book.corona.ProductSpinnerAdapter;
import com.zentetix.qure.activity.time.TimePickActivity;
import com.zentetix.qure.data.Price;
import com.zentetix.qure.data.model.patient.AppointmentType;
import com.zentetix.qure.data.model.patient.Product;
import com.zentetix.qure.data.model.response.OpeningTimesResponse;
import com.zentetix.qure.helper.FirebaseStorageHelper;
import com.zentetix.qure.helper.RemoteConfigHelper;

import java.util.List;

public class AntibodyPCRVisitActivity extends CoronaVisitActivity {

    @Override
    public void setUI() {
        deliveryLayout.setVisibility(View.VISIBLE);
        FirebaseStorageHelper.getAntibodyServiceImage(image -> Glide.with(this)
                .load(image)
                .into(appointmentIv));
        RemoteConfigHelper.fetchConfig(() -> packageTv.setText(RemoteConfigHelper.getCovidAntibodyTestDescription()));
        // This first price uses bookingTime; any spinner selection replaces it with one built from
        // appointmentTime.
        price = new Price(bookingTime, Price.ProductType.ANTIBODY, false);
        appointmentTv.setText("COVID-19 IgG Antibody Test \n(Have I had it?)");
        priceTv.setVisibility(View.VISIBLE);
        setDeliverySpinner();
    }

    @Override
    protected void setDeliverySpinner() {
        // Available products coded COVA or COVAP, lowest fixedCost first; the spinner rows and the
        // position lookup in the listener both index this same list.
        final List<Product> products = realm.where(Product.class)
                .equalTo("code", "COVA")
                .and().equalTo("availability", true).or()
                .equalTo("code", "COVAP")
                .and()
                .equalTo("availability", true)
                .sort("fixedCost")
                .findAll();
        ProductSpinnerAdapter productSpinnerAdapter = new ProductSpinnerAdapter(products);

        deliverySpinner.setAdapter(productSpinnerAdapter);

        // An empty list gets no preselected row, since position 0 would not exist.
        if (products.size() > 0) deliverySpinner.setSelection(0);

        deliverySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // COVA is home delivery with no time group; any other code, which this query
                // limits to COVAP, is the premium in-person visit that reloads times for the
                // phlebotomy group.
                if (products.get(position).getCode().equals("COVA")) {
                    deliveryType = "normalDelivery";
                    presenter.presentTimes(null);
                    price = new Price(appointmentTime, Price.ProductType.ANTIBODY, false);
                    type = "delivery";
                } else {

                    deliveryType = "premiumDelivery";
                    presenter.presentTimes("phlebotomy");
                    price = new Price(appointmentTime, Price.ProductType.ANTIBODY_PREMIUM, false);
                    type = "inPerson";
                }

                updatePrice();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void setTimes(OpeningTimesResponse response) {
        // Unlike the parent, this does not show the travel certificate option and only wires the
        // arrival field. createTimesList turns a missing day into a single empty entry, and 4652
        // is the request code the picked time returns under.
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
    protected void setNormalVisitAttributes() {
        appointmentType = AppointmentType.CORONA;
        priceType = Price.ProductType.CORONA;
        pracType = "healthcheck";
        visitType = "covidTest";
        testType = "covidAntibody";
    }

    /**
     * Same values as setNormalVisitAttributes plus type inPerson; onCreate reaches this through
     * the presenter before super.onCreate, so the screen starts as an in-person visit.
     */
    @Override
    public void setCoronaAttributes() {
        type = "inPerson";
        appointmentType = AppointmentType.CORONA;
        priceType = Price.ProductType.CORONA;
        pracType = "healthcheck";
        visitType = "covidTest";
        testType = "covidAntibody";
    }

    /**
     * The presenter sends this with every opening-times request, next to the group.
     */
    @Override
    public String getTimeType() {
        return "phlebotomy";
    }

}
