/*
 * Declares Realm accessor pairs for paging state: count, start and totalCount as Long values,
 * previous and next as Strings, plus sortBy and sortDirection strings.
 */
package io.realm;

public interface com_zentetix_qure_data_model_patient_PagerRealmProxyInterface {
    public Long realmGet$count();
    public void realmSet$count(Long value);
    public Long realmGet$start();
    public void realmSet$start(Long value);
    public Long realmGet$totalCount();
    public void realmSet$totalCount(Long value);
    public String realmGet$previous();
    public void realmSet$previous(String value);
    public String realmGet$next();
    public void realmSet$next(String value);
    public String realmGet$sortBy();
    public void realmSet$sortBy(String value);
    public String realmGet$sortDirection();
    public void realmSet$sortDirection(String value);
}
