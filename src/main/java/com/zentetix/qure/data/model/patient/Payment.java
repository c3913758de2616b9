/*
 * Payment holds one saved payment method: card or bank-account details, the owning user, a
 * creation value and a deleted flag. It is a Realm object that Gson fills from the JSON keys named
 * by @SerializedName, and Parceler copies it through its getters and setters, Realm proxy
 * instances included. Besides plain accessors it derives display data: the digits in the label and
 * a drawable resource chosen from the card network. The default-payment flag lives only in memory.
 */
package com.zentetix.qure.data.model.patient;

import com.zentetix.qure.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_PaymentRealmProxy;

import org.parceler.Parcel;

@Parcel(value = Parcel.Serialization.BEAN, analyze = {Payment.class}, implementations = {com_zentetix_qure_data_model_patient_PaymentRealmProxy.class})
public class Payment extends RealmObject {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("created")
    @Expose
    private Double created;
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("sortCode")
    @Expose
    private String sortCode;
    @SerializedName("cardNetwork")
    @Expose
    private String cardNetwork;
    @SerializedName("cardNumber")
    @Expose
    private String cardNumber;
    @SerializedName("expiryDate")
    @Expose
    private String expiryDate;
    @SerializedName("cvv")
    @Expose
    private String cvv;

    // Being transient, Gson and Realm skip this flag; Payment$$Parcelable does not write it
    // either, so after a parcel round trip it is false again from the constructor.
    private transient boolean isDefaultPayment;

    // Payment$$Parcelable.read builds instances through this no-arg constructor, so the flag
    // always starts false.
    public Payment() {
        isDefaultPayment = false;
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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getSortCode() {
        return sortCode;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    public String getCardNetwork() {
        return cardNetwork;
    }

    public void setCardNetwork(String cardNetwork) {
        this.cardNetwork = cardNetwork;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setIsDefaultPayment(boolean isDefaultPayment) {
        this.isDefaultPayment = isDefaultPayment;
    }

    public boolean isDefaultPayment() {
        return isDefaultPayment;
    }

    // The result holds every digit in the label, not only the last four; a null label yields "".
    // Example: "Card ending 4242" gives "4242", but "Card 2 - 1234" gives "21234".
    public String getLastFourDigits() {
        String cardName = getLabel() != null ? getLabel() : "";
        return cardName.replaceAll("\\D+","");
    }

    public int getCardIcon() {
        // The null check must come before the switch, because switching on a null String throws
        // NullPointerException.
        if (getCardNetwork() == null) return R.drawable.ic_unknown;

        // Six exact, case-sensitive network names each map to their own icon; any other spelling,
        // such as a lower-case name, falls to the unknown icon.
        switch (getCardNetwork()) {
            case "Visa" :
                return R.drawable.ic_visa;
            case "MasterCard" :
                return R.drawable.ic_mastercard;
            case "American Express":
                return R.drawable.ic_amex;
            case "JCB":
                return R.drawable.ic_jcb;
            case "Discover":
                return R.drawable.ic_discover;
            case "Diners Club":
                return R.drawable.ic_diners;
            default:
                return R.drawable.ic_unknown;
        }

    }
}
