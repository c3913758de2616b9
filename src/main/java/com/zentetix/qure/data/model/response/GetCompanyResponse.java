/*
 * Receives the company reply. Gson reads status, error and company from the JSON keys of the same
 * names.
 */
package com.zentetix.qure.data.model.response;

import com.zentetix.qure.data.model.Error;
import com.zentetix.qure.data.model.patient.Company;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * GetCompany reply with the company and its bundles.
 */
public class GetCompanyResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("error")
    private Error error;
    @Expose
    @SerializedName("company")
    private Company company;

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

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }
}
