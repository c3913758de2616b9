/*
 * Holds an account that Realm stores, Gson maps from JSON and Parceler parcels by bean access. It
 * keeps a balance, totals, spend, an owning user, an inviting user, and lists of transactions and
 * invoices. Public getters and setters go through realmGet$ and realmSet$ methods, which here use
 * the private fields directly. The list setters carry converter annotations, so the generated
 * Account$$Parcelable moves those lists with RealmListParcelConverter. The wrapper uses the
 * remaining getters and setters in a fixed order.
 */
package com.zentetix.qure.data.model.patient;

import com.zentetix.qure.data.model.patient.converter.RealmListParcelConverter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_AccountRealmProxy;
import io.realm.com_zentetix_qure_data_model_patient_AccountRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * BEAN serialization goes through the getters and setters. Naming the Realm proxy class under
 * implementations lets the wrapper handle the proxy subclass as well.
 */
@Parcel(analyze = {Account.class},
        value = Parcel.Serialization.BEAN,
        implementations = com_zentetix_qure_data_model_patient_AccountRealmProxy.class)
public class Account extends RealmObject implements com_zentetix_qure_data_model_patient_AccountRealmProxyInterface {


    // Every field carries @Expose, so a Gson instance set to require that annotation still maps
    // all of them.
    @SerializedName("user")
    @Expose
    private User user;

    @SerializedName("id")
    @Expose
    private Long id;

    // Unlike the Long fields, created is a Float, and it is parceled with writeFloat and
    // readFloat.
    @SerializedName("created")
    @Expose
    private Float created;

    @SerializedName("deleted")
    @Expose
    private Boolean deleted;

    // A primitive int, so it defaults to 0, is never null, and is parceled without a null flag.
    @SerializedName("balance")
    @Expose
    private int balance;

    @SerializedName("invitedBy")
    @Expose
    private User invitedBy;

    @SerializedName("inviteCode")
    @Expose
    private String inviteCode;

    @SerializedName("totalCredit")
    @Expose
    private Long totalCredit;

    @SerializedName("totalDebit")
    @Expose
    private Long totalDebit;

    @SerializedName("spend")
    @Expose
    private Long spend;

    @SerializedName("transactions")
    @Expose
    private RealmList<Transaction> transactions;

    @SerializedName("invoices")
    @Expose
    private RealmList<Invoice> invoices;

    // Proxy subclasses first get their object context injected. Both lists are then set to null
    // through realmSet$, so a subclass overriding those methods receives the call. A plain
    // instance therefore starts with null lists, and callers of getTransactions or getInvoices
    // must handle null.
    public Account() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$transactions(null);
        realmSet$invoices(null);
    }

    public String getInviteCode() {
        return realmGet$inviteCode();
    }

    public void setInviteCode(String inviteCode) {
        realmSet$inviteCode(inviteCode);
    }

    public int getBalance() {
        return realmGet$balance();
    }

    public void setBalance(int balance) {
        realmSet$balance(balance);
    }

    public User getInvitedBy() {
        return realmGet$invitedBy();
    }

    public void setInvitedBy(User invitedBy) {
        realmSet$invitedBy(invitedBy);
    }

    public Long getId() {
        return realmGet$id();
    }

    public void setId(Long id) {
        realmSet$id(id);
    }

    public Float getCreated() {
        return realmGet$created();
    }

    public void setCreated(Float created) {
        realmSet$created(created);
    }

    public Boolean getDeleted() {
        return realmGet$deleted();
    }

    public void setDeleted(Boolean deleted) {
        realmSet$deleted(deleted);
    }

    public Long getSpend() {
        return realmGet$spend();
    }

    public void setSpend(Long spend) {
        realmSet$spend(spend);
    }

    public User getUser() {
        return realmGet$user();
    }

    public void setUser(User user) {
        realmSet$user(user);
    }

    public RealmList<Transaction> getTransactions() {
        return realmGet$transactions();
    }


    // The converter annotation makes the parcel wrapper use RealmListParcelConverter for this
    // property's toParcel and fromParcel.
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setTransactions(RealmList<Transaction> transactions) {
        realmSet$transactions(transactions);
    }

    public RealmList<Invoice> getInvoices() {
        return realmGet$invoices();
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setInvoices(RealmList<Invoice> invoices) {
        realmSet$invoices(invoices);
    }

    public Long getTotalCredit() {
        return realmGet$totalCredit();
    }

    public void setTotalCredit(Long totalCredit) {
        realmSet$totalCredit(totalCredit);
    }

    public Long getTotalDebit() {
        return realmGet$totalDebit();
    }

    public void setTotalDebit(Long totalDebit) {
        realmSet$totalDebit(totalDebit);
    }

    @Override
    public int realmGet$balance() {
        return balance;
    }

    @Override
    public Float realmGet$created() {
        return created;
    }

    @Override
    public Boolean realmGet$deleted() {
        return deleted;
    }

    @Override
    public Long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$inviteCode() {
        return inviteCode;
    }

    @Override
    public User realmGet$invitedBy() {
        return invitedBy;
    }

    // The proxy interface declares a raw RealmList, and getInvoices hands it back as
    // RealmList<Invoice> through an unchecked conversion.
    @Override
    public RealmList realmGet$invoices() {
        return invoices;
    }

    @Override
    public Long realmGet$spend() {
        return spend;
    }

    @Override
    public Long realmGet$totalCredit() {
        return totalCredit;
    }

    @Override
    public Long realmGet$totalDebit() {
        return totalDebit;
    }

    @Override
    public RealmList realmGet$transactions() {
        return transactions;
    }

    @Override
    public User realmGet$user() {
        return user;
    }

    // The setters write the fields directly, with no validation of range or null.
    @Override
    public void realmSet$balance(int balance) {
        this.balance = balance;
    }

    @Override
    public void realmSet$created(Float created) {
        this.created = created;
    }

    @Override
    public void realmSet$deleted(Boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public void realmSet$id(Long id) {
        this.id = id;
    }

    @Override
    public void realmSet$inviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    @Override
    public void realmSet$invitedBy(User invitedBy) {
        this.invitedBy = invitedBy;
    }

    @Override
    public void realmSet$invoices(RealmList invoices) {
        this.invoices = invoices;
    }

    @Override
    public void realmSet$spend(Long spend) {
        this.spend = spend;
    }

    @Override
    public void realmSet$totalCredit(Long totalCredit) {
        this.totalCredit = totalCredit;
    }

    @Override
    public void realmSet$totalDebit(Long totalDebit) {
        this.totalDebit = totalDebit;
    }

    @Override
    public void realmSet$transactions(RealmList transactions) {
        this.transactions = transactions;
    }

    @Override
    public void realmSet$user(User user) {
        this.user = user;
    }
}
