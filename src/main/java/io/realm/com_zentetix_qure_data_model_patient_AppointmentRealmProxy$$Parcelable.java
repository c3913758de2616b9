/*
 * Wraps an Appointment proxy for Parcelable use by passing it straight to the
 * Appointment$$Parcelable constructor, with no fields or behaviour of its own.
 */
package io.realm;

import com.zentetix.qure.data.model.patient.Appointment$$Parcelable;

public class com_zentetix_qure_data_model_patient_AppointmentRealmProxy$$Parcelable extends Appointment$$Parcelable {
    public com_zentetix_qure_data_model_patient_AppointmentRealmProxy$$Parcelable(
            com_zentetix_qure_data_model_patient_AppointmentRealmProxy appointment) {
        super(appointment);
    }
}
