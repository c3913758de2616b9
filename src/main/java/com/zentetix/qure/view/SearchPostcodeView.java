package com.zentetix.qure.view;

import com.zentetix.qure.data.model.googleplaces.Addresses;

import java.util.List;

/**
 * Postcode search screen. Both the valid and the out-of-area results carry the area of service
 * along with the postcode.
 */
public interface SearchPostcodeView  extends BaseView {

    /**
     * Search Post Code API call has failed
     */
    void onFailure(String message);

    /**
     * Search Post Code API call success
     *
     * @param data list of addresses
     */
    void onGetData(List<Addresses> data);

    /**
     * The postcode the user typed is not valid
     */
    void onInvalidPostcode();

    /**
     * The code user typed is  in the supported area
     *
     */
    void onPostcodeValid(String postCode, String areaOfService);

    /**
     * user is not in the service area
     */
    void onNotInArea(String googlePlacePostCode, String areaOfService);
    
    /**
     * Click listener for the address list, which passes the selected Addresses item back.
     */
    public interface ItemListener {
        void onItemClicked(Addresses addresses);
    }

}
