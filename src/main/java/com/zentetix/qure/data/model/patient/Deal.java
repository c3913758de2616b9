package com.zentetix.qure.data.model.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_DealRealmProxy;

import org.parceler.Parcel;

/**
 * One deal of a company bundle. target is the practitioner type ("doctor", "physio") or
 * "covidTest", amount is a percent held as a string. dealType is stored as its wire string.
 */
@Parcel(implementations = {com_zentetix_qure_data_model_patient_DealRealmProxy.class},
        value = Parcel.Serialization.BEAN,
        analyze = {Deal.class})
public class Deal extends RealmObject {

    @SerializedName("target")
    @Expose
    private String target;

    @SerializedName("dealType")
    @Expose
    private String dealType;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("subCategory")
    @Expose
    private String subCategory;

    @SerializedName("deliveryOptions")
    @Expose
    private String deliveryOptions;

    /**
     * No args constructor for use in serialization
     */
    public Deal() {
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    // Null when the stored string names no DealTypeType constant.
    public DealTypeType getDealType() {
        for (DealTypeType type : DealTypeType.values()) {
            if (type.name().equals(dealType)) {
                return type;
            }
        }
        return null;
    }

    public void setDealType(DealTypeType dealType) {
        this.dealType = dealType == null ? null : dealType.name();
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getDeliveryOptions() {
        return deliveryOptions;
    }

    public void setDeliveryOptions(String deliveryOptions) {
        this.deliveryOptions = deliveryOptions;
    }
}
