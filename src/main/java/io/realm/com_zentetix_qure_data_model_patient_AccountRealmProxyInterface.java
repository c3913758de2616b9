/*
 * Declares get and set accessor pairs for an account: a balance and totals, invite details, links
 * to two User objects, and RealmLists of Invoice and Transaction objects.
 */
package io.realm;

import com.zentetix.qure.data.model.patient.Invoice;
import com.zentetix.qure.data.model.patient.Transaction;
import com.zentetix.qure.data.model.patient.User;

public interface com_zentetix_qure_data_model_patient_AccountRealmProxyInterface {

    /**
     * balance is the only primitive number here (int), so unlike totalCredit, totalDebit and spend
     * (boxed Long) it can never be null, and its range is narrower than theirs.
     */
    public int realmGet$balance();
    public Long realmGet$totalCredit();
    public Long realmGet$totalDebit();
    /**
     * invitedBy and user are two separate User links, so they may point at different users.
     */
    public User realmGet$invitedBy();
    public String realmGet$inviteCode();
    public Long realmGet$id();
    /**
     * created is a Float here, while Address and Code store the same field as a Double, so its
     * precision differs between models.
     */
    public Float realmGet$created();
    public Boolean realmGet$deleted();
    public Long realmGet$spend();
    public User realmGet$user();
    public RealmList<Invoice> realmGet$invoices();
    public RealmList<Transaction> realmGet$transactions();
    public void realmSet$balance(int value);
    public void realmSet$totalCredit(Long value);
    public void realmSet$totalDebit(Long value);
    public void realmSet$invitedBy(User value);
    public void realmSet$inviteCode(String value);
    public void realmSet$id(Long value);
    public void realmSet$created(Float value);
    public void realmSet$deleted(Boolean value);
    public void realmSet$spend(Long value);
    public void realmSet$user(User value);
    public void realmSet$invoices(RealmList<Invoice> value);
    public void realmSet$transactions(RealmList<Transaction> value);
}
