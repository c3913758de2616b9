/*
 * Persistent Bundle record stored by Realm, filled from JSON by Gson through the @SerializedName
 * keys, and parcelled by Parceler through its getters and setters. It holds a name, an id, a
 * created value and two lists, deals and phone numbers, which stay null until their add method
 * first creates them. The fluent name, deals and phones methods return the same instance so calls
 * can be chained.
 */
package com.zentetix.qure.data.model.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_BundleRealmProxy;

import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;

/**
 * A bundle object.
 */
@Parcel(implementations = {com_zentetix_qure_data_model_patient_BundleRealmProxy.class},
        value = Parcel.Serialization.BEAN,
        analyze = {Bundle.class})
public class Bundle extends RealmObject {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("deals")
    @Expose
    private RealmList<Deal> deals;

    @SerializedName("phones")
    @Expose
    private RealmList<String> phones = null;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("created")
    @Expose
    private Long created;

    /**
     * No args constructor for use in serialization
     *
     */

    public Bundle() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // When no list exists a new empty one is returned but not stored, so items added to it are not
    // kept; addToDeals keeps them.
    public RealmList<Deal> getDeals() {
        if(deals == null)
            return  new RealmList<Deal>();
        return deals;
    }

    public void addToDeals(Deal subObject) {
        if(deals == null)
        {
            deals = new RealmList<>();
        }
        deals.add(subObject);
    }

    public void removeFromDeals(Deal subObject) {
        if(deals != null)
        {
            deals.remove(subObject);
        }
    }

    // Unlike getDeals this returns null when no phone list exists, and otherwise a read-only view,
    // so callers must check for null and change the list only through addToPhones or
    // removeFromPhones.
    public List<String> getPhones() {
        if(phones == null)
            return null;
        else
            return Collections.unmodifiableList(phones);
    }

    public void addToPhones(String subObject) {
        if(phones == null)
        {
            phones = new RealmList<>();
        }
        phones.add(subObject);
    }

    public void removeFromPhones(String subObject) {
        if(phones != null)
        {
            phones.remove(subObject);
        }
    }

    public Bundle name(String name) {
        this.name = name;
        return this;
    }

    public Bundle deals(RealmList<Deal> deals) {
        this.deals = deals;
        return this;
    }

    public Bundle phones(RealmList<String> phones) {
        this.phones = phones;
        return this;
    }

}
