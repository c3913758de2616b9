/*
 * Holds a booked appointment that Gson reads from JSON through @SerializedName, Realm persists as
 * a RealmObject, and Parceler copies through getter and setter pairs. Patient, address,
 * practitioner, invoice and the ratings are separate model objects, while products, log and
 * testResults are Realm lists. Urgency is kept only as the raw string urgencyRaw and is turned
 * into an AppointmentUrgency on each call to getUrgency.
 */
package com.zentetix.qure.data.model.patient;

import com.zentetix.qure.data.model.TestResult;
import com.zentetix.qure.data.model.patient.converter.RealmListParcelConverter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_zentetix_qure_data_model_patient_AppointmentRealmProxy;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

@SuppressWarnings("ALL")
@Parcel(value = Parcel.Serialization.BEAN, analyze = {Appointment.class}, implementations = {com_zentetix_qure_data_model_patient_AppointmentRealmProxy.class})
public class Appointment extends RealmObject {

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("created")
    private Float created;

    @Expose
    @SerializedName("deleted")
    private Boolean deleted;

    @Expose
    @SerializedName("patient")
    private Patient patient;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("address")
    private Address address;

    @Expose
    @SerializedName("patientSymptoms")
    private String patientSymptoms;

    @Expose
    @SerializedName("proforma")
    private Proforma proforma;

    @Expose
    @SerializedName("practitioner")
    private Practitioner practitioner;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("date")
    private Long date;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("products")
    private RealmList<Product> products;

    @Expose
    @SerializedName("totalCost")
    private Long totalCost;

    @Expose
    @SerializedName("useAccountBalance")
    private Boolean useAccountBalance;

    @Expose
    @SerializedName("log")
    private RealmList<Log> log;

    @Expose
    @SerializedName("invoice")
    private Invoice invoice;

    @Expose
    @SerializedName("duration")
    private String duration;

    @Expose
    @SerializedName("rating")
    private Rating rating;

    @Expose
    @SerializedName("practitionerRating")
    private Rating practitionerRating;

    @Expose
    @SerializedName("practitionerType")
    private String practitionerType;

    // A nullable Long: setFollowupAppointmentId accepts null, and the parcel reader passes null
    // when the flag is -1.
    @Expose
    @SerializedName("followupAppointmentId")
    private Long followupAppointmentId;

    // The JSON key is urgencyType while the field is urgencyRaw; the parcel wrapper reads and
    // writes this string, not the enum.
    @SerializedName("urgencyType")
    private String urgencyRaw;

    @SerializedName("testType")
    private String testType;

    @SerializedName("travelCertificate")
    private Boolean travelCertificate;

    @SerializedName("deliveryType")
    private String deliveryType;

    @SerializedName("testResults")
    private RealmList<TestResult> testResults;

    // Derived from urgencyRaw, not stored
    @Ignore
    private transient AppointmentUrgency urgency;


    public Appointment() {
        // Both lists start null and stay null until a setter or Gson assigns them; testResults
        // also starts null by default.
        products = null;
        log = null;
    }

    public RealmList<TestResult> getTestResults() {
        return testResults;
    }

    // On the setter, @ParcelPropertyConverter makes Parceler use RealmListParcelConverter for this
    // property in both directions; products and log carry the same annotation.
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setTestResults(RealmList<TestResult> testResults) {
        this.testResults = testResults;
    }

    public Boolean getTravelCertificate() {
        return travelCertificate;
    }

    public void setTravelCertificate(Boolean travelCertificate) {
        this.travelCertificate = travelCertificate;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public boolean isUseAccountBalance() {
        return useAccountBalance;
    }

    // This takes a primitive, so it can store true or false but can never put null back into the
    // boxed field.
    public void setUseAccountBalance(boolean useAccountBalance) {
        this.useAccountBalance = useAccountBalance;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Float getCreated() {
        return created;
    }

    public void setCreated(Float created) {
        this.created = created;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Patient getPatient() {
        return patient;
    }

    public void setPatient(Patient patient) {
        this.patient = patient;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Proforma getProforma() {
        return proforma;
    }

    public void setProforma(Proforma proforma) {
        this.proforma = proforma;
    }

    public Practitioner getPractitioner() {
        return practitioner;
    }

    public void setPractitioner(Practitioner practitioner) {
        this.practitioner = practitioner;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public RealmList<Product> getProducts() {
        return products;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setProducts(RealmList<Product> products) {
        this.products = products;
    }

    public Long getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(Long totalCost) {
        this.totalCost = totalCost;
    }

    public RealmList<Log> getLog() {
        return log;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setLog(RealmList<Log> log) {
        this.log = log;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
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

    public String getPractitionerType() {
        return practitionerType;
    }

    public void setPractitionerType(String practitionerType) {
        this.practitionerType = practitionerType;
    }

    public String getPatientSymptoms() {
        return patientSymptoms;
    }

    public void setPatientSymptoms(String patientSymptoms) {
        this.patientSymptoms = patientSymptoms;
    }

    public long getFollowupAppointmentId() {
        return followupAppointmentId;
    }

    public void setFollowupAppointmentId(Long followupAppointmentId) {
        this.followupAppointmentId = followupAppointmentId;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    // The value is computed from urgencyRaw on every call rather than cached, so a change made
    // through setUrgencyRaw is seen at once.
    public AppointmentUrgency getUrgency() {
        if (urgencyRaw == null) {
            return null;
        }
        // Only the stored side is upper-cased, so "asap" and "Asap" both give ASAP, while any
        // string that is not an enum name after upper-casing makes valueOf throw
        // IllegalArgumentException.
        return AppointmentUrgency.valueOf(urgencyRaw.toUpperCase());
    }

    public void setUrgency(AppointmentUrgency urgency) {
        // The enum's name is stored, so setUrgency(PREMIUM) followed by getUrgency round-trips
        // through "PREMIUM"; the argument must be non-null, because name() is called on it.
        setUrgencyRaw(urgency.name());
    }

    public String getUrgencyRaw() {
        return urgencyRaw;
    }

    public void setUrgencyRaw(String urgencyRaw) {
        this.urgencyRaw = urgencyRaw;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }
}
