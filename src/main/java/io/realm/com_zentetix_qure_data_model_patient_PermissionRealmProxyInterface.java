/*
 * Declares Realm accessor pairs for a permission record: a Long id, a Double created value, a
 * deleted flag and String type, name, description and code; it links to no other model.
 */
package io.realm;

public interface com_zentetix_qure_data_model_patient_PermissionRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Double realmGet$created();
    public void realmSet$created(Double value);
    public Boolean realmGet$deleted();
    public void realmSet$deleted(Boolean value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
}
