// Stand-in for Realm (io.realm), in-memory, because the real library is native/Android-only.
package io.realm;

/** Realm's generated accessor interface of Role (accessors as the model declares them). */
public interface com_zentetix_qure_data_model_patient_RoleRealmProxyInterface {
    public String realmGet$code();
    public Double realmGet$created();
    public Boolean realmGet$deleted();
    public String realmGet$description();
    public Long realmGet$id();
    public String realmGet$name();
    public RealmList realmGet$permissions();
    public void realmSet$code(String code);
    public void realmSet$created(Double created);
    public void realmSet$deleted(Boolean deleted);
    public void realmSet$description(String description);
    public void realmSet$id(Long id);
    public void realmSet$name(String name);
    public void realmSet$permissions(RealmList permissions);
}
