/*
 * Declares Realm accessor pairs for a rating: a Long value with an optional note, a Data link with
 * a dataTypeName string, and a User link under by.
 */
package io.realm;

import com.zentetix.qure.data.model.patient.Data;
import com.zentetix.qure.data.model.patient.User;

public interface com_zentetix_qure_data_model_patient_RatingRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Float realmGet$created();
    public void realmSet$created(Float value);
    public Boolean realmGet$deleted();
    public void realmSet$deleted(Boolean value);
    public Long realmGet$value();
    public void realmSet$value(Long value);
    public String realmGet$note();
    public void realmSet$note(String value);
    /**
     * data and dataTypeName are separate fields, so nothing in this contract keeps the name in
     * step with the linked Data.
     */
    public Data realmGet$data();
    public void realmSet$data(Data value);
    public String realmGet$dataTypeName();
    public void realmSet$dataTypeName(String value);
    public User realmGet$by();
    public void realmSet$by(User value);
}
