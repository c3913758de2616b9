/*
 * Groups constant event-name strings for doctor, physio and phone-consultation bookings under a
 * nested EventType class.
 */
package com.zentetix.qure.helper;

public class AppsFlyerHelper {

    public static class EventType {
        public static final String EVENT_DOCTOR_BOOKED = "doctor appointment booked";
        public static final String EVENT_PHYSIO_BOOKED = "physio appointment booked";
        public static final String EVENT_PHONE_BOOKED = "phone consultation booked";
    }
}
