/*
 * Adapts a list of Address objects to ListView rows. getView reuses a recycled row when one is
 * given, fills the title and subtitle from the address and shows the default icon only for the
 * default address. The list is read directly on each call, so its current size and order are what
 * the ListView sees.
 */
package com.zentetix.qure.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentetix.qure.R;
import com.zentetix.qure.data.model.patient.Address;

import java.util.List;

/**
 * Stored addresses for the booking address picker's ListView. Rows use the same layout and
 * title/subtitle wording as the saved-addresses screen.
 */
public class AddressesAdapter extends BaseAdapter {

    private final Context context;
    private final List<Address> addresses;

    public AddressesAdapter(Context context, List<Address> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Address getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id does not follow its address when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reusing convertView avoids inflating a row for each scroll. Every view below is set
        // again on each call, the icon's visibility included, so a recycled row keeps no earlier
        // data.
        View view = convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(R.layout.list_item_home_address_search, parent, false);
        Address address = getItem(position);
        TextView title = view.findViewById(R.id.home_address_search_item_title_tv);
        TextView subtitle = view.findViewById(R.id.home_address_search_item_subtitle_tv);
        // No label, or the "line1, postcode" label, shows line1 over the postcode.
        if (address.getLabel() == null
                || address.getLabel().equals(address.getLine1() + ", " + address.getPostCode())) {
            title.setText(address.getLine1());
            subtitle.setText(address.getPostCode());
        } else {
            // A custom label such as "Home" takes the title, and the subtitle joins line1 and the
            // postcode, for example "1 Main St, AB1 2CD".
            title.setText(address.getLabel());
            subtitle.setText(String.format("%s, %s", address.getLine1(), address.getPostCode()));
        }
        view.findViewById(R.id.home_address_default_icon)
                .setVisibility(address.isDefaultAddress() ? View.VISIBLE : View.GONE);
        return view;
    }
}
