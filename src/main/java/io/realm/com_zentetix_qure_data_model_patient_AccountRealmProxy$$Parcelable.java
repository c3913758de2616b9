/*
 * Lets a managed Account proxy be wrapped for parceling by passing it straight to the
 * Account$$Parcelable constructor, adding no state or behaviour of its own.
 */
package io.realm;

import com.zentetix.qure.data.model.patient.Account$$Parcelable;

public class com_zentetix_qure_data_model_patient_AccountRealmProxy$$Parcelable extends Account$$Parcelable {

    public com_zentetix_qure_data_model_patient_AccountRealmProxy$$Parcelable(com_zentetix_qure_data_model_patient_AccountRealmProxy proxy) {
        super(proxy);
    }
}
