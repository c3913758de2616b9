/*
 * Declares the realmGet$/realmSet$ pairs through which Realm handles an invoice's persisted
 * fields: account and appointment links, a total held as a Long, a Float rate, a list of
 * Transaction items and one Transaction under settled.
 */
package io.realm;

import com.zentetix.qure.data.model.patient.Account;
import com.zentetix.qure.data.model.patient.Appointment;
import com.zentetix.qure.data.model.patient.Transaction;

public interface com_zentetix_qure_data_model_patient_InvoiceRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Double realmGet$created();
    public void realmSet$created(Double value);
    public Account realmGet$account();
    public void realmSet$account(Account value);
    public Boolean realmGet$deleted();
    public void realmSet$deleted(Boolean value);
    public Appointment realmGet$appointment();
    public void realmSet$appointment(Appointment value);
    public Long realmGet$total();
    public void realmSet$total(Long value);
    public Float realmGet$pracititionerRate();
    public void realmSet$pracititionerRate(Float value);
    /**
     * items is a to-many link of Transaction objects, whereas settled is a single Transaction
     * reference that may be null.
     */
    public RealmList<Transaction> realmGet$items();
    public void realmSet$items(RealmList<Transaction> value);
    public Transaction realmGet$settled();
    public void realmSet$settled(Transaction value);
}
