/*
 * Supplies spinner rows for a list of products, one row per product in list order, with the
 * position also used as the item id.
 */
package com.zentetix.qure.activity.book.corona;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zentetix.qure.R;
import com.zentetix.qure.data.model.patient.Product;

import java.util.List;

public class ProductSpinnerAdapter extends BaseAdapter {

    private List<Product> productList;

    public ProductSpinnerAdapter(List<Product> productList) {
        this.productList = productList;
    }

    @Override
    public int getCount() {
        return productList.size();
    }

    @Override
    public Object getItem(int position) {
        return productList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call; the passed-in view is not reused.
        View spinnerView = View.inflate(viewGroup.getContext(), R.layout.simple_spinner_item, null);
        TextView spinnerTitle = spinnerView.findViewById(R.id.spinner_title);

        AppCompatImageView iconNormal = spinnerView.findViewById(R.id.delivery_icon);

        Product product = productList.get(position);
        // A product with null or false availability keeps the layout's default row text. A health
        // check product shows its name with the icon hidden but its space kept; any other product
        // shows its delivery group and leaves the icon as laid out.
        if (product.getAvailability() != null && product.getAvailability()) {
            if (product.getGroup().equals("Health check products")) {
                spinnerTitle.setText(product.getName());
                iconNormal.setVisibility(View.INVISIBLE);
            } else {
                spinnerTitle.setText(product.getDeliveryGroup());
            }
        }
        return spinnerView;
    }
}
