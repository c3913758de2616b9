/*
 * Carries one package-private final field fixed to "Android", and nothing else.
 */
package com.zentetix.qure.data.model.patient;

public class Platform {

    final String platform = "Android";

    public Platform() {
        // Default Constructor
    }

}
