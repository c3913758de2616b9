/*
 * Names the kinds of appointment as six enum constants.
 */
package com.zentetix.qure.data.model.patient;

public enum AppointmentType {

    DOCTOR,
    PRIORITY,
    PHYSIO,
    PHONE,
    CORONA,
    HEALTHCHECK
}
