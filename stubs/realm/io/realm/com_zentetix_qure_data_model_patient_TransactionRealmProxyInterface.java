// Stand-in for Realm (io.realm), in-memory, because the real library is native/Android-only.
package io.realm;

import com.zentetix.qure.data.model.patient.Account;
import com.zentetix.qure.data.model.patient.Appointment;
import com.zentetix.qure.data.model.patient.Code;
import com.zentetix.qure.data.model.patient.Invoice;
import com.zentetix.qure.data.model.patient.Payment;
import com.zentetix.qure.data.model.patient.Product;

/** Realm's generated accessor interface of Transaction (accessors as the model declares them). */
public interface com_zentetix_qure_data_model_patient_TransactionRealmProxyInterface {
    public Account realmGet$account();
    public Appointment realmGet$appointment();
    public Code realmGet$code();
    public Double realmGet$created();
    public Boolean realmGet$deleted();
    public Long realmGet$id();
    public Invoice realmGet$invoice();
    public String realmGet$name();
    public Payment realmGet$payment();
    public Product realmGet$product();
    public String realmGet$reference();
    public String realmGet$type();
    public Long realmGet$value();
    public void realmSet$account(Account account);
    public void realmSet$appointment(Appointment appointment);
    public void realmSet$code(Code code);
    public void realmSet$created(Double created);
    public void realmSet$deleted(Boolean deleted);
    public void realmSet$id(Long id);
    public void realmSet$invoice(Invoice invoice);
    public void realmSet$name(String name);
    public void realmSet$payment(Payment payment);
    public void realmSet$product(Product product);
    public void realmSet$reference(String reference);
    public void realmSet$type(String type);
    public void realmSet$value(Long value);
}
