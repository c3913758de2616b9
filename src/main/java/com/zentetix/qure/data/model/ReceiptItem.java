package com.zentetix.qure.data.model;

/**
 * One receipt row: a label and its already formatted price text.
 */
public class ReceiptItem {

    private String label;
    private String price;

    public ReceiptItem(String label, String price) {
        this.label = label;
        this.price = price;
    }

    public String getLabel() {
        return label;
    }

    public String getPrice() {
        return price;
    }
}
