/*
 * Builds the pricing screen from Product records held in Realm, in three sections. onCreate opens
 * the default Realm, runs one or two queries per section, and hands each list to a
 * ProductsAdapter. The adapter is used only to make row views, which are added straight into the
 * section's LinearLayout, so each row is inflated once and never recycled. The Realm opened here
 * stays open while the activity lives and is closed in onDestroy.
 */
package com.zentetix.qure.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetix.qure.R;
import com.zentetix.qure.data.model.patient.Product;
import com.zentetix.qure.util.ProductsAdapter;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;

public class PricingActivity extends BaseActivity {

    @BindView(R.id.appointment_pricing)
    LinearLayout appointmentPricing;
    @BindView(R.id.phone_pricing)
    LinearLayout phonePricing;
    @BindView(R.id.additional_pricing)
    LinearLayout additionalPricing;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Obtained in onCreate and closed in onDestroy, so the two calls must stay paired.
     */
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pricing);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Pricing");

        realm = Realm.getDefaultInstance();

        // The begin/endGroup keeps the OR to the two group texts, so the AEX exclusion applies to
        // both; results are sorted by priority before being copied into a plain list.
        ArrayList<Product> products = new ArrayList<>(realm.where(Product.class)
                .beginGroup()
                .contains("group", "How much does a visit cost?")
                .or()
                .contains("group", "How much does a premium services cost?")
                .endGroup()
                .notEqualTo("code", "AEX")
                .findAll().sort("priority"));

        // Add physio
        ArrayList<Product> physioProducts = new ArrayList<>(realm.where(Product.class)
                .contains("group", "Physio")
                .notEqualTo("code", "AEX")
                .notEqualTo("code", "DPFU30")
                .notEqualTo("code", "NDPFU30")
                .sort("priority")
                .findAll());
        // Physio items are appended after the visit and premium items, sorted only among
        // themselves, so they always come last in this section.
        products.addAll(physioProducts);

        ProductsAdapter appointmentAdapter = new ProductsAdapter(this, products);
        int count = appointmentAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Passing null for convertView and parent means every row is newly inflated and owned
            // by the LinearLayout it is added to.
            View view = appointmentAdapter.getView(i, null, null);
            appointmentPricing.addView(view);
        }

        // A product enters the phone section if its group has the phone text or its code contains
        // COV, still excluding AEX.
        ArrayList<Product> phoneProducts = new ArrayList<>(realm.where(Product.class)
                .beginGroup()
                .contains("group", "How much does a phone consultation cost?")
                .or()
                .contains("code", "COV")
                .endGroup()
                .notEqualTo("code", "AEX")
                .findAll().sort("priority"));

        ProductsAdapter phoneAdapter = new ProductsAdapter(this, phoneProducts);
        count = phoneAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View view = phoneAdapter.getView(i, null, null);
            phonePricing.addView(view);
        }

        ArrayList<Product> additionalProducts = new ArrayList<>(realm.where(Product.class)
                .contains("group", "What additional fees are there?")
                .findAll().sort("priority"));
        // findFirst with an ascending fixedCost sort adds a single blood test product, the lowest
        // priced one, at the end of the additional fees list.
        additionalProducts.add(realm
                .where(Product.class)
                .contains("group", "Blood Test Product Group")
                .sort("fixedCost", Sort.ASCENDING)
                .findFirst());
        ProductsAdapter additionalAdapter = new ProductsAdapter(this, additionalProducts);
        count = additionalAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View view = additionalAdapter.getView(i, null, null);
            additionalPricing.addView(view);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches getDefaultInstance in onCreate; the Product objects in the adapters come from
        // this Realm.
        realm.close();
    }
}
