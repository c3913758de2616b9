/*
 * Reuses the corona booking screen for health-check appointments. setUI loads the service image
 * and description, then sets a starting basic price. setDeliverySpinner lists the stored
 * health-check products and switches price, testType and description between basic and gold from
 * the selected product's code. setNormalVisitAttributes later reads testType to pick the price
 * type, so a gold choice counts only if the spinner ran first. setCoronaAttributes ignores
 * testType and always uses basic.
 */
package com.zentetix.qure.activity.book.healthcheck;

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

import java.io.Serializable;
import java.util.List;

public class HealthcheckVisitActivity extends CoronaVisitActivity {

    @Override
    public void setUI() {
        super.setUI();

        // The image URL arrives through a callback, and Glide loads it into appointmentIv once it
        // is known.
        FirebaseStorageHelper.getHealthCheckServiceImage((imageUrl) -> {
            Glide.with(this).load(imageUrl).into(appointmentIv);
        });
        // The description is set only after the remote config fetch finishes; a later spinner
        // selection can replace it with the gold text.
        RemoteConfigHelper.fetchConfig(() -> {
            packageTv.setText(RemoteConfigHelper.getHealthcheckEssentialDescription());
        });

        // The starting price assumes the basic product, matching the default testType that
        // setDeliverySpinner assigns.
        price = new Price(bookingTime, Price.ProductType.HEALTHCHECK_BASIC, false);
        appointmentTv.setText("Healthcheck service");
        priceTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTimes(OpeningTimesResponse res) {
        // Nothing opens until the arrival field is tapped; the picker gets today's and tomorrow's
        // time strings plus the general closing dates, and its result returns under request code
        // 4652.
        tvArrival.setOnClickListener(view -> {
            Intent intent = new Intent(this, TimePickActivity.class);
            intent.putExtra("ApptType", appointmentType.name());
            intent.putStringArrayListExtra("today_times_tag", createTimesList(res.getTodayOpeningTimes()));
            intent.putStringArrayListExtra("tomorrow_times_tag", createTimesList(res.getTomorrowOpeningTimes()));
            intent.putExtra("closing_dates_tag", (Serializable) res.getClosingDates());
            startActivityForResult(intent, 4652);
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        });
    }

    @Override
    protected void setDeliverySpinner() {
        // Ascending sort on fixedCost puts the cheapest health-check product at index 0, which
        // becomes the default selection.
        List<Product> products = realm.where(Product.class).equalTo("group", "Health check products").sort("fixedCost").findAll();
        ProductSpinnerAdapter adapter = new ProductSpinnerAdapter(products);
        deliverySpinner.setAdapter(adapter);
        // Selection is skipped for an empty result, because index 0 would not exist.
        if (products.size() > 0) {
            deliverySpinner.setSelection(0);
        }
        // Sets a default before any selection event fires, so setNormalVisitAttributes falls back
        // to basic.
        testType="healthcheckbasic";
        deliverySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: picking an item coded HCGP sets a gold price, testType
                // "healthcheckgold" and the enhanced description. Any other code leaves price and
                // testType as they were, but updatePrice still runs.
                switch (products.get(i).getCode()) {
                    case "HCBP":
                        price = new Price(appointmentTime, Price.ProductType.HEALTHCHECK_BASIC, false);
                        testType="healthcheckbasic";

                        RemoteConfigHelper.fetchConfig(() -> {
                            packageTv.setText(RemoteConfigHelper.getHealthcheckEssentialDescription());
                        });
                        break;
                    case "HCGP":
                        price = new Price(appointmentTime, Price.ProductType.HEALTHCHECK_GOLD, false);
                        testType="healthcheckgold";

                        RemoteConfigHelper.fetchConfig(() -> {
                            packageTv.setText(RemoteConfigHelper.getHealthcheckEnchancedDescription());
                        });
                        break;
                }
                updatePrice();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    protected void setNormalVisitAttributes() {
        appointmentType = AppointmentType.HEALTHCHECK;
        // Example: testType "healthcheckgold" gives HEALTHCHECK_GOLD, and any other value,
        // including the default "healthcheckbasic", gives HEALTHCHECK_BASIC.
        priceType = "healthcheckgold".equals(testType) ? Price.ProductType.HEALTHCHECK_GOLD : Price.ProductType.HEALTHCHECK_BASIC;
        pracType = "healthcheck";
        visitType = "heaelthcheck";
        type = "inPerson";
        deliveryType = null;
    }

    @Override
    public void setCoronaAttributes() {
        appointmentType = AppointmentType.HEALTHCHECK;
        // Always basic, whatever was picked in the spinner.
        priceType = Price.ProductType.HEALTHCHECK_BASIC;
        pracType = "healthcheck";
        visitType = "heaelthcheck";
        type = "inPerson";
        deliveryType = null;
    }

    @Override
    public String getTimeType(){
        // Always "general" for this screen.
        return "general";
    };
}
