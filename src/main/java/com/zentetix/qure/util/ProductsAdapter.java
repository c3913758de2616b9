/*
 * Turns a list of products into price-list rows that show each product's name and its price text.
 * getView reuses the given view or inflates a row layout, fills it from getItem, and formats the
 * price with formatPrice. formatPrice tries the fixed cost first, then the percentage, and falls
 * back to an empty string.
 */
package com.zentetix.qure.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentetix.qure.R;
import com.zentetix.qure.data.model.patient.Product;

import java.util.List;
import java.util.Locale;

/**
 * Price-list rows: product name and price. The pricing screens call getView(i, null, null) for
 * every row and add the views to a LinearLayout themselves.
 */
public class ProductsAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Kept as passed in: getCount and getItem read this list directly.
     */
    private final List<Product> products;

    public ProductsAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Product getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a row only while the list order stays the
        // same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The pricing screens pass a null parent, so the inflated row gets no layout params from a
        // parent.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.appointment_receipt_item, parent, false);
        Product product = getItem(position);
        ((TextView) view.findViewById(R.id.name)).setText(product.getName());
        ((TextView) view.findViewById(R.id.cost)).setText(formatPrice(product));
        return view;
    }

    /**
     * Fixed costs are held in pence: 4500 shows "£45", 4550 "£45.50". A product with only a
     * percentage shows it, e.g. "20%".
     */
    private static String formatPrice(Product product) {
        Long cost = product.getFixedCost();
        if (cost != null) {
            // Whole pounds print with no decimals. Otherwise cost / 100.0 prints with two places,
            // so 4505 gives £45.05.
            return cost % 100 == 0 ? String.format(Locale.UK, "£%d", cost / 100)
                    : String.format(Locale.UK, "£%.2f", cost / 100.0);
        }
        Float percentage = product.getPercentage();
        if (percentage != null) {
            // A whole percentage such as 20.0 prints as 20 rather than 20.0, while 12.5 prints as
            // 12.5.
            return (percentage % 1 == 0 ? String.valueOf(percentage.longValue())
                    : String.valueOf(percentage)) + "%";
        }
        // When neither a cost nor a percentage is set, the cost cell stays blank.
        return "";
    }
}
