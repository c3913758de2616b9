package com.zentetix.qure.data.model.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_DownloadRealmProxy;

import org.parceler.Parcel;

/**
 * A generated document. parameters reads "<invoice|proforma|travelcertificate|testresult>/query/<id>"
 * with "/send" appended to have it e-mailed; status becomes "ready" once url can be fetched.
 */
@Parcel(implementations = {com_zentetix_qure_data_model_patient_DownloadRealmProxy.class},
        value = Parcel.Serialization.BEAN,
        analyze = {Download.class})
public class Download extends RealmObject {

    @SerializedName("parameters")
    @Expose
    private String parameters;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("url")
    @Expose
    private String url;

    /**
     * No args constructor for use in serialization
     */
    public Download() {
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
