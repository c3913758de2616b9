/*
 * Maps the GetFAQs reply onto a status string, an error object and the list of FAQ entries.
 * FAQsActivity stores the list only when the status is "success" and the list is present.
 */
package com.zentetix.qure.activity.faq;

import com.zentetix.qure.data.model.Error;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * GetFAQs reply; faqs stays null when the key is missing.
 */
public class FAQResponse {

    /**
     * Compared with the exact string "success"; any other value, or null, leaves the stored FAQs
     * as they were.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("error")
    private Error error;
    /**
     * An empty list is not null, so a success reply with an empty list still clears every stored
     * entry.
     */
    @Expose
    @SerializedName("faqs")
    private List<FAQItem> faqs;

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

    public List<FAQItem> getFaqs() {
        return faqs;
    }

    public void setFaqs(List<FAQItem> faqs) {
        this.faqs = faqs;
    }
}
