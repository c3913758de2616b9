/*
 * Bean for one home product, filled by Gson from the keys title, description and price through the
 * @Expose fields.
 */
package com.zentetix.qure.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "home_products" Remote Config list, shown on the home screen.
 */
public class HomeProducts {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Boxed, so a missing or null price stays null, and callers must check it before unboxing to a
     * double.
     */
    @Expose
    @SerializedName("price")
    private Double price;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
