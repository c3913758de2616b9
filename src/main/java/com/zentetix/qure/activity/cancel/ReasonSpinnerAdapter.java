/*
 * Feeds a list of reason strings to a spinner, showing each one in the spinner_title text of a
 * simple_spinner_item row; item ids are the positions.
 */
package com.zentetix.qure.activity.cancel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentetix.qure.R;

import java.util.List;

public class ReasonSpinnerAdapter extends BaseAdapter {

    private List<String> reasons;

    public ReasonSpinnerAdapter(List<String> reasons) {
        this.reasons = reasons;
    }

    @Override
    public int getCount() {
        // The count follows the list it was given, so all five reasons from setSpinner appear.
        return reasons.size();
    }

    @Override
    public Object getItem(int i) {
        return reasons.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * BaseAdapter's default drop-down view also comes from this method, so the open list uses the
     * same row layout.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates its own row instead of reusing the view passed in, so no text from an
        // earlier row carries over.
        view = View.inflate(viewGroup.getContext(), R.layout.simple_spinner_item, null);
        ((TextView) view.findViewById(R.id.spinner_title)).setText(reasons.get(i));
        return view;
    }

}
