// Stand-in for Realm (io.realm), in-memory, because the real library is native/Android-only.
package io.realm;

/** Realm's generated accessor interface of Subscription (accessors as the model declares them). */
public interface com_zentetix_qure_data_model_patient_SubscriptionRealmProxyInterface {
    public String realmGet$cardBrand();
    public String realmGet$cardNumber();
    public Long realmGet$created();
    public Long realmGet$endDate();
    public String realmGet$group();
    public Long realmGet$id();
    public Long realmGet$patientId();
    public Long realmGet$startDate();
    public String realmGet$status();
    public String realmGet$stripeRef();
    public String realmGet$type();
    public void realmSet$cardBrand(String cardBrand);
    public void realmSet$cardNumber(String cardNumber);
    public void realmSet$created(Long created);
    public void realmSet$endDate(Long endDate);
    public void realmSet$group(String group);
    public void realmSet$id(Long id);
    public void realmSet$patientId(Long patientId);
    public void realmSet$startDate(Long startDate);
    public void realmSet$status(String status);
    public void realmSet$stripeRef(String stripeRef);
    public void realmSet$type(String type);
}
