/*
 * Declares get and set accessor pairs for a subscription card, holding text fields, a link to one
 * Subscription and a RealmList of Patient objects.
 */
package io.realm;

import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.Subscription;

public interface com_zentetix_qure_data_model_SubscriptionCardRealmProxyInterface {

    public String realmGet$cardNumber();
    public String realmGet$cardNetwork();
    /**
     * price is declared as a String rather than a numeric type, so any arithmetic on it needs
     * parsing first.
     */
    public String realmGet$price();
    public String realmGet$id();
    public Subscription realmGet$subscription();
    /**
     * The card-to-patient relation is many-valued: this returns a RealmList rather than a single
     * Patient.
     */
    public RealmList<Patient> realmGet$patientList();
    public void realmSet$cardNumber(String value);
    public void realmSet$cardNetwork(String value);
    public void realmSet$price(String value);
    public void realmSet$id(String value);
    public void realmSet$subscription(Subscription value);
    public void realmSet$patientList(RealmList<Patient> value);
}
