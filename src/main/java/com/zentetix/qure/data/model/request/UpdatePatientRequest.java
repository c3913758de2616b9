/*
 * Request body stored in Realm that holds a session, a patient and an access code. Lombok supplies
 * the accessors, which Parceler's bean mode calls in UpdatePatientRequest$$Parcelable, and Gson
 * maps each field by its serialized name.
 */
package com.zentetix.qure.data.model.request;

import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Patient;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_request_UpdatePatientRequestRealmProxy;

import lombok.Getter;
import lombok.Setter;

import org.parceler.Parcel;

/**
 * The Realm proxy class is listed as an implementation, so instances that Realm hands out are
 * parcelled by the same wrapper.
 */
@Parcel(value=Parcel.Serialization.BEAN, implementations = { com_zentetix_qure_data_model_request_UpdatePatientRequestRealmProxy.class },
        analyze = { UpdatePatientRequest.class })
@Getter
@Setter
public class UpdatePatientRequest extends RealmObject {

    @Expose
    @SerializedName("session")
    private Session session;
    @Expose
    @SerializedName("patient")
    private Patient patient;
    @Expose
    @SerializedName("accessCode")
    private String accessCode = "YOUR_ACCESS_CODE";

}
