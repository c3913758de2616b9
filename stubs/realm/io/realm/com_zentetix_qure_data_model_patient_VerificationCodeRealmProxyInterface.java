// Stand-in for Realm (io.realm), in-memory, because the real library is native/Android-only.
package io.realm;

/** Realm's generated accessor interface of VerificationCode (accessors as the model declares them). */
public interface com_zentetix_qure_data_model_patient_VerificationCodeRealmProxyInterface {
    public String realmGet$phone();
    public boolean realmGet$verified();
    public void realmSet$phone(String phone);
    public void realmSet$verified(boolean verified);
}
