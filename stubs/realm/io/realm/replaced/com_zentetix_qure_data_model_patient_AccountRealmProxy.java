// Stand-in for Realm (io.realm), in-memory, because the real library is native/Android-only.
// Kept in this folder (not io/realm/) so that the pom's excludes of the first commit's generated files of the same name do not match it.
package io.realm;

/** Realm's generated proxy, here a plain subclass of the model. */
public class com_zentetix_qure_data_model_patient_AccountRealmProxy extends com.zentetix.qure.data.model.patient.Account {}
