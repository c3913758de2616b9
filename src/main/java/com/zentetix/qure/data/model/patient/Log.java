package com.zentetix.qure.data.model.patient;

import com.zentetix.qure.data.model.patient.converter.RealmListParcelConverter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_LogRealmProxy;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * Parceler copies this class through its bean getters and setters. Listing the Realm proxy class
 * lets the same generated wrapper parcel Realm-managed instances too.
 */
@Parcel(value = Parcel.Serialization.BEAN, analyze = {Log.class}, implementations = {com_zentetix_qure_data_model_patient_LogRealmProxy.class})
public class Log extends RealmObject {

    // Gson maps each field from the JSON key named in SerializedName. Expose only matters when the
    // Gson instance excludes fields that lack it.
    @SerializedName("id")
    @Expose
    private Long id;
    // Stored as Float, so only about seven significant digits survive, both from JSON and through
    // a parcel.
    @SerializedName("created")
    @Expose
    private Float created;
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;
    @SerializedName("appointment")
    @Expose
    private Appointment appointment;
    @SerializedName("eta")
    @Expose
    private Long eta;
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
    // The setter carries RealmListParcelConverter, and that converter is how this list crosses a
    // parcel. The products list works the same way.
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
    // Kept apart from rating even though both use the Rating type. Each has its own accessors and
    // its own slot in the parcel.
    @SerializedName("practitionerRating")
    @Expose
    private Rating practitionerRating;
    // The field is boxed, but its accessors use a primitive boolean, so null can never be set
    // through them.
    @SerializedName("requestPractitionerCallback")
    @Expose
    private Boolean requestPractitionerCallback;
    /**
     * No args constructor for use in serialization
     * 
     */
    public Log() {
        // Both lists start as null, not empty. Callers of getResources and getProducts must check
        // for null unless JSON or a parcel has filled them.
        resources = null;
        products = null;
    }

    /**
     * 
     * @return
     *     The id
     */
    public Long getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The created
     */
    public Float getCreated() {
        return created;
    }

    /**
     * 
     * @param created
     *     The created
     */
    public void setCreated(Float created) {
        this.created = created;
    }

    /**
     * 
     * @return
     *     The deleted
     */
    public Boolean getDeleted() {
        return deleted;
    }

    /**
     * 
     * @param deleted
     *     The deleted
     */
    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * 
     * @return
     *     The appointment
     */
    public Appointment getAppointment() {
        return appointment;
    }

    /**
     * 
     * @param appointment
     *     The appointment
     */
    public void setAppointment(Appointment appointment) {
        this.appointment = appointment;
    }

    /**
     * 
     * @return
     *     The eta
     */
    public Long getEta() {
        return eta;
    }

    /**
     * 
     * @param eta
     *     The eta
     */
    public void setEta(Long eta) {
        this.eta = eta;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The practitioner
     */
    public Practitioner getPractitioner() {
        return practitioner;
    }

    /**
     * 
     * @param practitioner
     *     The practitioner
     */
    public void setPractitioner(Practitioner practitioner) {
        this.practitioner = practitioner;
    }

    /**
     * 
     * @return
     *     The patient
     */
    public Patient getPatient() {
        return patient;
    }

    /**
     * 
     * @param patient
     *     The patient
     */
    public void setPatient(Patient patient) {
        this.patient = patient;
    }

    /**
     * 
     * @return
     *     The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * 
     * @param message
     *     The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 
     * @return
     *     The resources
     */
    public RealmList<Resource> getResources() {
        return resources;
    }

    /**
     * 
     * @param resources
     *     The resources
     */
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setResources(RealmList<Resource> resources) {
        this.resources = resources;
    }

    /**
     * 
     * @return
     *     The proforma
     */
    public Proforma getProforma() {
        return proforma;
    }

    /**
     * 
     * @param proforma
     *     The proforma
     */
    public void setProforma(Proforma proforma) {
        this.proforma = proforma;
    }

    /**
     * 
     * @return
     *     The products
     */
    public RealmList<Product> getProducts() {
        return products;
    }

    /**
     * 
     * @param products
     *     The products
     */
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setProducts(RealmList<Product> products) {
        this.products = products;
    }

	public Rating getRating() {
		return rating;
	}

	public void setRating(Rating rating) {
		this.rating = rating;
	}

	public Rating getPractitionerRating() {
		return practitionerRating;
	}

	public void setPractitionerRating(Rating practitionerRating) {
		this.practitionerRating = practitionerRating;
	}

	// Autoboxes the argument, so the field is never null after this call.
	public void setRequestPractitionerCallback(boolean requestPractitionerCallback) { this.requestPractitionerCallback = requestPractitionerCallback; }
	// Returns false while the field is still null, for example when the JSON had no
	// requestPractitionerCallback key. Parceling a Log always calls
	// this.
	public boolean getRequestPractitionerCallback() {	return requestPractitionerCallback != null && requestPractitionerCallback;	}
}
