/*
 * Declares get and set accessor pairs for a session record that links to a single User object.
 */
package io.realm;

import com.zentetix.qure.data.model.patient.User;

public interface com_zentetix_qure_data_model_SessionRealmProxyInterface {

    /**
     * Unlike the auth session accessors, id, created, expires and deleted use boxed types (Long,
     * Double, Boolean), so null is a possible value to pass or receive, and unboxing a null throws
     * NullPointerException.
     */
    public Long realmGet$id();
    public User realmGet$user();
    public String realmGet$platform();
    public Double realmGet$created();
    public Double realmGet$expires();
    public Boolean realmGet$deleted();
    public void realmSet$id(Long value);
    public void realmSet$user(User value);
    public void realmSet$platform(String value);
    public void realmSet$created(Double value);
    public void realmSet$expires(Double value);
    public void realmSet$deleted(Boolean value);
}
