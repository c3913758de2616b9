/*
 * Receives the reply to adding or updating an address. Gson fills status, error and address from
 * the matching JSON keys.
 */
package com.zentetix.qure.data.model.response;

import com.zentetix.qure.data.model.Error;
import com.zentetix.qure.data.model.patient.Address;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * AddAddress and UpdateAddress reply with the stored address.
 */
public class AddAddressResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("error")
    private Error error;
    @Expose
    @SerializedName("address")
    private Address address;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
