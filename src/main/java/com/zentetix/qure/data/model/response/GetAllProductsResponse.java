/*
 * Receives the product list. Gson builds a List of Product objects from the products array and
 * sets status and error beside it.
 */
package com.zentetix.qure.data.model.response;

import com.zentetix.qure.data.model.Error;
import com.zentetix.qure.data.model.patient.Product;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * GetAllProducts reply with the whole product list.
 */
public class GetAllProductsResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("error")
    private Error error;
    @Expose
    @SerializedName("products")
    private List<Product> products;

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

    public List<Product> getProducts() {
        // Returns the stored list itself rather than a copy.
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }
}
