/*
 * Persistent Data record stored by Realm, read from JSON by Gson under the keys deleted, created
 * and id, and parcelled by Parceler through its getters and setters.
 */
package com.zentetix.qure.data.model.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_DataRealmProxy;

import org.parceler.Parcel;

@Parcel(implementations = {com_zentetix_qure_data_model_patient_DataRealmProxy.class},
        value = Parcel.Serialization.BEAN,
        analyze = {Data.class})
public class Data  extends RealmObject {

    @SerializedName("deleted")
    @Expose
    private Boolean deleted;

    // Held as a boxed Float like the other two fields, so it is null whenever the JSON leaves the
    // key out.
    @SerializedName("created")
    @Expose
    private Float created;

    // The id is boxed and may be null; Data$$Parcelable then writes only a -1 marker for it.
    @SerializedName("id")
    @Expose
    private Long id;

    /**
     * No args constructor for use in serialization
     *
     */
    public Data() {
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
     *     The created
     */
    public Float getCreated() {
        return created;
    }

    /**
     *
     * @param created
     *     The created
     */
    public void setCreated(Float created) {
        this.created = created;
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


}
