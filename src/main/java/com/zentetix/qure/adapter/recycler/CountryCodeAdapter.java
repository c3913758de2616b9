/*
 * Lists countries for calling-code selection, grouped under letter divider rows, with a search
 * that narrows the list by name prefix. The full array stays unchanged. Each filter pass builds a
 * fresh list from it, sorts it with the activity's sortList and shows the result. Entries with a
 * name render as flag rows, and a tap on one is reported through countrySelected. Entries without
 * a name render as divider rows showing their divider character.
 */
package com.zentetix.qure.adapter.recycler;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetix.qure.R;
import com.zentetix.qure.login.NumberCountryCodeActivity;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeAdapter extends  RecyclerView.Adapter<CountryCodeAdapter.ViewHolder>{

    private List<CountryCodeHolder> searchData;
    private NumberCountryCodeActivity context;
    /**
     * Complete, unfiltered array. filterList always starts from it, so clearing the query restores
     * every entry.
     */
    private CountryCodeHolder[] countryList;

    public CountryCodeAdapter(NumberCountryCodeActivity context, CountryCodeHolder[] countryList) {
        this.context = context;
        this.countryList = countryList;
        setData(context.sortList(this.countryList));
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is a country row and 0 is a divider. The choice rests only on whether the
        // entry has a name.
        if(searchData != null && searchData.get(position).getName() != null){
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.country_code_divider, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.country_code_flag_item, parent, false);
            return new MainViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        CountryCodeHolder dataItem = searchData.get(adapterPosition);
        if (holder.getItemViewType() == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.headerLetter.setText(Character.toString( dataItem.getDivider()));
        } else {
            MainViewHolder mainViewHolder = (MainViewHolder) holder;
            String callingCode = "";
            if(dataItem.getCallingCodes().size() > 0) {
                callingCode = "("+dataItem.getCallingCodes().get(0)+")";
            }
            mainViewHolder.country.setText(dataItem.getName());
            // Looks up the flag drawable by name, so alpha-2 code "GB" gives "gb_flag".
            // getIdentifier returns 0 when no such drawable exists.
            int idTag = context.getResources().getIdentifier(dataItem.getAlpha2Code().toLowerCase()+"_flag", "drawable", "com.zentetix.qure");
            mainViewHolder.flagIcon.setImageResource(idTag);
            mainViewHolder.view.setOnClickListener(v -> {
                Log.d("SELECTED", "Country selected");
                context.countrySelected(dataItem);
            });
        }
    }

    public void filterList(String name){

        List<CountryCodeHolder> filteredList = new ArrayList<>();
        // running a for loop to compare elements.
        if (name.isEmpty() || name.equals("")){
            setData(context.sortList(countryList));
        } else {
            for (CountryCodeHolder item : countryList){
                // Tests the query, as passed, as a prefix of the lower-cased name, so "uni" keeps
                // "United Kingdom". Entries with no name are dropped before sorting.
                if (item.getName() != null && item.getName().toLowerCase().startsWith(name)){
                    filteredList.add(item);
                }
            }
            CountryCodeHolder[] array = new CountryCodeHolder[filteredList.size()];
            filteredList.toArray(array);
            setData(context.sortList(array));
        }
    }

    @Override
    public int getItemCount() {
        return searchData.size();
    }

    public void setData(List<CountryCodeHolder> data) {
        this.searchData = data;
        notifyDataSetChanged();
    }

    public class HeaderViewHolder extends ViewHolder {

        private TextView headerLetter;

        HeaderViewHolder(View view) {
            super(view);
            this.headerLetter = view.findViewById(R.id.country_code_divider_letter);
        }
    }

    public class MainViewHolder extends ViewHolder {

        private ImageView flagIcon;
        private TextView country;
        private View view;

        MainViewHolder(View view) {
            super(view);
            this.view = view;
            this.flagIcon = view.findViewById(R.id.country_code_flag);
            this.country = view.findViewById(R.id.country_code);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);
        }
    }
}
