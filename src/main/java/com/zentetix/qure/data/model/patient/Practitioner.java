/*
 * Holds one practitioner record as a Realm model that Gson maps from JSON keys and Parceler
 * flattens through its bean accessors. Every public getter and setter delegates to a matching
 * realmGet$ or realmSet$ method instead of touching the field, and those methods are the only code
 * here that reads or writes the fields. A subclass overriding them, such as the Realm proxy named
 * in the @Parcel annotation, therefore takes over storage, while a plain instance just keeps
 * values in its own fields. All fields are boxed or object types, so any of them may be null.
 */
package com.zentetix.qure.data.model.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_PractitionerRealmProxy;
import io.realm.com_zentetix_qure_data_model_patient_PractitionerRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * BEAN mode makes Parceler read and write through the public getters and setters, so each pair
 * must stay in place; implementations lists the proxy class so proxy instances are parcelled with
 * the same converter.
 */
@Parcel(analyze = Practitioner.class, implementations = com_zentetix_qure_data_model_patient_PractitionerRealmProxy.class, value = Parcel.Serialization.BEAN)
public class Practitioner extends RealmObject
        implements com_zentetix_qure_data_model_patient_PractitionerRealmProxyInterface {
    @Expose
    @SerializedName("created")
    private Float created;
    @Expose
    @SerializedName("gmcNumber")
    private String gmcNumber;
    @Expose
    @SerializedName("availability")
    private String availability;
    @Expose
    @SerializedName("ratingCount")
    private Long ratingCount;
    @Expose
    @SerializedName("cancellationCount")
    private Long cancellationCount;
    @Expose
    @SerializedName("lateArrivalCount")
    private Long lateArrivalCount;
    @Expose
    @SerializedName("appointmentCount")
    private Long appointmentCount;
    /**
     * Boolean rather than boolean, so a JSON object without this key leaves it null instead of
     * false.
     */
    @Expose
    @SerializedName("deleted")
    private Boolean deleted;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("averageRating")
    private Float averageRating;
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("position")
    private String position;
    @Expose
    @SerializedName("phoneAppointmentCount")
    private Long phoneAppointmentCount;
    /**
     * Holds a nested User object read from the user key; the Parcel converter stores it through
     * User's own converter at a fixed position.
     */
    @Expose
    @SerializedName("user")
    private User user;
    @Expose
    @SerializedName("lastAppointment")
    private Float lastAppointment;
    @Expose
    @SerializedName("account")
    private Account account;

    /**
     * No args constructor for use in serialization
     *
     */
    public Practitioner() {
        // Only a proxy subclass passes this check; a plain new Practitioner(), as the Parcel
        // reader creates, skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     *
     * @return
     * The id
     */
    public Long getId() {
        // Reads through realmGet$id so a subclass can supply the value; on a plain instance it
        // returns the field, which is null until set.
        return realmGet$id();
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(Long id) {
        // Passes through realmSet$id; null is accepted and stored as is on a plain instance.
        realmSet$id(id);
    }

    /**
     *
     * @return
     * The created
     */
    public Float getCreated() {
        return realmGet$created();
    }

    /**
     *
     * @param created
     * The created
     */
    public void setCreated(Float created) {
        realmSet$created(created);
    }

    /**
     *
     * @return
     * The deleted
     */
    public Boolean getDeleted() {
        return realmGet$deleted();
    }

    /**
     *
     * @param deleted
     * The deleted
     */
    public void setDeleted(Boolean deleted) {
        realmSet$deleted(deleted);
    }

    /**
     *
     * @return
     * The user
     */
    public User getUser() {
        // Returns whatever realmGet$user yields, possibly null; the Parcel writer passes it
        // straight to User's writer.
        return realmGet$user();
    }

    /**
     *
     * @param user
     * The user
     */
    public void setUser(User user) {
        realmSet$user(user);
    }

    /**
     *
     * @return
     * The gmcNumber
     */
    public String getGmcNumber() {
        return realmGet$gmcNumber();
    }

    /**
     *
     * @param gmcNumber
     * The gmcNumber
     */
    public void setGmcNumber(String gmcNumber) {
        realmSet$gmcNumber(gmcNumber);
    }

    /**
     *
     * @return
     * The position
     */
    public String getPosition() {
        return realmGet$position();
    }

    /**
     *
     * @param position
     * The position
     */
    public void setPosition(String position) {
        realmSet$position(position);
    }

    /**
     *
     * @return
     * The availability
     */
    public String getAvailability() {
        return realmGet$availability();
    }

    /**
     *
     * @param availability
     * The availability
     */
    public void setAvailability(String availability) {
        realmSet$availability(availability);
    }

    /**
     *
     * @return
     * The phone
     */
    public String getPhone() {
        return realmGet$phone();
    }

    /**
     *
     * @param phone
     * The phone
     */
    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    /**
     *
     * @return
     * The account
     */
    public Account getAccount() {
        return realmGet$account();
    }

    /**
     *
     * @param account
     * The account
     */
    public void setAccount(Account account) {
        realmSet$account(account);
    }

    /**
     *
     * @return
     * The averageRating
     */
    public Float getAverageRating() {
        // No rounding or range check is applied here, so any Float, including null, comes back as
        // stored.
        return realmGet$averageRating();
    }

    /**
     *
     * @param averageRating
     * The averageRating
     */
    public void setAverageRating(Float averageRating) {
        realmSet$averageRating(averageRating);
    }

    /**
     *
     * @return
     * The ratingCount
     */
    public Long getRatingCount() {
        return realmGet$ratingCount();
    }

    /**
     *
     * @param ratingCount
     * The ratingCount
     */
    public void setRatingCount(Long ratingCount) {
        // The count is stored without validation, so negative or null values pass through
        // unchanged.
        realmSet$ratingCount(ratingCount);
    }

    /**
     *
     * @return
     * The appointmentCount
     */
    public Long getAppointmentCount() {
        return realmGet$appointmentCount();
    }

    /**
     *
     * @param appointmentCount
     * The appointmentCount
     */
    public void setAppointmentCount(Long appointmentCount) {
        realmSet$appointmentCount(appointmentCount);
    }

    /**
     *
     * @return
     * The phoneAppointmentCount
     */
    public Long getPhoneAppointmentCount() {
        return realmGet$phoneAppointmentCount();
    }

    /**
     *
     * @param phoneAppointmentCount
     * The phoneAppointmentCount
     */
    public void setPhoneAppointmentCount(Long phoneAppointmentCount) {
        realmSet$phoneAppointmentCount(phoneAppointmentCount);
    }

    /**
     *
     * @return
     * The cancellationCount
     */
    public Long getCancellationCount() {
        return realmGet$cancellationCount();
    }

    /**
     *
     * @param cancellationCount
     * The cancellationCount
     */
    public void setCancellationCount(Long cancellationCount) {
        realmSet$cancellationCount(cancellationCount);
    }

    /**
     *
     * @return
     * The lateArrivalCount
     */
    public Long getLateArrivalCount() {
        return realmGet$lateArrivalCount();
    }

    /**
     *
     * @param lateArrivalCount
     * The lateArrivalCount
     */
    public void setLateArrivalCount(Long lateArrivalCount) {
        realmSet$lateArrivalCount(lateArrivalCount);
    }

    /**
     *
     * @return
     * The lastAppointment
     */
    public Float getLastAppointment() {
        return realmGet$lastAppointment();
    }

    /**
     *
     * @param lastAppointment
     * The lastAppointment
     */
    public void setLastAppointment(Float lastAppointment) {
        // Like the other setters, forwards to its realmSet$ counterpart rather than assigning the
        // field directly.
        realmSet$lastAppointment(lastAppointment);
    }

    /**
     * Backing accessors for the proxy interface; each one only reads or writes its field, and the
     * public accessors above route through them.
     */
    public Long realmGet$id() {
        return this.id;
    }

    public void realmSet$id(Long id) {
        this.id = id;
    }

    public Float realmGet$created() {
        return this.created;
    }

    public void realmSet$created(Float created) {
        this.created = created;
    }

    public Boolean realmGet$deleted() {
        return this.deleted;
    }

    public void realmSet$deleted(Boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * On a plain instance this hands back the field's reference itself, so changes to the returned
     * User are seen through this Practitioner.
     */
    public User realmGet$user() {
        return this.user;
    }

    public void realmSet$user(User user) {
        this.user = user;
    }

    public String realmGet$gmcNumber() {
        return this.gmcNumber;
    }

    public void realmSet$gmcNumber(String gmcNumber) {
        this.gmcNumber = gmcNumber;
    }

    public String realmGet$position() {
        return this.position;
    }

    public void realmSet$position(String position) {
        this.position = position;
    }

    public String realmGet$availability() {
        return this.availability;
    }

    public void realmSet$availability(String availability) {
        this.availability = availability;
    }

    public String realmGet$phone() {
        return this.phone;
    }

    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    public Account realmGet$account() {
        return this.account;
    }

    public void realmSet$account(Account account) {
        this.account = account;
    }

    public Float realmGet$averageRating() {
        return this.averageRating;
    }

    public void realmSet$averageRating(Float averageRating) {
        this.averageRating = averageRating;
    }

    public Long realmGet$ratingCount() {
        return this.ratingCount;
    }

    public void realmSet$ratingCount(Long ratingCount) {
        this.ratingCount = ratingCount;
    }

    public Long realmGet$appointmentCount() {
        return this.appointmentCount;
    }

    public void realmSet$appointmentCount(Long appointmentCount) {
        this.appointmentCount = appointmentCount;
    }

    public Long realmGet$phoneAppointmentCount() {
        return this.phoneAppointmentCount;
    }

    public void realmSet$phoneAppointmentCount(Long phoneAppointmentCount) {
        this.phoneAppointmentCount = phoneAppointmentCount;
    }

    public Long realmGet$cancellationCount() {
        return this.cancellationCount;
    }

    public void realmSet$cancellationCount(Long cancellationCount) {
        this.cancellationCount = cancellationCount;
    }

    public Long realmGet$lateArrivalCount() {
        return this.lateArrivalCount;
    }

    public void realmSet$lateArrivalCount(Long lateArrivalCount) {
        this.lateArrivalCount = lateArrivalCount;
    }

    /**
     * A new field follows the same pattern: a realmGet$ and realmSet$ pair here, public wrappers
     * above, and matching write and read steps placed at the same position in the Parcel
     * converter.
     */
    public Float realmGet$lastAppointment() {
        return this.lastAppointment;
    }

    public void realmSet$lastAppointment(Float lastAppointment) {
        this.lastAppointment = lastAppointment;
    }

}
