/*
 * VerificationCode model that Gson fills from the phone and verified keys, Realm stores and
 * VerificationCode$$Parcelable parcels. Its getters and setters go through the realmGet$ and
 * realmSet$ methods, which here just return or assign the fields.
 */
package com.zentetix.qure.data.model.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_VerificationCodeRealmProxy;
import io.realm.com_zentetix_qure_data_model_patient_VerificationCodeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@Parcel(analyze = VerificationCode.class, implementations = com_zentetix_qure_data_model_patient_VerificationCodeRealmProxy.class, value = Parcel.Serialization.BEAN)
public class VerificationCode extends RealmObject
        implements com_zentetix_qure_data_model_patient_VerificationCodeRealmProxyInterface {

    @Expose
    @SerializedName("phone")
    private String phone;
    /**
     * A primitive boolean, so it can never be null and stays false unless something sets it.
     */
    @Expose
    @SerializedName("verified")
    private boolean verified;

    public VerificationCode() {
        // Injects the Realm object context only when the instance is a proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * @return whether the code was verified
     */
    public boolean isVerified() {
        return realmGet$verified();
    }

    /**
     * @param verified whether the code was verified
     */
    public void setVerified(boolean verified) {
        realmSet$verified(verified);
    }

    /**
     * @return phone number associated with verification code
     */
    public String getPhone() {
        return realmGet$phone();
    }

    /**
     * @param phone phone number to associate with verification code
     */
    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public boolean realmGet$verified() {
        return verified;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$verified(boolean verified) {
        this.verified = verified;
    }
}
