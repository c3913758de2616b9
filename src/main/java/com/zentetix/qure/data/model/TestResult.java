/*
 * Holds one test result that Realm stores, Gson maps from JSON and Parceler parcels by bean
 * access. Each public getter and setter goes through a realmGet$ or realmSet$ method, and on this
 * class those read or write the private field directly. Timestamps are boxed Longs, so a missing
 * value stays null instead of becoming 0. The generated TestResult$$Parcelable calls these public
 * getters and setters in a fixed order.
 */
package com.zentetix.qure.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_TestResultRealmProxy;
import io.realm.com_zentetix_qure_data_model_TestResultRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * BEAN serialization reads and writes through the getters and setters, not the fields. Listing the
 * Realm proxy class under implementations lets the same wrapper handle the proxy subclass as well.
 */
@Parcel(analyze = {TestResult.class},
        value = Parcel.Serialization.BEAN,
        implementations = com_zentetix_qure_data_model_TestResultRealmProxy.class)
public class TestResult extends RealmObject implements com_zentetix_qure_data_model_TestResultRealmProxyInterface {

    @SerializedName("outboundTrackingId")
    private String outboundTrackingId;

    @SerializedName("inboundTrackingId")
    private String inboundTrackingId;

    @SerializedName("status")
    private String status;

    // Null means the value was absent. The parcel wrapper writes a -1 flag for it instead of a
    // long.
    @SerializedName("lastUpdated")
    private Long lastUpdated;

    @SerializedName("dataReceived")
    private Long dataReceived;

    // The JSON key is "dateTaken" while the field is dateSwabTaken. Renaming the field leaves the
    // JSON mapping unchanged, but changing the annotation breaks parsing of existing payloads.
    @SerializedName("dateTaken")
    private Long dateSwabTaken;

    @SerializedName("barcode")
    private String barcode;

    @SerializedName("result")
    private String result;

    // Only a Realm proxy subclass gets its object context injected here. A plain instance just
    // keeps its fields at null.
    public TestResult() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // The getter calls the accessor method instead of reading the field, so a subclass that
    // overrides the realmGet$ methods supplies the value.
    public String getOutboundTrackingId() {
        return realmGet$outboundTrackingId();
    }

    public void setOutboundTrackingId(String outboundTrackingId) {
        realmSet$outboundTrackingId(outboundTrackingId);
    }

    public String getInboundTrackingId() {
        return realmGet$inboundTrackingId();
    }

    public void setInboundTrackingId(String inboundTrackingId) {
        realmSet$inboundTrackingId(inboundTrackingId);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public Long getLastUpdated() {
        return realmGet$lastUpdated();
    }

    public void setLastUpdated(Long lastUpdated) {
        realmSet$lastUpdated(lastUpdated);
    }

    public Long getDataReceived() {
        return realmGet$dataReceived();
    }

    public void setDataReceived(Long dataReceived) {
        realmSet$dataReceived(dataReceived);
    }

    public Long getDateSwabTaken() {
        return realmGet$dateSwabTaken();
    }

    public void setDateSwabTaken(Long dateSwabTaken) {
        realmSet$dateSwabTaken(dateSwabTaken);
    }

    public String getBarcode() {
        return realmGet$barcode();
    }

    public void setBarcode(String barcode) {
        realmSet$barcode(barcode);
    }

    public String getResult() {
        return realmGet$result();
    }

    public void setResult(String result) {
        realmSet$result(result);
    }


    // These accessor methods implement the proxy interface and use the fields directly. They are
    // the only code in this class that touches the fields.
    @Override
    public String realmGet$barcode() {
        return barcode;
    }

    @Override
    public Long realmGet$dataReceived() {
        return dataReceived;
    }

    @Override
    public Long realmGet$dateSwabTaken() {
        return dateSwabTaken;
    }

    @Override
    public String realmGet$inboundTrackingId() {
        return inboundTrackingId;
    }

    @Override
    public Long realmGet$lastUpdated() {
        return lastUpdated;
    }

    @Override
    public String realmGet$outboundTrackingId() {
        return outboundTrackingId;
    }

    @Override
    public String realmGet$result() {
        return result;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$barcode(String barcode) {
        this.barcode = barcode;
    }

    @Override
    public void realmSet$dataReceived(Long dataReceived) {
        this.dataReceived = dataReceived;
    }

    @Override
    public void realmSet$dateSwabTaken(Long dateSwabTaken) {
        this.dateSwabTaken = dateSwabTaken;
    }

    @Override
    public void realmSet$inboundTrackingId(String inboundTrackingId) {
        this.inboundTrackingId = inboundTrackingId;
    }

    @Override
    public void realmSet$lastUpdated(Long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    @Override
    public void realmSet$outboundTrackingId(String outboundTrackingId) {
        this.outboundTrackingId = outboundTrackingId;
    }

    @Override
    public void realmSet$result(String result) {
        this.result = result;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

}
