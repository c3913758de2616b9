/*
 * Holds one product record as a Realm model, mapped from JSON by Gson and parcelled by Parceler
 * through its bean accessors. Public getters and setters forward to realmGet$ and realmSet$
 * methods, which are the only code touching the fields. A proxy subclass that overrides those
 * methods therefore takes over storage, while a plain instance keeps values in its own fields.
 */
package com.zentetix.qure.data.model.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_ProductRealmProxy;
import io.realm.com_zentetix_qure_data_model_patient_ProductRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * BEAN mode means the Parcel converter relies on these public getters and setters; implementations
 * applies the same converter to the Realm proxy class.
 */
@Parcel(analyze = Product.class, implementations = com_zentetix_qure_data_model_patient_ProductRealmProxy.class, value = Parcel.Serialization.BEAN)
public class Product extends RealmObject implements com_zentetix_qure_data_model_patient_ProductRealmProxyInterface {
    @SerializedName("availability")
    private Boolean availability;
    @SerializedName("deliveryGroup")
    private String deliveryGroup;
    @Expose
    @SerializedName("created")
    private Float created;
    @Expose
    @SerializedName("deleted")
    private Boolean deleted;
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("group")
    private String group;
    /**
     * Nullable; a JSON object without this key leaves it null, and the Parcel converter writes a
     * lone -1 marker for that case.
     */
    @Expose
    @SerializedName("fixedCost")
    private Long fixedCost;
    @Expose
    @SerializedName("percentage")
    private Float percentage;
    @Expose
    @SerializedName("addon")
    private Boolean addon;
    @Expose
    @SerializedName("priority")
    private Float priority;


    public Product() {
        // True only for a proxy subclass; a plain new Product(), as the Parcel reader creates,
        // skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * Can return null because availability is a Boolean; unboxing the result to boolean without a
     * check throws NullPointerException.
     */
    public Boolean getAvailability() {return realmGet$availability();}

    public void setAvailability(Boolean availability) {
        realmSet$availability(availability);
    }

    public String getDeliveryGroup() {
        return realmGet$deliveryGroup();
    }

    public void setDeliveryGroup(String deliveryGroup) {
        realmSet$deliveryGroup(deliveryGroup);
    }


    /**
     * Reads through realmGet$id so an overriding subclass supplies the value; a plain instance
     * returns the field.
     */
    public Long getId() {
        return realmGet$id();
    }

    public void setId(Long id) {
        realmSet$id(id);
    }

    public Float getCreated() {
        return realmGet$created();
    }

    public void setCreated(Float created) {
        realmSet$created(created);
    }

    public Boolean getDeleted() {
        return realmGet$deleted();
    }

    public void setDeleted(Boolean deleted) {
        realmSet$deleted(deleted);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public String getGroup() {
        return realmGet$group();
    }

    public void setGroup(String group) {
        realmSet$group(group);
    }

    public Long getFixedCost() {
        return realmGet$fixedCost();
    }

    public void setFixedCost(Long fixedCost) {
        realmSet$fixedCost(fixedCost);
    }

    public Float getPercentage() {
        return realmGet$percentage();
    }

    public void setPercentage(Float percentage) {
        realmSet$percentage(percentage);
    }

    public Boolean getAddon() {
        return realmGet$addon();
    }

    /**
     * Stores null as is; the Parcel converter then writes it as a lone -1 marker.
     */
    public void setAddon(Boolean addon) {
        realmSet$addon(addon);
    }

    public Float getPriority() {
        return realmGet$priority();
    }

    public void setPriority(Float priority) {
        realmSet$priority(priority);
    }


    /**
     * Backing accessors for the proxy interface; each one reads or writes its field directly and
     * does nothing else.
     */
    public Boolean realmGet$availability() {
        return this.availability;
    }

    public void realmSet$availability(Boolean availability) {
        this.availability = availability;
    }

    public String realmGet$deliveryGroup() {
        return this.deliveryGroup;
    }

    public void realmSet$deliveryGroup(String deliveryGroup) {
        this.deliveryGroup = deliveryGroup;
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

    public Long realmGet$id() {
        return this.id;
    }

    public void realmSet$id(Long id) {
        this.id = id;
    }

    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public String realmGet$code() {
        return this.code;
    }

    public void realmSet$code(String code) {
        this.code = code;
    }


    public String realmGet$group() {
        return this.group;
    }

    public void realmSet$group(String group) {
        this.group = group;
    }

    public Long realmGet$fixedCost() {
        return this.fixedCost;
    }

    public void realmSet$fixedCost(Long fixedCost) {
        this.fixedCost = fixedCost;
    }

    public Float realmGet$percentage() {
        return this.percentage;
    }

    public void realmSet$percentage(Float percentage) {
        this.percentage = percentage;
    }

    public Boolean realmGet$addon() {
        return this.addon;
    }

    public void realmSet$addon(Boolean addon) {
        this.addon = addon;
    }

    public Float realmGet$priority() {
        return this.priority;
    }

    /**
     * A new field needs a pair like this, public wrappers above, and write and read steps placed
     * at the same position in the Parcel converter.
     */
    public void realmSet$priority(Float priority) {
        this.priority = priority;
    }
}
