/*
 * Permission is a Realm-stored record holding an id, a creation value, a deleted flag, a code, a
 * type, a name and a description. Gson fills it from the JSON keys named by @SerializedName, and
 * Parceler copies it through the bean getters and setters, Realm proxy instances included. It has
 * only plain accessors, with no logic of its own.
 */
package com.zentetix.qure.data.model.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_PermissionRealmProxy;

import org.parceler.Parcel;

@Parcel(value = Parcel.Serialization.BEAN, analyze = {Permission.class}, implementations = {com_zentetix_qure_data_model_patient_PermissionRealmProxy.class})
public class Permission extends RealmObject {

    // The id, created and deleted fields are boxed, so each can be null; Permission$$Parcelable
    // keeps that null through a -1 marker.
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("created")
    @Expose
    private Double created;
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
