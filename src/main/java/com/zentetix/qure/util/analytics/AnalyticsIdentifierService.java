/*
 * Sets per-user traits in an analytics back end, one trait per call, each keyed by the same Id
 * string. The booking count is passed as text, membership as a boolean, and the sign-up and
 * last-login times as long values.
 */
package com.zentetix.qure.util.analytics;

/**
 * User traits: each call sends one trait for the user Id.
 */
public interface AnalyticsIdentifierService {

    void identifyFirstName(String Id, String firstName);

    void identifyLastName(String Id, String lastName);

    void identifyEmail(String Id, String email);

    void identifyPhone(String Id, String phone);

    void identifyNumberOfBooking(String Id, String numberOfBookings);

    void identifyLastBookingType(String Id, String lastBookingType);

    void identifyMembership(String Id, boolean membership);

    void identifyDateOfSignUp(String Id, long dateOfSignUp);

    void identifyLastLogin(String Id, long lastLogin);

    void identifyOS(String Id, String os);
}
