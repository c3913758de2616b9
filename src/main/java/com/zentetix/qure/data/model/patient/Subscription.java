/*
 * Holds a subscription record: ids, a created value, start and end dates, type, status, group, a
 * stripeRef and card details. Realm persists it, Gson maps it from JSON and Parceler moves it
 * between Parcels through Subscription$$Parcelable. Each public getter and setter calls a
 * realmGet$ or realmSet$ method. On a plain instance those only read or write the backing field,
 * but a subclass that overrides them can redirect all access, such as the Realm proxy named in the
 * annotation.
 */
package com.zentetix.qure.data.model.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_SubscriptionRealmProxy;
import io.realm.com_zentetix_qure_data_model_patient_SubscriptionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * BEAN serialization makes Parceler go through the getters and setters. The proxy under
 * implementations lets a Realm-managed instance be parcelled as a Subscription.
 */
@Parcel(value= Parcel.Serialization.BEAN, analyze= { Subscription.class }, implementations = { com_zentetix_qure_data_model_patient_SubscriptionRealmProxy.class })
public class Subscription extends RealmObject implements com_zentetix_qure_data_model_patient_SubscriptionRealmProxyInterface {
    // cardNumber and cardBrand have no Expose or SerializedName. A Gson built to require Expose
    // skips them, and any other Gson maps them by field name.
    private String cardNumber;
    private String cardBrand;
    // The annotated fields take their JSON key from SerializedName and are included by an
    // Expose-only Gson.
    @SerializedName("id")
    @Expose
    private Long id;
    // created and the two dates are boxed Longs, so null stays distinct from 0 and is kept by the
    // -1 flag in Subscription$$Parcelable.
    @SerializedName("created")
    @Expose
    private Long created;
    @SerializedName("startDate")
    @Expose
    private Long startDate;
    @SerializedName("endDate")
    @Expose
    private Long endDate;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("stripeRef")
    @Expose
    private String stripeRef;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("group")
    @Expose
    private String group;
    // patientId also has no Expose, so an Expose-only Gson never sets it from JSON. It is still
    // written to and read from Parcels like the other Long fields.
    private Long patientId;

    public Subscription() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCardNumber() {
        // Calls realmGet$cardNumber instead of the field, so an overriding subclass decides the
        // value returned.
        return realmGet$cardNumber();
    }

    public void setCardNumber(String cardNumber) {
        // Writes through realmSet$cardNumber, so the same override point handles updates.
        realmSet$cardNumber(cardNumber);
    }

    public String getCardBrand() {
        return realmGet$cardBrand();
    }

    public void setCardBrand(String cardBrand) {
        realmSet$cardBrand(cardBrand);
    }

    public Long getId() {
        // Every remaining getter and setter follows this pattern of delegating to its realmGet$ or
        // realmSet$ counterpart.
        return realmGet$id();
    }

    public void setId(Long id) {
        realmSet$id(id);
    }

    public Long getCreated() {
        return realmGet$created();
    }

    public void setCreated(Long created) {
        realmSet$created(created);
    }

    public Long getStartDate() {
        return realmGet$startDate();
    }

    public void setStartDate(Long startDate) {
        realmSet$startDate(startDate);
    }

    public Long getEndDate() {
        return realmGet$endDate();
    }

    public void setEndDate(Long endDate) {
        realmSet$endDate(endDate);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getStripeRef() {
        return realmGet$stripeRef();
    }

    public void setStripeRef(String stripeRef) {
        realmSet$stripeRef(stripeRef);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public String getGroup() {
        return realmGet$group();
    }

    public void setGroup(String group) {
        realmSet$group(group);
    }

    public Long getPatientId() {
        // Subscription$$Parcelable reads patientId through this getter and restores it through
        // setPatientId.
        return realmGet$patientId();
    }

    public void setPatientId(Long patientId) {
        realmSet$patientId(patientId);
    }

    // The interface accessors hold the actual field access. On this class each returns its field
    // as stored, null included.
    @Override
    public String realmGet$cardBrand() {
        return this.cardBrand;
    }

    @Override
    public String realmGet$cardNumber() {
        return this.cardNumber;
    }

    @Override
    public Long realmGet$created() {
        return this.created;
    }

    @Override
    public Long realmGet$endDate() {
        return this.endDate;
    }

    @Override
    public String realmGet$group() {
        return this.group;
    }

    @Override
    public Long realmGet$id() {
        return this.id;
    }

    @Override
    public Long realmGet$patientId() {
        // Returns the field directly.
        return this.patientId;
    }

    @Override
    public Long realmGet$startDate() {
        return this.startDate;
    }

    @Override
    public String realmGet$status() {
        return this.status;
    }

    @Override
    public String realmGet$stripeRef() {
        return this.stripeRef;
    }

    @Override
    public String realmGet$type() {
        return this.type;
    }

    // The setters store the given value as is, null included, with no checks or conversion.
    @Override
    public void realmSet$cardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    @Override
    public void realmSet$cardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @Override
    public void realmSet$created(Long created) {
        this.created = created;
    }

    @Override
    public void realmSet$endDate(Long endDate) {
        this.endDate = endDate;
    }

    @Override
    public void realmSet$group(String group) {
        this.group = group;
    }

    @Override
    public void realmSet$id(Long id) {
        this.id = id;
    }

    @Override
    public void realmSet$patientId(Long patientId) {
        // Stores the value directly.
        this.patientId = patientId;
    }

    @Override
    public void realmSet$startDate(Long startDate) {
        this.startDate = startDate;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$stripeRef(String stripeRef) {
        this.stripeRef = stripeRef;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
