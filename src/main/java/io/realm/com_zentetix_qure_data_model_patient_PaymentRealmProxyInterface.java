/*
 * Declares Realm accessor pairs for a stored payment method: type, label, card network, number,
 * cvv, expiry, account number and sort code, each as a String, plus a User link.
 */
package io.realm;

import com.zentetix.qure.data.model.patient.User;

public interface com_zentetix_qure_data_model_patient_PaymentRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Double realmGet$created();
    public void realmSet$created(Double value);
    public Boolean realmGet$deleted();
    public void realmSet$deleted(Boolean value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$cardNetwork();
    public void realmSet$cardNetwork(String value);
    /**
     * Card and bank details are all Strings, so leading zeros in values such as a sort code are
     * kept, and this contract enforces no format.
     */
    public String realmGet$cardNumber();
    public void realmSet$cardNumber(String value);
    public String realmGet$cvv();
    public void realmSet$cvv(String value);
    public String realmGet$accountNumber();
    public void realmSet$accountNumber(String value);
    public String realmGet$sortCode();
    public void realmSet$sortCode(String value);
    public String realmGet$expiryDate();
    public void realmSet$expiryDate(String value);
    public User realmGet$user();
    public void realmSet$user(User value);
}
