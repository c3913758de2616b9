// Stand-in for Realm (io.realm), in-memory, because the real library is native/Android-only.
package io.realm;

import com.zentetix.qure.data.model.patient.Permission;
import com.zentetix.qure.data.model.patient.Role;

/** Realm's generated accessor interface of User (accessors as the model declares them). */
public interface com_zentetix_qure_data_model_patient_UserRealmProxyInterface {
    public String realmGet$actionCode();
    public Double realmGet$added();
    public String realmGet$avatar();
    public Double realmGet$created();
    public Boolean realmGet$deleted();
    public String realmGet$email();
    public Double realmGet$expires();
    public String realmGet$forename();
    public String realmGet$group();
    public Long realmGet$id();
    public Double realmGet$lastLoggedIn();
    public String realmGet$password();
    public RealmList<Permission> realmGet$permissions();
    public RealmList<Role> realmGet$roles();
    public String realmGet$summary();
    public String realmGet$surname();
    public Double realmGet$suspended();
    public String realmGet$username();
    public Boolean realmGet$verified();
    public void realmSet$actionCode(String actionCode);
    public void realmSet$added(Double added);
    public void realmSet$avatar(String avatar);
    public void realmSet$created(Double created);
    public void realmSet$deleted(Boolean deleted);
    public void realmSet$email(String email);
    public void realmSet$expires(Double expires);
    public void realmSet$forename(String forename);
    public void realmSet$group(String group);
    public void realmSet$id(Long id);
    public void realmSet$lastLoggedIn(Double lastLoggedIn);
    public void realmSet$password(String password);
    public void realmSet$permissions(RealmList<Permission> permissions);
    public void realmSet$roles(RealmList<Role> roles);
    public void realmSet$summary(String summary);
    public void realmSet$surname(String surname);
    public void realmSet$suspended(Double suspended);
    public void realmSet$username(String username);
    public void realmSet$verified(Boolean verified);
}
