/*
 * Declares Realm accessor pairs for a product record: grouping strings, name and code, a Float
 * priority, addon and availability flags, and pricing held as a Long fixedCost and a Float
 * percentage.
 */
package io.realm;

public interface com_zentetix_qure_data_model_patient_ProductRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Float realmGet$created();
    public void realmSet$created(Float value);
    public Boolean realmGet$deleted();
    public void realmSet$deleted(Boolean value);
    public String realmGet$group();
    public void realmSet$group(String value);
    public String realmGet$deliveryGroup();
    public void realmSet$deliveryGroup(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public Float realmGet$priority();
    public void realmSet$priority(Float value);
    public Boolean realmGet$addon();
    public void realmSet$addon(Boolean value);
    public Boolean realmGet$availability();
    public void realmSet$availability(Boolean value);
    /**
     * Pricing has two separate fields, fixedCost and percentage; this contract does not say which
     * one applies when both are set.
     */
    public Long realmGet$fixedCost();
    public void realmSet$fixedCost(Long value);
    public Float realmGet$percentage();
    public void realmSet$percentage(Float value);
}
