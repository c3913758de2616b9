/*
 * Shows two pricing lists built from products stored in Realm: the price of a phone consultation
 * and the additional fees. Each list keeps products whose group contains a given question text,
 * leaves out one product code and is sorted by priority. Every row view from ProductsAdapter is
 * added straight into a LinearLayout. The Realm instance opened in onCreate is closed in
 * onDestroy.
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

import java.util.ArrayList;

public class PhoneConsultationPricingActivity extends BaseActivity {

    private Realm realm;
    @BindView(R.id.list1)
    LinearLayout list1;
    @BindView(R.id.list2)
    LinearLayout list2;
    @BindView(R.id.toolbar_common)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_consultation_pricing);
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText(R.string.phone_consultation);

        // contains matches any group that includes the question text; code AEX is left out, and
        // sort("priority") orders the rows ascending.
        ArrayList<Product> productsList = new ArrayList<>(realm.where(Product.class).contains("group", "How much does a phone consultation cost?").notEqualTo("code", "AEX").findAll().sort("priority"));
        ProductsAdapter productsAdapter = new ProductsAdapter(this, productsList);
        int count = productsAdapter.getCount();
        View v;
        for (int i = 0; i < count; i++) {
            // getView gets no recycled view and no parent, so each product gets its own row, and
            // the rows are added once in order.
            v = productsAdapter.getView(i, null, null);
            list1.addView(v);
        }

        // Same pattern for the fees list, leaving out code PRE.
        ArrayList<Product> additionalFeesList = new ArrayList<>(realm.where(Product.class).contains("group", "What additional fees are there?").notEqualTo("code", "PRE").findAll().sort("priority"));
        ProductsAdapter additionalFeesAdapter = new ProductsAdapter(this, additionalFeesList);
        int additionalFeesCount = additionalFeesAdapter.getCount();
        View additionalFeesView;
        for (int i = 0; i < additionalFeesCount; i++) {
            additionalFeesView = additionalFeesAdapter.getView(i, null, null);
            list2.addView(additionalFeesView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The rows were already built in onCreate, so the Realm instance is closed only here.
        if (realm != null) {
            realm.close();
        }
    }
}
