/*
 * Holds a role with an id, a created value, a deleted flag, a name, a description, a code and a
 * list of Permission objects. Realm persists it, Gson fills it from JSON and Parceler carries it
 * across Parcels. Each public getter and setter goes through a realmGet$ or realmSet$ method. On a
 * plain instance these only touch the field, but a subclass that overrides them, such as the proxy
 * named in the annotations, takes over every read and write.
 */
package com.zentetix.qure.data.model.patient;

import com.zentetix.qure.data.model.patient.converter.RealmListParcelConverter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_RoleRealmProxy;
import io.realm.com_zentetix_qure_data_model_patient_RoleRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * BEAN serialization makes Parceler work through the getters and setters rather than the fields.
 * Listing the Realm proxy under implementations lets a managed instance be parcelled as a Role
 * too.
 */
@Parcel(value= Parcel.Serialization.BEAN, analyze= { Role.class }, implementations = { com_zentetix_qure_data_model_patient_RoleRealmProxy.class })
public class Role extends RealmObject implements com_zentetix_qure_data_model_patient_RoleRealmProxyInterface {
    // SerializedName fixes the JSON key. Expose includes the field when Gson is built to require
    // that annotation.
    @SerializedName("id")
    @Expose
    private Long id;
    // This is a boxed Double, so null stays distinct from 0.0 and is kept by the -1 flag in
    // Role$$Parcelable.
    @SerializedName("created")
    @Expose
    private Double created;
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;
    // On a plain instance this stays null until setPermissions is called.
    @SerializedName("permissions")
    @Expose
    private RealmList<Permission> permissions;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("code")
    @Expose
    private String code;

    public Role() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Long getId() {
        // Goes through realmGet$id instead of the field, so an overriding subclass controls what
        // getId returns.
        return realmGet$id();
    }

    public void setId(Long id) {
        realmSet$id(id);
    }

    public Double getCreated() {
        return realmGet$created();
    }

    public void setCreated(Double created) {
        realmSet$created(created);
    }

    public Boolean getDeleted() {
        return realmGet$deleted();
    }

    public void setDeleted(Boolean deleted) {
        realmSet$deleted(deleted);
    }

    public RealmList<Permission> getPermissions() {
        return realmGet$permissions();
    }

    // Tells Parceler to convert this property with RealmListParcelConverter, the same converter
    // Role$$Parcelable calls for permissions.
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setPermissions(RealmList<Permission> permissions) {
        realmSet$permissions(permissions);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    // The interface accessors hold the actual field access for every public getter and setter
    // above.
    @Override
    public String realmGet$code() {
        return this.code;
    }

    @Override
    public Double realmGet$created() {
        return this.created;
    }

    @Override
    public Boolean realmGet$deleted() {
        return this.deleted;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public Long realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    // Uses the raw RealmList type declared by the proxy interface. getPermissions returns it as
    // RealmList<Permission>.
    @Override
    public RealmList realmGet$permissions() {
        return this.permissions;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$created(Double created) {
        this.created = created;
    }

    @Override
    public void realmSet$deleted(Boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$id(Long id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$permissions(RealmList permissions) {
        this.permissions = permissions;
    }
}
