/*
 * Wraps a Log Realm proxy for parceling by passing it unchanged to the Log$$Parcelable
 * constructor, adding no state.
 */
package io.realm;

import com.zentetix.qure.data.model.patient.Log$$Parcelable;

public class com_zentetix_qure_data_model_patient_LogRealmProxy$$Parcelable extends Log$$Parcelable {

    public com_zentetix_qure_data_model_patient_LogRealmProxy$$Parcelable(com_zentetix_qure_data_model_patient_LogRealmProxy Log) {
        super(Log);
    }
}
