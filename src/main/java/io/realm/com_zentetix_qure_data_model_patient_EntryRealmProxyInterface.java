/*
 * Declares the accessor contract Realm uses for a patient entry record: each persisted field gets
 * a realmGet$ and realmSet$ pair, so reads and writes of a stored object can go through Realm
 * rather than plain Java fields. An entry links one patient, appointment and practitioner, holds
 * lists of resources and products, and points to a proforma and a rating.
 */
package io.realm;

import com.zentetix.qure.data.model.patient.Appointment;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.Practitioner;
import com.zentetix.qure.data.model.patient.Product;
import com.zentetix.qure.data.model.patient.Proforma;
import com.zentetix.qure.data.model.patient.Rating;
import com.zentetix.qure.data.model.patient.Resource;

public interface com_zentetix_qure_data_model_patient_EntryRealmProxyInterface {
    /**
     * Every accessor here uses a reference type, including the Integer id and the Boolean flags,
     * so any getter may return null and any setter accepts null.
     */
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public Double realmGet$created();
    public void realmSet$created(Double value);
    public Patient realmGet$patient();
    public void realmSet$patient(Patient value);
    public Appointment realmGet$appointment();
    public void realmSet$appointment(Appointment value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public Boolean realmGet$requestPractitionerCallback();
    public void realmSet$requestPractitionerCallback(Boolean value);
    /**
     * To-many links use RealmList, while single links such as patient or proforma take one model
     * object directly.
     */
    public RealmList<Resource> realmGet$resources();
    public void realmSet$resources(RealmList<Resource> value);
    public Boolean realmGet$deleted();
    public void realmSet$deleted(Boolean value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public Practitioner realmGet$practitioner();
    public void realmSet$practitioner(Practitioner value);
    public Double realmGet$eta();
    public void realmSet$eta(Double value);
    public Rating realmGet$rating();
    public void realmSet$rating(Rating value);
    public RealmList<Product> realmGet$products();
    public void realmSet$products(RealmList<Product> value);
    public Proforma realmGet$proforma();
    public void realmSet$proforma(Proforma value);
}
