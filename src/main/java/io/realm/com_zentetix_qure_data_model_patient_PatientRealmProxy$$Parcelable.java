/*
 * Wraps a Patient Realm proxy for parceling by passing it unchanged to the Patient$$Parcelable
 * constructor, adding no state.
 */
package io.realm;

import com.zentetix.qure.data.model.patient.Patient$$Parcelable;

public class com_zentetix_qure_data_model_patient_PatientRealmProxy$$Parcelable extends Patient$$Parcelable {

    public com_zentetix_qure_data_model_patient_PatientRealmProxy$$Parcelable(com_zentetix_qure_data_model_patient_PatientRealmProxy Patient) {
        super(Patient);
    }
}
