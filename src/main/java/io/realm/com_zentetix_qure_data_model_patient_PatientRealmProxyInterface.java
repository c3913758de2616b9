/*
 * Declares the realmGet$/realmSet$ pairs Realm uses for a patient's persisted fields: counters and
 * timestamps, account and user links, lists of addresses and payments each alongside a chosen
 * default, a bundle link, and personal details held as strings.
 */
package io.realm;

import com.zentetix.qure.data.model.patient.Account;
import com.zentetix.qure.data.model.patient.Address;
import com.zentetix.qure.data.model.patient.Bundle;
import com.zentetix.qure.data.model.patient.Payment;
import com.zentetix.qure.data.model.patient.User;

public interface com_zentetix_qure_data_model_patient_PatientRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Double realmGet$created();
    public void realmSet$created(Double value);
    public Boolean realmGet$deleted();
    public void realmSet$deleted(Boolean value);
    /**
     * The three counters are boxed Long values, so an absent count can be null rather than zero.
     */
    public Long realmGet$appointmentCount();
    public void realmSet$appointmentCount(Long value);
    public Long realmGet$cancellationCount();
    public void realmSet$cancellationCount(Long value);
    public Long realmGet$phoneAppointmentCount();
    public void realmSet$phoneAppointmentCount(Long value);
    public Double realmGet$lastAppointment();
    public void realmSet$lastAppointment(Double value);
    public Account realmGet$account();
    public void realmSet$account(Account value);
    /**
     * addresses and payments are to-many RealmList links; defaultAddress and defaultPayment are
     * separate single links, so nothing in this contract ties a default to membership in its list.
     */
    public RealmList<Address> realmGet$addresses();
    public void realmSet$addresses(RealmList<Address> value);
    public Address realmGet$defaultAddress();
    public void realmSet$defaultAddress(Address value);
    public Payment realmGet$defaultPayment();
    public void realmSet$defaultPayment(Payment value);
    public RealmList<Payment> realmGet$payments();
    public void realmSet$payments(RealmList<Payment> value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$forename();
    public void realmSet$forename(String value);
    public String realmGet$surname();
    public void realmSet$surname(String value);
    public User realmGet$user();
    public void realmSet$user(User value);
    public Boolean realmGet$underage();
    public void realmSet$underage(Boolean value);
    public String realmGet$memberId();
    public void realmSet$memberId(String value);
    /**
     * hasActiveAppointment, hasMembership and isNotified use primitive boolean, so unlike the
     * boxed fields they can never be null and their setters cannot take null.
     */
    public boolean realmGet$hasActiveAppointment();
    public void realmSet$hasActiveAppointment(boolean value);
    public boolean realmGet$hasMembership();
    public void realmSet$hasMembership(boolean value);
    public String realmGet$planId();
    public void realmSet$planId(String value);
    public Bundle realmGet$bundle();
    public void realmSet$bundle(Bundle value);
    public boolean realmGet$isNotified();
    public void realmSet$isNotified(boolean value);
    /**
     * dateOfBirth is a String, not a numeric value like created or lastAppointment, so any date
     * parsing happens outside this contract.
     */
    public String realmGet$dateOfBirth();
    public void realmSet$dateOfBirth(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    public String realmGet$relationship();
    public void realmSet$relationship(String value);
    public Boolean realmGet$primary();
    public void realmSet$primary(Boolean value);
    public Boolean realmGet$authorised();
    public void realmSet$authorised(Boolean value);
}
