/*
 * Wraps a Proforma Realm proxy for parceling by passing it unchanged to the Proforma$$Parcelable
 * constructor, adding no state.
 */
package io.realm;

import com.zentetix.qure.data.model.patient.Proforma$$Parcelable;

public class com_zentetix_qure_data_model_patient_ProformaRealmProxy$$Parcelable extends Proforma$$Parcelable {

    public com_zentetix_qure_data_model_patient_ProformaRealmProxy$$Parcelable(com_zentetix_qure_data_model_patient_ProformaRealmProxy Proforma) {
        super(Proforma);
    }
}
