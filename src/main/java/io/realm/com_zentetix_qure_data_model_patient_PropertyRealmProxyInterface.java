/*
 * Declares Realm accessor pairs for a property record: a Long id, a Float created value, a deleted
 * flag, and String type, group, name, value and description.
 */
package io.realm;

public interface com_zentetix_qure_data_model_patient_PropertyRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Float realmGet$created();
    public void realmSet$created(Float value);
    public Boolean realmGet$deleted();
    public void realmSet$deleted(Boolean value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$group();
    public void realmSet$group(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * value is always a String here, whatever type names, so this contract does no conversion.
     */
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
}
