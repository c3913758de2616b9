/*
 * Lets a booking view name the time type its opening-times lookup sends.
 */
package com.zentetix.qure.activity.book;

public interface BaseBookView {
    String getTimeType();
}
