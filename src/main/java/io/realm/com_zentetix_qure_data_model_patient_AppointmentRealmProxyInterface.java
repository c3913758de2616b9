/*
 * Declares get and set accessor pairs for an appointment. It has scalar fields for timing, cost
 * and state. It has single links to Patient, Address, Invoice, Proforma and Practitioner, plus two
 * Rating links. It also has RealmLists of TestResult, Product and Log entries.
 */
package io.realm;

import com.zentetix.qure.data.model.TestResult;
import com.zentetix.qure.data.model.patient.Address;
import com.zentetix.qure.data.model.patient.Invoice;
import com.zentetix.qure.data.model.patient.Log;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.Practitioner;
import com.zentetix.qure.data.model.patient.Product;
import com.zentetix.qure.data.model.patient.Proforma;
import com.zentetix.qure.data.model.patient.Rating;

public interface com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface {

    public Patient realmGet$patient();
    /**
     * date is a Long while created is a Float, so comparing the two needs a conversion first.
     */
    public Long realmGet$date();
    public String realmGet$type();
    /**
     * duration is a String rather than a number, so any arithmetic on it needs parsing first.
     */
    public String realmGet$duration();
    public String realmGet$status();
    public Float realmGet$created();
    /**
     * totalCost is a boxed Long and may be null, so unboxing it into a long would throw
     * NullPointerException.
     */
    public Long realmGet$totalCost();
    public String realmGet$phone();
    public Address realmGet$address();
    public Long realmGet$id();
    public Boolean realmGet$deleted();
    public Invoice realmGet$invoice();
    public String realmGet$deliveryType();
    public String realmGet$patientSymptoms();
    /**
     * rating and practitionerRating are two distinct accessors that both hold a Rating, so code
     * must pick the right one by name.
     */
    public Rating realmGet$rating();
    /**
     * urgencyRaw keeps urgency as a raw String, and this interface declares no enum type for it.
     */
    public String realmGet$urgencyRaw();
    public RealmList<TestResult> realmGet$testResults();
    public Proforma realmGet$proforma();
    public String realmGet$testType();
    /**
     * followupAppointmentId refers to another appointment only by its Long id rather than an
     * Appointment link, so fetching that appointment needs a separate lookup.
     */
    public Long realmGet$followupAppointmentId();
    public RealmList<Product> realmGet$products();
    public Practitioner realmGet$practitioner();
    public Rating realmGet$practitionerRating();
    /**
     * useAccountBalance and travelCertificate are boxed Booleans, so null is a third state apart
     * from true and false.
     */
    public Boolean realmGet$useAccountBalance();
    public Boolean realmGet$travelCertificate();
    public String realmGet$practitionerType();
    /**
     * log is a RealmList of Log entries, the third list relation here after testResults and
     * products.
     */
    public RealmList<Log> realmGet$log();
    public void realmSet$patient(Patient value);
    public void realmSet$date(Long value);
    public void realmSet$type(String value);
    public void realmSet$duration(String value);
    public void realmSet$status(String value);
    public void realmSet$created(Float value);
    public void realmSet$totalCost(Long value);
    public void realmSet$phone(String value);
    public void realmSet$address(Address value);
    public void realmSet$id(Long value);
    public void realmSet$deleted(Boolean value);
    public void realmSet$invoice(Invoice value);
    public void realmSet$deliveryType(String value);
    public void realmSet$patientSymptoms(String value);
    public void realmSet$rating(Rating value);
    public void realmSet$urgencyRaw(String value);
    public void realmSet$testResults(RealmList<TestResult> value);
    public void realmSet$proforma(Proforma value);
    public void realmSet$testType(String value);
    public void realmSet$followupAppointmentId(Long value);
    public void realmSet$products(RealmList<Product> value);
    public void realmSet$practitioner(Practitioner value);
    public void realmSet$practitionerRating(Rating value);
    public void realmSet$useAccountBalance(Boolean value);
    public void realmSet$travelCertificate(Boolean value);
    public void realmSet$practitionerType(String value);
    public void realmSet$log(RealmList<Log> value);
}
