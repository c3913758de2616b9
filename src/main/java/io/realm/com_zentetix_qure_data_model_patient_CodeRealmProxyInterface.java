/*
 * Declares get and set accessor pairs for a code with a Long value, a short code, a redemption
 * flag and a link to a User.
 */
package io.realm;

import com.zentetix.qure.data.model.patient.User;

public interface com_zentetix_qure_data_model_patient_CodeRealmProxyInterface {

    public Long realmGet$value();
    public String realmGet$shortCode();
    /**
     * The accessor names use the spelling redeamed, and renaming them changes the interface
     * methods that implementers and callers must match.
     */
    public Boolean realmGet$redeamed();
    public Long realmGet$id();
    public Double realmGet$created();
    public Boolean realmGet$deleted();
    public User realmGet$user();
    public void realmSet$value(Long value);
    public void realmSet$shortCode(String value);
    public void realmSet$redeamed(Boolean value);
    public void realmSet$id(Long value);
    public void realmSet$created(Double value);
    public void realmSet$deleted(Boolean value);
    public void realmSet$user(User value);
}
