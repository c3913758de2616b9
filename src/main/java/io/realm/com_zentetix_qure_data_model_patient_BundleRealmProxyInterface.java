/*
 * Declares get and set accessor pairs for a bundle: a String id, a Long created value, a name, and
 * RealmLists of phone Strings and Deal objects.
 */
package io.realm;

import com.zentetix.qure.data.model.patient.Deal;

public interface com_zentetix_qure_data_model_patient_BundleRealmProxyInterface {

    public String realmGet$id();
    public Long realmGet$created();
    /**
     * phones is a RealmList of plain Strings, not of model objects.
     */
    public RealmList<String> realmGet$phones();
    public String realmGet$name();
    public RealmList<Deal> realmGet$deals();
    public void realmSet$id(String value);
    public void realmSet$created(Long value);
    public void realmSet$phones(RealmList<String> value);
    public void realmSet$name(String value);
    public void realmSet$deals(RealmList<Deal> value);
}
