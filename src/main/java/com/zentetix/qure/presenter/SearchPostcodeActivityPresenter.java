/*
 * Drives the postcode search screen. The constructor registers the presenter as the interactor's
 * listener and asks it to load properties; typed text goes to the interactor's filter, and loaded
 * or filtered addresses come back through onSuccess or onError. A chosen address is sent to the
 * interactor, which answers with onPlaceReady or onInvalidPostcode, and onPlaceReady decides
 * whether the place lies in a served area by comparing its leading postcode with the list stored
 * in QueryPreferences.
 */
package com.zentetix.qure.presenter;

import android.content.Context;

import com.zentetix.qure.data.model.googleplaces.Addresses;
import com.zentetix.qure.interactor.SearchPostcodeActivityInteractor;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.view.SearchPostcodeView;

import java.util.List;

public class SearchPostcodeActivityPresenter extends BasePresenter implements SearchPostcodeActivityInteractor.OnDataReady, SearchPostcodeActivityInteractor.PlaceDetailsListener {

    private SearchPostcodeView view;
    private final SearchPostcodeActivityInteractor interactor;
    private final Context context;

    public SearchPostcodeActivityPresenter(Context context, SearchPostcodeView view, SearchPostcodeActivityInteractor interactor) {
        this.context = context;
        this.view = view;
        this.interactor = interactor;
        // The listener is registered before getProperties so the load has a receiver for its
        // results.
        this.interactor.setListener(this);
        this.interactor.getProperties(context);
    }

    public void getDataFiltered(CharSequence newText) {
        interactor.getFilter().filter(newText);
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(List<Addresses> allData) {
        if (view != null) {
            view.onGetData(allData);
        }
    }

    @Override
    public void onError(String message) {
        if (view != null) {
            view.onFailure(message);
        }
    }

    /*
     * It checks if the postcode input by user is in the valid postcode area (properties).
     */
    public void checkAddressInArea(Addresses addresses) {
        interactor.checkAddressInArea(addresses, this);
    }

    @Override
    public void onPlaceReady(String userPlaceId, String formattedPlaceAddress) {
        boolean postcodeValid = false;
        // Null when no areas are stored, in which case every place is treated as outside the area.
        String postcodesAreas = QueryPreferences.getPostcodes(context);
        if (postcodesAreas != null) {
            String[] areasList = postcodesAreas.split("\n");
            for (String areaItem : areasList) {
                // The postcode is the text before the first space: "AB1 2CD, Town" gives "AB1",
                // which must equal one newline-separated stored line exactly.
                String postcode = formattedPlaceAddress.split(" ")[0];
                if (areaItem.equals(postcode)) {
                    postcodeValid = true;
                    break;
                }
            }
        }
        // The check runs even after detach, but its result is delivered only to an attached view.
        if (view == null) {
            return;
        }
        if (postcodeValid) {
            view.onPostcodeValid(userPlaceId, formattedPlaceAddress);
        } else {
            view.onNotInArea(userPlaceId, formattedPlaceAddress);
        }
    }

    @Override
    public void onInvalidPostcode() {
        if (view != null) {
            view.onInvalidPostcode();
        }
    }
}
