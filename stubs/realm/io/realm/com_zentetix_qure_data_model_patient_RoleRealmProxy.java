// Stand-in for Realm (io.realm), in-memory, because the real library is native/Android-only.
package io.realm;

/** Realm's generated proxy, here a plain subclass of the model. */
public class com_zentetix_qure_data_model_patient_RoleRealmProxy extends com.zentetix.qure.data.model.patient.Role {}
