/*
 * Holds one entry record that Gson fills from JSON, Realm stores, and Parceler moves between
 * Android components. Each public getter and setter goes only through the matching realmGet$ or
 * realmSet$ method, which on this class reads or writes the plain field. A subclass that overrides
 * those methods, such as the Realm proxy named in the @Parcel annotation, therefore changes where
 * values come from without changing the public API. Every property is a boxed or object type, so
 * null marks a missing value, and the wrapper carries that null through parcels with its marker
 * scheme.
 */
package com.zentetix.qure.data.model.patient;

import com.zentetix.qure.data.model.patient.converter.RealmListParcelConverter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_EntryRealmProxy;
import io.realm.com_zentetix_qure_data_model_patient_EntryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * BEAN serialization makes Parceler read and write through the getters and setters rather than the
 * fields. Listing the proxy class under implementations lets a Realm-managed instance be parceled
 * with the same wrapper, and analyze limits property discovery to Entry.
 */
@Parcel(value = Parcel.Serialization.BEAN, implementations = {com_zentetix_qure_data_model_patient_EntryRealmProxy.class}, analyze = {Entry.class})
public class Entry extends RealmObject implements com_zentetix_qure_data_model_patient_EntryRealmProxyInterface {

    // @SerializedName ties each field to the JSON key with the same text. @Expose keeps the field
    // in Gson's input and output when Gson is built to require that annotation. id is an Integer,
    // so a response without it leaves null.
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("created")
    @Expose
    private Double created;
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;
    @SerializedName("appointment")
    @Expose
    private Appointment appointment;
    @SerializedName("eta")
    @Expose
    private Double eta;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("practitioner")
    @Expose
    private Practitioner practitioner;
    @SerializedName("patient")
    @Expose
    private Patient patient;
    @SerializedName("message")
    @Expose
    private String message;
    // resources and products are Realm lists of nested objects; when parceled they go through
    // RealmListParcelConverter, which is named on their setters.
    @SerializedName("resources")
    @Expose
    private RealmList<Resource> resources;
    @SerializedName("proforma")
    @Expose
    private Proforma proforma;
    @SerializedName("products")
    @Expose
    private RealmList<Product> products;
    @SerializedName("rating")
    @Expose
    private Rating rating;
    @SerializedName("requestPractitionerCallback")
    @Expose
    private Boolean requestPractitionerCallback;

    /**
     * No args constructor for use in serialization
     *
     */
    public Entry() {
        // Only an instance that is itself a Realm proxy injects its object context, tying it to
        // Realm before any accessor runs; a plain new Entry() skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Both lists start out null by going through realmSet$, so on a subclass the overriding
        // setter receives the null as well.
        realmSet$resources(null);
        realmSet$products(null);
    }

    /**
     *
     * @return
     *     The id
     */
    public Integer getId() {
        // Delegates to realmGet$id rather than reading the field, so a subclass that overrides the
        // accessor supplies the value; every getter and setter below follows the same route.
        return realmGet$id();
    }

