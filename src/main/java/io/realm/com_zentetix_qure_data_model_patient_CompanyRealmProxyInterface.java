/*
 * Declares get and set accessor pairs for a company: text fields for name, logo, type and email,
 * one Address link and a RealmList of Bundle objects.
 */
package io.realm;

import com.zentetix.qure.data.model.patient.Address;
import com.zentetix.qure.data.model.patient.Bundle;

public interface com_zentetix_qure_data_model_patient_CompanyRealmProxyInterface {

    public String realmGet$name();
    public String realmGet$logo();
    public String realmGet$type();
    public Address realmGet$address();
    public String realmGet$email();
    /**
     * bundles links a company to many Bundle objects, and each Bundle in turn holds a RealmList of
     * Deal objects through its own accessors.
     */
    public RealmList<Bundle> realmGet$bundles();
    public void realmSet$name(String value);
    public void realmSet$logo(String value);
    public void realmSet$type(String value);
    public void realmSet$address(Address value);
    public void realmSet$email(String value);
    public void realmSet$bundles(RealmList<Bundle> value);
}
