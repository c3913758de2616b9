/*
 * Declares get and set accessor pairs for an address: text parts, a default flag, a label and a
 * link back to its User.
 */
package io.realm;

import com.zentetix.qure.data.model.patient.User;

public interface com_zentetix_qure_data_model_patient_AddressRealmProxyInterface {

    public String realmGet$instructions();
    public String realmGet$postCode();
    public String realmGet$line1();
    /**
     * isDefaultAddress is a primitive boolean and cannot be null, while deleted below is a boxed
     * Boolean that can be.
     */
    public boolean realmGet$isDefaultAddress();
    public String realmGet$label();
    public Long realmGet$id();
    /**
     * created is a Double, which matches Session and Code but not Account, where the same field is
     * a Float.
     */
    public Double realmGet$created();
    public Boolean realmGet$deleted();
    public String realmGet$nameOrNumber();
    public User realmGet$user();
    public void realmSet$instructions(String value);
    public void realmSet$postCode(String value);
    public void realmSet$line1(String value);
    public void realmSet$isDefaultAddress(boolean value);
    public void realmSet$label(String value);
    public void realmSet$id(Long value);
    public void realmSet$created(Double value);
    public void realmSet$deleted(Boolean value);
    public void realmSet$nameOrNumber(String value);
    public void realmSet$user(User value);
}
