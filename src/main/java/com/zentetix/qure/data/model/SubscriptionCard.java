/*
 * Holds a payment card tied to a subscription and the patients it covers, persisted by Realm and
 * carried by Parceler as a bean. Getters and setters go through realmGet$ or realmSet$ accessors,
 * which are plain field access here and can be overridden by a Realm proxy. setSubscription also
 * derives the card id, and setPatientList names the converter that SubscriptionCard$$Parcelable
 * uses for the list. getPatientListAsStrings builds a display string of the patients' full names.
 */
package com.zentetix.qure.data.model;

import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.Subscription;
import com.zentetix.qure.data.model.patient.converter.RealmListParcelConverter;
import com.zentetix.qure.helper.PatientHelper;
import com.google.gson.annotations.Expose;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_SubscriptionCardRealmProxy;
import io.realm.com_zentetix_qure_data_model_SubscriptionCardRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

@Parcel(value = Parcel.Serialization.BEAN, analyze = SubscriptionCard.class, implementations = com_zentetix_qure_data_model_SubscriptionCardRealmProxy.class)
public class SubscriptionCard extends RealmObject
        implements com_zentetix_qure_data_model_SubscriptionCardRealmProxyInterface {
    /**
     * Every field carries Expose, so all of them take part when Gson excludes fields without that
     * annotation.
     */
    @Expose
    String id;
    @Expose
    String cardNumber;
    @Expose
    String cardNetwork;
    @Expose
    String price;
    @Expose
    Subscription subscription;
    /**
     * Public, unlike the other fields, so code can reach the list without the getter.
     */
    @Expose
    public RealmList<Patient> patientList;

    /**
     * Starts with an empty list rather than null, so getPatientListAsStrings and the parcel writer
     * can iterate right away.
     */
    public SubscriptionCard() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$patientList(new RealmList<Patient>());
    }

    public Subscription getSubscription() {
        return realmGet$subscription();
    }

    /**
     * Sets the id to the decimal string of the subscription's id before storing the subscription.
     * For example, a subscription id of 42 makes the card id "42", and this replaces any id set
     * earlier.
     */
    public void setSubscription(Subscription subscription) {
        realmSet$id(String.valueOf(subscription.getId()));
        realmSet$subscription(subscription);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getCardNumber() {
        return realmGet$cardNumber();
    }

    public void setCardNumber(String cardNumber) {
        realmSet$cardNumber(cardNumber);
    }

    public String getCardNetwork() {
        return realmGet$cardNetwork();
    }

    public void setCardNetwork(String cardNetwork) {
        realmSet$cardNetwork(cardNetwork);
    }

    public RealmList<Patient> getPatientList() {
        return realmGet$patientList();
    }

    /**
     * Tells Parceler to encode this property with RealmListParcelConverter, which is the same
     * converter the generated wrapper calls on both write and read.
     */
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setPatientList(RealmList<Patient> patientList) {
        realmSet$patientList(patientList);
    }

    public String getPrice() {
        return realmGet$price();
    }

    public void setPrice(String price) {
        realmSet$price(price);
    }

    /**
     * Appends each patient's full name followed by ", " and then removes the last separator. For
     * example, two patients whose names are A and B give "A, B".
     */
    public String getPatientListAsStrings() {
        StringBuilder sb = new StringBuilder();
        for (Patient patient : (RealmList<Patient>) realmGet$patientList()) {
            sb.append(PatientHelper.getFullName(patient));
            sb.append(", ");
        }
        // An empty list returns "" here. Without this check, the delete below would start at -2
        // and throw.
        if (sb.length() == 0) return "";
        // drop the trailing separator
        sb.delete(sb.length()-2, sb.length());
        return sb.toString();
    }

    @Override
    public String realmGet$cardNetwork() {
        return cardNetwork;
    }

    @Override
    public String realmGet$cardNumber() {
        return cardNumber;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    /**
     * Returns a raw RealmList as the proxy interface declares, so callers cast to
     * RealmList<Patient>, as getPatientListAsStrings does.
     */
    @Override
    public RealmList realmGet$patientList() {
        return patientList;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    @Override
    public Subscription realmGet$subscription() {
        return subscription;
    }

    @Override
    public void realmSet$cardNetwork(String cardNetwork) {
        this.cardNetwork = cardNetwork;
    }

    @Override
    public void realmSet$cardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$patientList(RealmList patientList) {
        this.patientList = patientList;
    }

    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }

    @Override
    public void realmSet$subscription(Subscription subscription) {
        this.subscription = subscription;
    }
}
