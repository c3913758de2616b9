package com.zentetix.qure.adapter.recycler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A country read from assets/country_codes.json, or an alphabet header row made with the char
 * constructor (its name is null). Serializable because it travels as an intent extra.
 */
public class CountryCodeHolder implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("alpha2Code")
    private String alpha2Code;

    @Expose
    @SerializedName("callingCodes")
    private List<String> callingCodes;

    private char divider;

    public CountryCodeHolder() {
    }

    public CountryCodeHolder(char divider) {
        this.divider = divider;
    }

    public String getName() {
        return name;
    }

    public String getAlpha2Code() {
        return alpha2Code;
    }

    public List<String> getCallingCodes() {
        return callingCodes;
    }

    public char getDivider() {
        return divider;
    }
}
