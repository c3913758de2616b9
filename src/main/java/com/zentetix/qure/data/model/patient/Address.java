/*
 * Holds an address record that Gson fills from the JSON keys named in @SerializedName, Realm
 * stores as a RealmObject, and Parceler copies through its getters and setters. setLine1 and
 * setPostCode work together to keep the post code out of line1: whichever of the two is set second
 * does the removal.
 */
package com.zentetix.qure.data.model.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_AddressRealmProxy;

import org.parceler.Parcel;

/**
 * BEAN serialization means the parcel wrapper goes through these accessors, so the post-code
 * stripping also runs when an Address is unparceled; Realm's proxy subclass is listed so that
 * managed instances use the same wrapper.
 */
@Parcel(value = Parcel.Serialization.BEAN, analyze = {Address.class}, implementations = {com_zentetix_qure_data_model_patient_AddressRealmProxy.class})
public class Address extends RealmObject {

    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("created")
    @Expose
    private Double created;

    @SerializedName("deleted")
    @Expose
    private Boolean deleted;

    @SerializedName("instructions")
    @Expose
    private String instructions;

    @SerializedName("nameOrNumber")
    @Expose
    private String nameOrNumber;

    @SerializedName("line1")
    @Expose
    private String line1;

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("postCode")
    @Expose
    private String postCode;

    @SerializedName("user")
    @Expose
    private User user;

    private boolean isDefaultAddress;

    public Address() {
        isDefaultAddress = false;
    }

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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getNameOrNumber() {
        return nameOrNumber;
    }

    public void setNameOrNumber(String nameOrNumber) {
        this.nameOrNumber = nameOrNumber;
    }

    public String getLine1() {
        return line1;
    }

    // Strips the post code out of the first address line
    public void setLine1(String line1) {
        // Every occurrence is removed and surrounding spaces stay: with postCode "AB1 2CD", "4
        // Mill Lane AB1 2CD" becomes "4 Mill Lane ". If either value is null, line1 is stored
        // unchanged.
        if (postCode != null && line1 != null && line1.contains(postCode)) {
            this.line1 = line1.replace(postCode, "");
        } else {
            this.line1 = line1;
        }
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        if (postCode != null && line1 != null && line1.contains(postCode)) {
            // An empty post code skips the strip here. this.postCode still holds the old value
            // while setLine1 runs, so that call also removes the previous post code from the
            // already reduced string.
            if (!postCode.equals("")) {
                setLine1(line1.replace(postCode, ""));
            }
        }
        this.postCode = postCode;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public boolean isDefaultAddress() {
        return isDefaultAddress;
    }

    // This only ever sets the flag to true; setDefaultAddress is the method that can clear it, and
    // it is the one the parcel reader calls.
    public void setIsDefaultAddress() {
        isDefaultAddress = true;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        isDefaultAddress = defaultAddress;
    }
}
