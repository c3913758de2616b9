/*
 * Transaction model that Gson fills from JSON, Realm stores and Parceler carries between Android
 * components. Gson matches the @SerializedName keys, and the @Expose fields take part when the
 * Gson instance is built to honor that annotation; Gson sets the fields directly by reflection.
 * The public getters and setters route every access through the realmGet$ and realmSet$ methods,
 * which on a plain instance just read or assign the field. This leaves room for the Realm proxy
 * subclass to supply managed storage behind the same calls. Parceler's BEAN mode and
 * Transaction$$Parcelable both go through those getters and setters.
 */
package com.zentetix.qure.data.model.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_TransactionRealmProxy;
import io.realm.com_zentetix_qure_data_model_patient_TransactionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * analyze and implementations let Parceler accept the named Realm proxy class as well as
 * Transaction itself, and BEAN selects copying through getters and setters rather than fields.
 */
@Parcel(analyze = Transaction.class, implementations = com_zentetix_qure_data_model_patient_TransactionRealmProxy.class, value = Parcel.Serialization.BEAN)
public class Transaction extends RealmObject
        implements com_zentetix_qure_data_model_patient_TransactionRealmProxyInterface {

    /**
     * Boxed so it can be absent; Transaction$$Parcelable writes only a -1 flag for a null id
     * instead of a long.
     */
    @Expose
    @SerializedName("id")
    private Long id;
    /**
     * A Double that may be null; it travels in the parcel as a double behind a presence flag.
     */
    @Expose
    @SerializedName("created")
    private Double created;
    /**
     * Three states: true, false, or null when nothing has set it.
     */
    @Expose
    @SerializedName("deleted")
    private Boolean deleted;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Nested Realm object, parceled through Payment$$Parcelable under the same identity collection
     * as this Transaction, as are account, appointment, product, invoice and code.
     */
    @Expose
    @SerializedName("payment")
    private Payment payment;
    @Expose
    @SerializedName("reference")
    private String reference;
    @Expose
    @SerializedName("account")
    private Account account;
    @Expose
    @SerializedName("appointment")
    private Appointment appointment;
    @Expose
    @SerializedName("product")
    private Product product;
    /**
     * A Long that may be null; it is parceled with writeLong after its presence flag.
     */
    @Expose
    @SerializedName("value")
    private Long value;
    /**
     * Strings such as this one go into the parcel with writeString, which also carries null, so
     * they need no flag.
     */
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("invoice")
    private Invoice invoice;
    @Expose
    @SerializedName("code")
    private Code code;

    /**
     * A plain new Transaction leaves every field null; only an instance that is a Realm proxy gets
     * its object context injected here, before any accessor runs.
     */
    public Transaction() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * @return The id
     */
    public Long getId() {
        // Reads through realmGet$id rather than the field, so an overriding proxy decides where
        // the value comes from.
        return realmGet$id();
    }

    /**
     * @param id The id
     */
    public void setId(Long id) {
        // Writes through realmSet$id; on a plain instance this assigns the field and nothing else.
        realmSet$id(id);
    }

    /**
     * @return The created
     */
    public Double getCreated() {
        return realmGet$created();
    }

    /**
     * @param created The created
     */
    public void setCreated(Double created) {
        realmSet$created(created);
    }

    /**
     * @return The deleted
     */
    public Boolean getDeleted() {
        return realmGet$deleted();
    }

    /**
     * @param deleted The deleted
     */
    public void setDeleted(Boolean deleted) {
        realmSet$deleted(deleted);
    }

    /**
     * @return The name
     */
    public String getName() {
        return realmGet$name();
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * @return The payment
     */
    public Payment getPayment() {
        return realmGet$payment();
    }

    /**
     * @param payment The payment
     */
    public void setPayment(Payment payment) {
        realmSet$payment(payment);
    }

    /**
     * @return The reference
     */
    public String getReference() {
        return realmGet$reference();
    }

    /**
     * @param reference The reference
     */
    public void setReference(String reference) {
        realmSet$reference(reference);
    }

    /**
     * @return The account
     */
    public Account getAccount() {
        // Returns the stored reference itself, so changes a caller makes to the Account are seen
        // through this Transaction.
        return realmGet$account();
    }

    /**
     * @param account The account
     */
    public void setAccount(Account account) {
        realmSet$account(account);
    }

    /**
     * @return The appointment
     */
    public Appointment getAppointment() {
        return realmGet$appointment();
    }

    /**
     * @param appointment The appointment
     */
    public void setAppointment(Appointment appointment) {
        realmSet$appointment(appointment);
    }

    /**
     * @return The product
     */
    public Product getProduct() {
        return realmGet$product();
    }

    /**
     * @param product The product
     */
    public void setProduct(Product product) {
        realmSet$product(product);
    }

    /**
     * @return The invoice
     */
    public Invoice getInvoice() {
        return realmGet$invoice();
    }

    /**
     * @param invoice The invoice
     */
    public void setInvoice(Invoice invoice) {
        realmSet$invoice(invoice);
    }

    /**
     * @return The code
     */
    public Code getCode() {
        return realmGet$code();
    }

    /**
     * @param code The code
     */
    public void setCode(Code code) {
        realmSet$code(code);
    }

    /**
     * @return The value
     */
    public Long getValue() {
        return realmGet$value();
    }

    /**
     * @param value The value
     */
    public void setValue(Long value) {
        realmSet$value(value);
    }

    /**
     * @return The type
     */
    public String getType() {
        return realmGet$type();
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * The realmGet$ and realmSet$ pairs below are the storage layer for the getters and setters
     * above; on this class each one just returns or assigns its field.
     */
    @Override
    public Account realmGet$account() {
        return account;
    }

    @Override
    public Appointment realmGet$appointment() {
        return appointment;
    }

    @Override
    public Code realmGet$code() {
        return code;
    }

    @Override
    public Double realmGet$created() {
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
    public Invoice realmGet$invoice() {
        return invoice;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Payment realmGet$payment() {
        return payment;
    }

    @Override
    public Product realmGet$product() {
        return product;
    }

    @Override
    public String realmGet$reference() {
        return reference;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public Long realmGet$value() {
        return value;
    }

    /**
     * Setters accept null and any value; nothing here checks or copies the argument.
     */
    @Override
    public void realmSet$account(Account account) {
        this.account = account;
    }

    @Override
    public void realmSet$appointment(Appointment appointment) {
        this.appointment = appointment;
    }

    @Override
    public void realmSet$code(Code code) {
        this.code = code;
    }

    @Override
    public void realmSet$created(Double created) {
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
    public void realmSet$invoice(Invoice invoice) {
        this.invoice = invoice;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$payment(Payment payment) {
        this.payment = payment;
    }

    @Override
    public void realmSet$product(Product product) {
        this.product = product;
    }

    @Override
    public void realmSet$reference(String reference) {
        this.reference = reference;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$value(Long value) {
        this.value = value;
    }
}