    /**
     *
     * @param id
     *     The id
     */
    public void setId(Integer id) {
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
        // Stays null until set; unboxing a null Boolean to boolean throws NullPointerException.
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
     *     The appointment
     */
    public Appointment getAppointment() { return realmGet$appointment();   }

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
     *     The eta
     */
    public Double getEta() {
        return realmGet$eta();
    }

    /**
     *
     * @param eta
     *     The eta
     */
    public void setEta(Double eta) {
        realmSet$eta(eta);
    }

    /**
     *
     * @return
     *     The status
     */
    public String getStatus() {
        return realmGet$status();
    }

    /**
     *
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        realmSet$status(status);
    }

    /**
     *
     * @return
     *     The practitioner
     */
    public Practitioner getPractitioner() {
        return realmGet$practitioner();
    }

    /**
     *
     * @param practitioner
     *     The practitioner
     */
    public void setPractitioner(Practitioner practitioner) {
        realmSet$practitioner(practitioner);
    }

    /**
     *
     * @return
     *     The patient
     */
    public Patient getPatient() {
        return realmGet$patient();
    }

    /**
     *
     * @param patient
     *     The patient
     */
    public void setPatient(Patient patient) {
        realmSet$patient(patient);
    }

    /**
     *
     * @return
     *     The message
     */
    public String getMessage() {
        return realmGet$message();
    }

    /**
     *
     * @param message
     *     The message
     */
    public void setMessage(String message) {
        realmSet$message(message);
    }

    /**
     *
     * @return
     *     The resources
     */
    public RealmList<Resource> getResources() {
        // May return null, since the constructor clears the list; it holds a value only after a
        // setter, Gson or Realm fills it.
        return realmGet$resources();
    }

    /**
     *
     * @param resources
     *     The resources
     */
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setResources(RealmList<Resource> resources) {
        // The converter annotation on this setter tells Parceler how to write and read the list,
        // matching the RealmListParcelConverter calls in Entry$$Parcelable.
        realmSet$resources(resources);
    }

    /**
     *
     * @return
     *     The proforma
     */
    public Proforma getProforma() {
        return realmGet$proforma();
    }

    /**
     *
     * @param proforma
     *     The proforma
     */
    public void setProforma(Proforma proforma) {
        realmSet$proforma(proforma);
    }

    /**
     *
     * @return
     *     The products
     */
    public RealmList<Product> getProducts() {
        return realmGet$products();
    }

    /**
     *
     * @param products
     *     The products
     */
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setProducts(RealmList<Product> products) {
        // Parceled through the same converter as resources.
        realmSet$products(products);
    }

    /**
     *
     * @return
     *     The rating
     */
    public Rating getRating() {
        return realmGet$rating();
    }

    /**
     *
     * @param rating
     *     The rating
     */
    public void setRating(Rating rating) {
        realmSet$rating(rating);
    }

    /**
     *
     * @return
     *     The requestPractitionerCallback
     */
    public Boolean getRequestPractitionerCallback() {
        return realmGet$requestPractitionerCallback();
    }

    /**
     *
     * @param requestPractitionerCallback
     *     The requestPractitionerCallback
     */
    public void setRequestPractitionerCallback(Boolean requestPractitionerCallback) {
        realmSet$requestPractitionerCallback(requestPractitionerCallback);
    }

    // Plain field access: this is the storage the public accessors reach on an unmanaged Entry,
    // and the storage Gson fills by reflection.
    @Override
    public Integer realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(Integer id) {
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
    public Appointment realmGet$appointment() {

        return this.appointment;
    }

    @Override
    public void realmSet$appointment(Appointment appointment) {
        this.appointment = appointment;
    }

    @Override
    public Double realmGet$eta() {
        return this.eta;
    }

    @Override
    public void realmSet$eta(Double eta) {
        this.eta = eta;
    }

    @Override
    public String realmGet$status() {
        return this.status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public Practitioner realmGet$practitioner() {
        return this.practitioner;
    }

    @Override
    public void realmSet$practitioner(Practitioner practitioner) {
        this.practitioner = practitioner;
    }

    @Override
    public Patient realmGet$patient() {
        return this.patient;
    }

    @Override
    public void realmSet$patient(Patient patient) {
        this.patient = patient;
    }

    @Override
    public String realmGet$message() {
        return this.message;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    // Returns the field itself with no copy, so changes to the returned list show up in this
    // Entry.
    @Override
    public RealmList<Resource> realmGet$resources() {
        return this.resources;
    }

    @Override
    public void realmSet$resources(RealmList<Resource> resources) {
        this.resources = resources;
    }

    @Override
    public Proforma realmGet$proforma() {
        return this.proforma;
    }

    @Override
    public void realmSet$proforma(Proforma proforma) {
        this.proforma = proforma;
    }

    @Override
    public RealmList<Product> realmGet$products() {
        return this.products;
    }

    @Override
    public void realmSet$products(RealmList<Product> products) {
        this.products = products;
    }

    @Override
    public Rating realmGet$rating() {
        return this.rating;
    }

    @Override
    public void realmSet$rating(Rating rating) {
        this.rating = rating;
    }

    @Override
    public Boolean realmGet$requestPractitionerCallback() {
        return this.requestPractitionerCallback;
    }

    @Override
    public void realmSet$requestPractitionerCallback(Boolean requestPractitionerCallback) {
        this.requestPractitionerCallback = requestPractitionerCallback;
    }

}
