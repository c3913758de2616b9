/*
 * Holds one invoice record that Gson fills from JSON, Realm stores, and Parceler moves between
 * components through Invoice$$Parcelable. Every public accessor delegates to a realmGet$ or
 * realmSet$ method, which here just reads or writes the field. A subclass such as the Realm proxy
 * named in @Parcel can therefore redirect storage without changing callers. All properties are
 * nullable boxed or object types; id and total are Longs, while pracititionerRate is a Float.
 */
package com.zentetix.qure.data.model.patient;

import com.zentetix.qure.data.model.patient.converter.RealmListParcelConverter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_InvoiceRealmProxy;
import io.realm.com_zentetix_qure_data_model_patient_InvoiceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * Parceler serializes through getters and setters (BEAN), also accepts the Realm proxy class, and
 * limits its analysis to Invoice.
 */
@Parcel(value = Parcel.Serialization.BEAN, implementations = {com_zentetix_qure_data_model_patient_InvoiceRealmProxy.class}, analyze = {Invoice.class})
public class Invoice extends RealmObject implements com_zentetix_qure_data_model_patient_InvoiceRealmProxyInterface {

    // id is a Long, unlike Entry's Integer id, and the wrapper writes it with writeLong.
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("created")
    @Expose
    private Double created;
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;
    @SerializedName("account")
    @Expose
    private Account account;
    @SerializedName("settled")
    @Expose
    private Transaction settled;
    // A list of Transaction records, moved through RealmListParcelConverter when parceled; it is
    // held separately from the single settled reference.
    @SerializedName("items")
    @Expose
    private RealmList<Transaction> items;
    @SerializedName("total")
    @Expose
    private Long total;
    @SerializedName("appointment")
    @Expose
    private Appointment appointment;
    // The JSON key keeps the exact spelling pracititionerRate, so incoming JSON must use that
    // spelling for Gson to fill it.
    @SerializedName("pracititionerRate")
    @Expose
    private Float pracititionerRate;

    /**
     * No args constructor for use in serialization
     *
     */
    public Invoice() {
        // Only a Realm proxy instance injects its object context. Unlike Entry, no list is reset
        // here, so items starts as the field default, null.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     *
     * @return
     *     The id
     */
    public Long getId() {
        // Goes through realmGet$id so that a subclass override supplies the value; the other
        // accessors follow the same route.
        return realmGet$id();
    }

    /**
     *
     * @param id
     *     The id
     */
    public void setId(Long id) {
        realmSet$id(id);
    }

    /**
     *
     * @return
     *     The created
     */
    public Double getCreated() {
        return realmGet$created();
    }

    /**
     *
     * @param created
     *     The created
     */
    public void setCreated(Double created) {
        realmSet$created(created);
    }

    /**
     *
     * @return
     *     The deleted
     */
    public Boolean getDeleted() {
        // Null until set; unboxing a null Boolean to boolean throws NullPointerException.
        return realmGet$deleted();
    }

    /**
     *
     * @param deleted
     *     The deleted
     */
    public void setDeleted(Boolean deleted) {
        realmSet$deleted(deleted);
    }

    /**
     *
     * @return
     *     The account
     */
    public Account getAccount() {
        return realmGet$account();
    }

    /**
     *
     * @param account
     *     The account
     */
    public void setAccount(Account account) {
        realmSet$account(account);
    }

    /**
     *
     * @return
     *     The settled
     */
    public Transaction getSettled() {
        return realmGet$settled();
    }

    /**
     *
     * @param settled
     *     The settled
     */
    public void setSettled(Transaction settled) {
        realmSet$settled(settled);
    }

    /**
     *
     * @return
     *     The items
     */
    public RealmList<Transaction> getItems() {
        // Returns the list itself, or null when neither Gson, Realm nor setItems has filled it.
        return realmGet$items();
    }

    /**
     *
     * @param items
     *     The items
     */
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setItems(RealmList<Transaction> items) {
        // The converter annotation tells Parceler to parcel this list with
        // RealmListParcelConverter, the same converter Invoice$$Parcelable calls.
        realmSet$items(items);
    }

    /**
     *
     * @return
     *     The total
     */
    public Long getTotal() {
        return realmGet$total();
    }

    /**
     *
     * @param total
     *     The total
     */
    public void setTotal(Long total) {
        realmSet$total(total);
    }

    /**
     *
     * @return
     *     The appointment
     */
    public Appointment getAppointment() {
        return realmGet$appointment();
    }

    /**
     *
     * @param appointment
     *     The appointment
     */
    public void setAppointment(Appointment appointment) {
        realmSet$appointment(appointment);
    }

    /**
     *
     * @return
     *     The pracititionerRate
     */
    public Float getPracititionerRate() {
        // Null if the JSON lacked the key; auto-unboxing to float would then throw.
        return realmGet$pracititionerRate();
    }

    /**
     *
     * @param pracititionerRate
     *     The pracititionerRate
     */
    public void setPracititionerRate(Float pracititionerRate) {
        realmSet$pracititionerRate(pracititionerRate);
    }

    // Plain field access: this is the storage Gson writes by reflection and the storage the public
    // accessors reach on an unmanaged Invoice.
    @Override
    public Long realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(Long id) {
        this.id = id;
    }

    @Override
    public Double realmGet$created() {
        return this.created;
    }

    @Override
    public void realmSet$created(Double created) {
        this.created = created;
    }

    @Override
    public Boolean realmGet$deleted() {
        return this.deleted;
    }

    @Override
    public void realmSet$deleted(Boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public Account realmGet$account() {
        return this.account;
    }

    @Override
    public void realmSet$account(Account account) {
        this.account = account;
    }

    @Override
    public Transaction realmGet$settled() {
        return this.settled;
    }

    @Override
    public void realmSet$settled(Transaction settled) {
        this.settled = settled;
    }

    @Override
    public RealmList<Transaction> realmGet$items() {
        return this.items;
    }

    @Override
    public void realmSet$items(RealmList<Transaction> items) {
        this.items = items;
    }

    @Override
    public Long realmGet$total() {
        return this.total;
    }

    @Override
    public void realmSet$total(Long total) {
        this.total = total;
    }

    @Override
    public Appointment realmGet$appointment() {
        return this.appointment;
    }

    @Override
    public void realmSet$appointment(Appointment appointment) {
        this.appointment = appointment;
    }

    @Override
    public Float realmGet$pracititionerRate() {
        return this.pracititionerRate;
    }

    @Override
    public void realmSet$pracititionerRate(Float pracititionerRate) {
        this.pracititionerRate = pracititionerRate;
    }

}
