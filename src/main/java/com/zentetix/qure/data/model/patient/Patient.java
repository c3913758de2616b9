/*
 * Holds one patient record that is stored in Realm, mapped to and from JSON through Gson field
 * annotations, and passed between Android components through Parceler. Plain details, nullable
 * counters and timestamps, and links to User, Account, Address, Payment and Bundle objects sit in
 * fields reached through getters and setters. The Parcel annotation's BEAN mode makes
 * Patient$$Parcelable copy values through exactly those accessors. Boxed fields can be null, which
 * the parcel code carries with a flag, while the primitive flags always hold true or false.
 */
package com.zentetix.qure.data.model.patient;

import com.zentetix.qure.data.model.patient.converter.RealmListParcelConverter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;
import io.realm.com_zentetix_qure_data_model_patient_PatientRealmProxy;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * BEAN mode moves properties through their getter and setter methods, which is why
 * Patient$$Parcelable calls accessors rather than touching fields; implementations lists the Realm
 * proxy subclass so a proxy instance is parcelled as a Patient.
 */
@Parcel(value = Parcel.Serialization.BEAN, analyze = {Patient.class}, implementations = {com_zentetix_qure_data_model_patient_PatientRealmProxy.class})
@RealmClass
public class Patient extends RealmObject {
    public boolean isNotified() {
        return isNotified;
    }

