/*
 * Shows two lists of products read from the local Realm store: one for the product groups named in
 * the launching intent and one for a fixed fees group. Each list is built by asking a
 * ProductsAdapter for every row view in turn and adding the views straight into a LinearLayout, so
 * all rows are created at once and none are recycled. The Realm opened in onCreate is kept until
 * onDestroy closes it.
 */
package com.zentetix.qure.activity;

import android.content.Context;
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

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;

import java.util.ArrayList;

public class AppointmentInfo extends BaseActivity {

    @BindView(R.id.nototoolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_nototolbar)
    Toolbar toolbar;
    @BindView(R.id.list1)
    LinearLayout list1;
    @BindView(R.id.list2)
    LinearLayout list2;
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_info_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        realm = Realm.getDefaultInstance();

        toolbarTitle.setText("Appointments");
        // "type" selects the main group; "typePremium" is optional, and when present its products
        // are appended after the main ones.
        String group1 = getIntent().getStringExtra("type");
        String group2 = getIntent().getStringExtra("typePremium");
        // Matches products whose group contains group1 or whose code contains "COV", drops code
        // "AEX", and sorts by priority; contains is a substring match, so a group name that is
        // part of a longer one also matches.
        ArrayList<Product> products = new ArrayList<>(realm.where(Product.class).beginGroup().contains("group", group1).or().contains("code", "COV").endGroup().notEqualTo("code", "AEX").findAll().sort("priority"));
        if(group2!=null)
            products.addAll(new ArrayList<>(realm.where(Product.class).contains("group", group2).notEqualTo("code", "AEX").findAll().sort("priority")));
        ProductsAdapter adapter = new ProductsAdapter(this, products);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // No view is reused: a null convertView and parent are passed for every row, and each
            // returned view is added to list1 directly.
            View v = adapter.getView(i, null, null);
            list1.addView(v);
        }

        // The second list uses a fixed group name and, unlike the first, excludes no product code.
        ArrayList<Product> products2 = new ArrayList<>(realm.where(Product.class).contains("group", "What additional fees are there?").findAll().sort("priority"));
        ProductsAdapter adapter2 = new ProductsAdapter(this, products2);
        int count2 = adapter2.getCount();
        for (int i = 0; i < count2; i++) {
            View v = adapter2.getView(i, null, null);
            list2.addView(v);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that view inflation in this activity passes
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }
}
