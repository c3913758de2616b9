/*
 * Declares the realmGet$/realmSet$ pairs through which Realm reads and writes a log record's
 * fields. The field set closely follows the entry accessors, adds a practitionerRating beside
 * rating, and types id and eta as Long and created as Float.
 */
package io.realm;

import com.zentetix.qure.data.model.patient.Appointment;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.Practitioner;
import com.zentetix.qure.data.model.patient.Product;
import com.zentetix.qure.data.model.patient.Proforma;
import com.zentetix.qure.data.model.patient.Rating;
import com.zentetix.qure.data.model.patient.Resource;

public interface com_zentetix_qure_data_model_patient_LogRealmProxyInterface {
    /**
     * id is a boxed Long and may be null, as may every other field in this contract.
     */
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Float realmGet$created();
    public void realmSet$created(Float value);
    public Patient realmGet$patient();
    public void realmSet$patient(Patient value);
    public Practitioner realmGet$practitioner();
    public void realmSet$practitioner(Practitioner value);
    public Appointment realmGet$appointment();
    public void realmSet$appointment(Appointment value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public Boolean realmGet$requestPractitionerCallback();
    public void realmSet$requestPractitionerCallback(Boolean value);
    public RealmList<Resource> realmGet$resources();
    public void realmSet$resources(RealmList<Resource> value);
    /**
     * rating and practitionerRating are two separate Rating links, each with its own getter and
     * setter.
     */
    public Rating realmGet$rating();
    public void realmSet$rating(Rating value);
    public Boolean realmGet$deleted();
    public void realmSet$deleted(Boolean value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public Rating realmGet$practitionerRating();
    public void realmSet$practitionerRating(Rating value);
    public RealmList<Product> realmGet$products();
    public void realmSet$products(RealmList<Product> value);
    public Proforma realmGet$proforma();
    public void realmSet$proforma(Proforma value);
    public Long realmGet$eta();
    public void realmSet$eta(Long value);
}
