package com.zentetix.qure.data.model.patient;

/**
 * Kind of a company deal. The constant names are the wire values: "discount" takes amount percent
 * off the price, "sessions" covers a number of visits.
 */
public enum DealTypeType {
    discount,
    sessions
}
