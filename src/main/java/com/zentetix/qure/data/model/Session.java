/*
 * Holds a login session that Realm persists and Gson maps from JSON, including the logged-in user
 * and a platform string. Every value is boxed or an object, so any field can be null. Public
 * getters and setters go through realmGet$ or realmSet$ accessors that touch the fields directly
 * here, letting a Realm proxy subclass override storage. Parceler uses its default field-based
 * serialization (Session$$Parcelable), which calls the accessors directly.
 */
package com.zentetix.qure.data.model;

import com.zentetix.qure.data.model.patient.User;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_SessionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@Parcel
public class Session extends RealmObject implements com_zentetix_qure_data_model_SessionRealmProxyInterface {
    /**
     * Fields are package-private, which lets Parceler's field serialization and the accessors
     * reach them. Expose makes each one count when Gson excludes fields without Expose.
     */
    @Expose
    @SerializedName("id")
    Long id;
    @Expose
    @SerializedName("created")
    Double created;
    @Expose
    @SerializedName("expires")
    Double expires;
    @Expose
    @SerializedName("deleted")
    Boolean deleted;

    @Expose
    @SerializedName("user")
    User user;
    /**
     * Has no public getter or setter in this class, so outside code reaches it only through
     * realmGet$platform and realmSet$platform.
     */
    @Expose
    @SerializedName("platform")
    String platform;

    /**
     * Sets platform to "Android" on every new instance. Parcel decoding later overwrites it with
     * the stored value.
     */
    public Session() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$platform("Android");
    }

    /**
     * The parameter order (createdAt, isDeleted, expiresAt) differs from the field order, so check
     * the argument positions when calling. The platform is set to "Android" before the other
     * values.
     */
    public Session(Long id, Double createdAt, Boolean isDeleted, Double expiresAt, User loggedInUser) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$platform("Android");
        realmSet$id(id);
        realmSet$created(createdAt);
        realmSet$deleted(isDeleted);
        realmSet$expires(expiresAt);
        realmSet$user(loggedInUser);
    }

    public Long getId() {
        return realmGet$id();
    }

    public void setId(Long id) {
        realmSet$id(id);
    }

    public Double getCreated() {
        return realmGet$created();
    }

    public void setCreated(Double created) {
        realmSet$created(created);
    }

    public Boolean getDeleted() {
        return realmGet$deleted();
    }

    public void setDeleted(Boolean deleted) {
        realmSet$deleted(deleted);
    }

    public Double getExpires() {
        return realmGet$expires();
    }

    public void setExpires(Double expires) {
        realmSet$expires(expires);
    }

    public User getUser() {
        return realmGet$user();
    }

    public void setUser(User user) {
        realmSet$user(user);
    }

    /**
     * Plain field access on a non-proxy instance. The Parcel wrapper uses these accessors, so they
     * must keep their names.
     */
    @Override
    public Double realmGet$created() {
        return created;
    }

    @Override
    public Boolean realmGet$deleted() {
        return deleted;
    }

    @Override
    public Double realmGet$expires() {
        return expires;
    }

    @Override
    public Long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$platform() {
        return platform;
    }

    @Override
    public User realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$created(Double created) {
        this.created = created;
    }

    @Override
    public void realmSet$deleted(Boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public void realmSet$expires(Double expires) {
        this.expires = expires;
    }

    @Override
    public void realmSet$id(Long id) {
        this.id = id;
    }

    @Override
    public void realmSet$platform(String platform) {
        this.platform = platform;
    }

    @Override
    public void realmSet$user(User user) {
        this.user = user;
    }
}
