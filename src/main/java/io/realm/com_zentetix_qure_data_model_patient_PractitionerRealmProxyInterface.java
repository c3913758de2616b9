/*
 * Declares the realmGet$/realmSet$ pairs Realm uses for a practitioner's stored fields: account
 * and user links, rating statistics, several appointment counters, a last-appointment value, a
 * phone string and an availability string.
 */
package io.realm;

import com.zentetix.qure.data.model.patient.Account;
import com.zentetix.qure.data.model.patient.User;

public interface com_zentetix_qure_data_model_patient_PractitionerRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Float realmGet$created();
    public void realmSet$created(Float value);
    public Boolean realmGet$deleted();
    public void realmSet$deleted(Boolean value);
    public Account realmGet$account();
    public void realmSet$account(Account value);
    public User realmGet$user();
    public void realmSet$user(User value);
    /**
     * averageRating and ratingCount are independent stored fields; nothing here recomputes one
     * from the other.
     */
    public Float realmGet$averageRating();
    public void realmSet$averageRating(Float value);
    public String realmGet$position();
    public void realmSet$position(String value);
    public Long realmGet$ratingCount();
    public void realmSet$ratingCount(Long value);
    public String realmGet$gmcNumber();
    public void realmSet$gmcNumber(String value);
    /**
     * Four counters track appointments, cancellations, late arrivals and phone appointments as
     * boxed Long values that may be null.
     */
    public Long realmGet$appointmentCount();
    public void realmSet$appointmentCount(Long value);
    public Long realmGet$cancellationCount();
    public void realmSet$cancellationCount(Long value);
    public Long realmGet$lateArrivalCount();
    public void realmSet$lateArrivalCount(Long value);
    public Long realmGet$phoneAppointmentCount();
    public void realmSet$phoneAppointmentCount(Long value);
    /**
     * created and lastAppointment are Float here, while the patient contract uses Double for the
     * same names.
     */
    public Float realmGet$lastAppointment();
    public void realmSet$lastAppointment(Float value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$availability();
    public void realmSet$availability(String value);
}
