/*
 * Persistent Company record stored by Realm and parcelled by Parceler through its getters and
 * setters, holding a logo, name, address, email, type and a list of Bundles. Only logo carries a
 * @SerializedName key; the bundle list stays null until addToBundles first creates it, and the
 * fluent name, address, email and bundles methods return this for chaining.
 */
package com.zentetix.qure.data.model.patient;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_CompanyRealmProxy;

import org.parceler.Parcel;

@Parcel(implementations = {com_zentetix_qure_data_model_patient_CompanyRealmProxy.class},
        value = Parcel.Serialization.BEAN,
        analyze = {Company.class})
public class Company  extends RealmObject {


    @SerializedName("logo")
    private String logo;

    protected String name;

    protected Address address;

    protected String email;

    private String type;

    protected RealmList<Bundle> bundles;


    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    // With no list yet this returns a new empty list that is not stored, so additions to it are
    // lost; addToBundles keeps them.
    public RealmList<Bundle> getBundles() {
        return bundles == null ? new RealmList<Bundle>() : bundles;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void addToBundles(Bundle subObject) {
        if(bundles == null)
        {
            bundles = new RealmList<>();
        }
        bundles.add(subObject);
    }

    public void removeFromBundles(Bundle subObject) {
        if(bundles != null)
        {
            bundles.remove(subObject);
        }
    }

    public Company name(String name) {
        this.name = name;
        return this;
    }


    public Company address(Address address) {
        this.address = address;
        return this;
    }


    public Company email(String email) {
        this.email = email;
        return this;
    }


    // Replaces the whole list reference, even with null, which getBundles then reports as an empty
    // list.
    public Company bundles(RealmList<Bundle> bundles) {
        this.bundles = bundles;
        return this;
    }

}
