/*
 * Names the urgency levels that Appointment.getUrgency parses from its raw string.
 */
package com.zentetix.qure.data.model.patient;

public enum AppointmentUrgency {
    ASAP,
    SCHEDULED,
    PREMIUM
}
