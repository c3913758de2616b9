/*
 * Shows a list of Addresses owned by the caller as dark-style search rows and passes the tapped
 * item to a SearchPostcodeView.ItemListener. The adapter keeps the list by reference and does no
 * filtering or fetching of its own, so changes to that list appear only after a notify call on the
 * adapter.
 */
package com.zentetix.qure.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetix.qure.R;
import com.zentetix.qure.data.model.googleplaces.Addresses;
import com.zentetix.qure.view.SearchPostcodeView;

import java.util.List;

public class PlacesRecyclerViewAdapterV2 extends RecyclerView.Adapter<PlacesRecyclerViewAdapterV2.PredictionHolder> {

    private List<Addresses> list;
    private SearchPostcodeView.ItemListener listener;

    private Context context;

    public PlacesRecyclerViewAdapterV2(Context context, List<Addresses> list, final SearchPostcodeView.ItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public PredictionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the dark search layout, whatever the viewType.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_home_address_search_dark, parent, false);

        return new PredictionHolder(view);
    }

    @Override
    public void onBindViewHolder(PredictionHolder holder, int position) {
        if (list != null) {
            Addresses value = list.get(position);
            holder.titleTextView.setText(value.getPrimary());
            holder.subTitleTextView.setText(value.getSecondary());
            holder.defaultIcon.setVisibility(View.GONE);
            // The listener is set again on each bind, so a recycled row reports the item it shows
            // now, captured as value, and not the one from its previous position.
            holder.itemView.setOnClickListener(view -> listener.onItemClicked(value));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class PredictionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_address_search_item_title_tv) TextView titleTextView;
        @BindView(R.id.home_address_search_item_subtitle_tv) TextView subTitleTextView;
        @BindView(R.id.home_address_default_icon) TextView defaultIcon;
        private Addresses value;


        PredictionHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
