/*
 * Gson request body with the keys accessCode, session and address. A caller creates it, sets the
 * session and address through setters, and sends it. accessCode keeps its initial value unless
 * setAccessCode replaces it.
 */
package com.zentetix.qure.data.model.request;

import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Address;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * AddAddress and UpdateAddress body: session and address.
 */
public class AddAddressRequest {

    /**
     * Set when the object is built, so every request carries this value unless it is overwritten.
     */
    @Expose
    @SerializedName("accessCode")
    private String accessCode = "YOUR_ACCESS_CODE";
    @Expose
    @SerializedName("session")
    private Session session;
    @Expose
    @SerializedName("address")
    private Address address;

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
