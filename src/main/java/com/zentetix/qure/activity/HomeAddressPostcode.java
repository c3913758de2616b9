/*
 * Address search screen used to pick a home address while booking. It keeps the parent search
 * behaviour, applies the app theme and layout, and fills the results list with a places adapter
 * bounded by BOUNDS_UK. A session logout reported through the listener runs the shared base
 * logout.
 */
package com.zentetix.qure.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentetix.qure.R;
import com.zentetix.qure.adapter.recycler.PlacesRecyclerViewAdapter;
import com.zentetix.qure.login.HomeAddressSearchActivity;
import com.zentetix.qure.util.ApiCallsOnStart;

public class HomeAddressPostcode extends HomeAddressSearchActivity implements ApiCallsOnStart.SessionLogoutListener{

    @Override
    protected void setupTheme() {
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_home_address_search);
    }

    @Override
    public void initialiseRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAutoCompleteAdapter = new PlacesRecyclerViewAdapter(this,mGoogleApiClient, BOUNDS_UK,fromAddresses,label,
                Id,R.layout.list_item_home_address_search, "123",this);
        mAutoCompleteAdapter.setRootView(findViewById(R.id.rootLayout));
        recyclerView.setAdapter(mAutoCompleteAdapter);
    }

    @Override
    public void authLogout() {
        baseLogout();
    }
}
