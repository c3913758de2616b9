package com.zentetix.qure.data.model.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_CodeRealmProxy;

import org.parceler.Parcel;

/**
 * Realm stores this class, Gson maps it, and Parceler copies it through its bean getters and
 * setters. A field only crosses a parcel if it has both a getter and a setter.
 */
@Parcel(implementations = {com_zentetix_qure_data_model_patient_CodeRealmProxy.class},
        value = Parcel.Serialization.BEAN,
        analyze = {Code.class})
public class Code extends RealmObject {

    @SerializedName("shortCode")
    @Expose
    private String shortCode;

    // Fields use boxed types so a JSON key that is missing stays null. The parcel keeps that null
    // by writing a presence flag before each value.
    @SerializedName("value")
    @Expose
    private Long value;

    // The user is parceled through the same identity map as this Code, so a shared User is written
    // only once.
    @SerializedName("user")
    @Expose
    private User user;

    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("deleted")
    @Expose
    private Boolean deleted;

    // The key "redeamed" is the exact JSON name. The getter and setter follow it, and the parcel
    // depends on those two names.
    @SerializedName("redeamed")
    @Expose
    private Boolean redeamed;

    // created is a Double here, so the parcel writes it with writeDouble. Changing the type means
    // changing both the write and read sides.
    @SerializedName("created")
    @Expose
    private Double created;

    /**
     * No args constructor for use in serialization
     *
     */
    public Code() {
    }

    /**
     *
     * @return
     *     The shortCode
     */
    public String getShortCode() {
        return shortCode;
    }

    /**
     *
     * @param shortCode
     *     The shortCode
     */
    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    /**
     *
     * @return
     *     The value
     */
    public Long getValue() {
        return value;
    }

    /**
     *
     * @param value
     *     The value
     */
    public void setValue(Long value) {
        this.value = value;
    }

    /**
     *
     * @return
     *     The user
     */
    public User getUser() {
        return user;
    }

    /**
     *
     * @param user
     *     The user
     */
    public void setUser(User user) {
        this.user = user;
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
     *     The redeamed
     */
    public Boolean getRedeamed() {
        return redeamed;
    }

    /**
     *
     * @param redeamed
     *     The redeamed
     */
    public void setRedeamed(Boolean redeamed) {
        this.redeamed = redeamed;
    }

    /**
     *
     * @return
     *     The created
     */
    public Double getCreated() {
        return created;
    }

    /**
     *
     * @param created
     *     The created
     */
    public void setCreated(Double created) {
        this.created = created;
    }


}