    public void setNotified(boolean notified) {
        isNotified = notified;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     *
     * The Qure Health internal ID of this object
     * */
    @SerializedName("id")
    @Expose
    private Long id;

    /**
     *
     * The timestamp when this object was created
     * */
    @SerializedName("created")
    @Expose
    private Double created;

    /**
     *
     * If this object has been logically deleted
     * */
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;

    /**
     *
     * The User associated with this Patient
     * */
    @SerializedName("user")
    @Expose
    private User user;

    /**
     *
     * The legal forename of the patient
     * */
    @SerializedName("forename")
    @Expose
    private String forename;

    /**
     *
     * The legal surname of the patient
     * */
    @SerializedName("surname")
    @Expose
    private String surname;

    /**
     *
     * The email address of the patient
     * */
    @SerializedName("email")
    @Expose
    private String email;

    /**
     *
     * The relationship of the patient to the Account holder
     * */
    @SerializedName("relationship")
    @Expose
    private String relationship;

    /**
     *
     * The list of addresses associated with the patient
     * */
    @SerializedName("addresses")
    @Expose
    private RealmList<Address> addresses;

    /**
     *
     * The default address associated with the patient
     * */
    @SerializedName("defaultAddress")
    @Expose
    private Address defaultAddress;

    /**
     *
     * The default Payment associated with the patient
     * */
    @SerializedName("defaultPayment")
    @Expose
    private Payment defaultPayment;

    /**
     *
     * The list of Payments for the patient
     * */
    @SerializedName("payments")
    @Expose
    private RealmList<Payment> payments;

    /**
     *
     * The Account that this patient is a member of
     * */
    @SerializedName("account")
    @Expose
    private Account account;

    /**
     *
     * The phone number of the patient
     * */
    @SerializedName("phone")
    @Expose
    private String phone;

    /**
     *
     * If this patient is underaged
     * */
    @SerializedName("underage")
    @Expose
    private Boolean underage;

    /**
     *
     * The date of birth of the patient
     * */
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;

    /**
     *
     * If this patient is authorised to be included on the account
     * */
    @SerializedName("authorised")
    @Expose
    private Boolean authorised;

    /**
     *
     * If this is the primary user on the account
     * */
    @SerializedName("primary")
    @Expose
    private Boolean primary;

    /**
     *
     * The gender of this patient
     * */
    @SerializedName("gender")
    @Expose
    private String gender;

    /**
     *
     * The number of booked appointments for this patient
     * */
    @SerializedName("appointmentCount")
    @Expose
    private Long appointmentCount;

    /**
     *
     * The number of phone call appointments for this patient
     * */
    @SerializedName("phoneAppointmentCount")
    @Expose
    private Long phoneAppointmentCount;

    /**
     *
     * The number of cancelled appointments for this patient
     * */
    @SerializedName("cancellationCount")
    @Expose
    private Long cancellationCount;

    /**
     *
     * The timestamp of the last appointment for this patient
     * */
    @SerializedName("lastAppointment")
    @Expose
    private Double lastAppointment;

    // Primitive, so it cannot be null: it stays false when never set, and Patient$$Parcelable
    // writes it as a bare 1 or 0.
    @Expose
    @SerializedName("hasActiveAppointment")
    private boolean hasActiveAppointment;

    // Has no @SerializedName, so under Gson's default naming the JSON key is the field name
    // hasMembership.
    @Expose
    private boolean hasMembership;

    // Lacks @Expose, so a Gson instance built to require @Expose skips it both ways; for
    // parcelling, the accessor pair isNotified and setNotified is what Patient$$Parcelable uses.
    @SerializedName("isNotified")
    private boolean isNotified;

    @SerializedName("planId")
    @Expose
    private String planId;

    // Like isNotified, lacks @Expose, so it is only mapped to JSON when Gson does not require that
    // annotation.
    @SerializedName("memberId")
    private String memberId;

    @SerializedName("bundle")
    @Expose
    protected Bundle bundle;

    public boolean isHasActiveAppointment() {
        return hasActiveAppointment;
    }

    public void setHasActiveAppointment(boolean hasActiveAppointment) {
        this.hasActiveAppointment = hasActiveAppointment;
    }

    // Returns the same field as isHasMembership; the is-prefixed form is the one
    // Patient$$Parcelable calls, paired with setHasMembership.
    public boolean hasMembership() {
        return hasMembership;
    }

    public boolean isHasMembership() {
        return hasMembership;
    }

    public void setHasMembership(boolean hasMembership) {
        this.hasMembership = hasMembership;
    }

    // Each constant's toString returns the string given to its constructor, which here equals the
    // constant's own name, so b2b.toString() gives "b2b".
    public enum PatientTypeType {
        subscriber("subscriber"),
        b2b("b2b"),
        customer("customer");

        private String translated;

        PatientTypeType(String translated) {
            this.translated = translated;
        }

        @Override
        public String toString() {
            return translated;
        }
    }

    // Takes 24 values; hasActiveAppointment, isNotified, planId, memberId and bundle are not
    // parameters, so they keep false or null. Several neighbouring parameters share a type, such
    // as forename, surname, email and relationship, all Strings, so passing them in the wrong
    // order still compiles.
    public Patient(Long id, Double created, Boolean deleted, User user, String forename, String surname, String email, String relationship, RealmList<Address> addresses, Address defaultAddress, Payment defaultPayment, RealmList<Payment> payments, Account account, String phone, String dateOfBirth, Boolean underage, Boolean authorised, Boolean primary, String gender, Long appointmentCount, Long phoneAppointmentCount, Long cancellationCount, Double lastAppointment, boolean hasMembership) {
        this.id = id;
        this.created = created;
        this.deleted = deleted;
        this.user = user;
        this.forename = forename;
        this.surname = surname;
        this.email = email;
        this.relationship = relationship;
        this.addresses = addresses;
        this.defaultAddress = defaultAddress;
        this.defaultPayment = defaultPayment;
        this.payments = payments;
        this.account = account;
        this.phone = phone;
        this.dateOfBirth = dateOfBirth;
        this.underage = underage;
        this.authorised = authorised;
        this.primary = primary;
        this.gender = gender;
        this.appointmentCount = appointmentCount;
        this.phoneAppointmentCount = phoneAppointmentCount;
        this.cancellationCount = cancellationCount;
        this.lastAppointment = lastAppointment;
        this.hasMembership = hasMembership;
    }

    // Patient$$Parcelable builds instances through this constructor, and Realm needs a public
    // no-argument constructor on its model classes; every field starts as null or false.
    public Patient() {
    }

    // May return null, which Patient$$Parcelable keeps as null with its -1 flag rather than
    // turning it into 0.
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getCreated() {
        return created;
    }

    public void setCreated(Double created) {
        this.created = created;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getForename() {
        return forename;
    }

    public void setForename(String forename) {
        this.forename = forename;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    // The converter is declared on this getter for addresses and on the setter for payments, and
    // Patient$$Parcelable uses RealmListParcelConverter for both lists.
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public RealmList<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(RealmList<Address> addresses) {
        this.addresses = addresses;
    }

    public Address getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(Address defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public Payment getDefaultPayment() {
        return defaultPayment;
    }

    public void setDefaultPayment(Payment defaultPayment) {
        this.defaultPayment = defaultPayment;
    }

    public RealmList<Payment> getPayments() {
        return payments;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setPayments(RealmList<Payment> payments) {
        this.payments = payments;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    // Three states: null, true or false; the parcel code keeps all three, with null sent as a lone
    // -1 flag.
    public Boolean getUnderage() {
        return underage;
    }

    public void setUnderage(Boolean underage) {
        this.underage = underage;
    }

    public Boolean getAuthorised() {
        return authorised;
    }

    public void setAuthorised(Boolean authorised) {
        this.authorised = authorised;
    }

    public Boolean getPrimary() {
        return primary;
    }

    public void setPrimary(Boolean primary) {
        this.primary = primary;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Long getAppointmentCount() {
        return appointmentCount;
    }

    public void setAppointmentCount(Long appointmentCount) {
        this.appointmentCount = appointmentCount;
    }

    public Long getPhoneAppointmentCount() {
        return phoneAppointmentCount;
    }

    public void setPhoneAppointmentCount(Long phoneAppointmentCount) {
        this.phoneAppointmentCount = phoneAppointmentCount;
    }

    // Null and 0 stay distinct: a null count goes through the parcel as a lone -1 and comes back
    // null, while 0 comes back as 0.
    public Long getCancellationCount() {
        return cancellationCount;
    }

    public void setCancellationCount(Long cancellationCount) {
        this.cancellationCount = cancellationCount;
    }

    public Double getLastAppointment() {
        return lastAppointment;
    }

    public void setLastAppointment(Double lastAppointment) {
        this.lastAppointment = lastAppointment;
    }
}
