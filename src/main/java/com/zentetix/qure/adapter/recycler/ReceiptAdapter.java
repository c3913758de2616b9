/*
 * Lists receipt lines, each with a label and a price, and draws the line labelled exactly "Total"
 * in bold. Data enters only through setData, which swaps in the caller's list and refreshes every
 * row.
 */
package com.zentetix.qure.adapter.recycler;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetix.qure.R;
import com.zentetix.qure.data.model.ReceiptItem;

import java.util.ArrayList;
import java.util.List;

public class ReceiptAdapter extends RecyclerView.Adapter<ReceiptAdapter.ViewHolder> {

    private Context context;

    /**
     * Starts as an empty list so that getItemCount returns 0 before setData is first called.
     */
    private List<ReceiptItem> data = new ArrayList<>();


    public ReceiptAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.appointment_receipt_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ReceiptItem item = data.get(holder.getAdapterPosition());
        holder.label.setText(item.getLabel());
        holder.price.setText(item.getPrice());
        // The match is exact and case-sensitive, so "total" or "Total " stays in the normal face.
        // Holders are recycled, so the else branch must reset the face; without it, a row reused
        // from the Total line would stay bold.
        if (item.getLabel().equals("Total")) {
            holder.label.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.label.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * First empties the list passed in previously, which is the caller's own object, unless the
     * same list is passed again, then adopts the new list by reference. The argument must not be
     * null, because getItemCount calls size() on it.
     */
    public void setData(List<ReceiptItem> data) {
        if (this.data != data) {
            this.data.clear();
        }
        this.data = data;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView label, price;

        /**
         * Both views are found once per holder, from the name and cost IDs of
         * appointment_receipt_item, and reused on every bind.
         */
        ViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.name);
            price = view.findViewById(R.id.cost);
        }
    }
}
