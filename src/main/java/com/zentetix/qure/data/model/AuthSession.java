/*
 * Holds a login session that Realm persists and Gson fills from JSON through the SerializedName
 * keys. Parceler carries it as a bean, analyzing this class and also accepting the Realm proxy
 * implementation. Each public getter and setter goes through a realmGet$ or realmSet$ accessor
 * instead of touching the field. On a plain instance those accessors just read or write the field,
 * while a proxy subclass can override them.
 */
package com.zentetix.qure.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_AuthSessionRealmProxy;
import io.realm.com_zentetix_qure_data_model_AuthSessionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@Parcel(value = Parcel.Serialization.BEAN, analyze = AuthSession.class, implementations = com_zentetix_qure_data_model_AuthSessionRealmProxy.class)
public class AuthSession extends RealmObject implements com_zentetix_qure_data_model_AuthSessionRealmProxyInterface {
    /**
     * Has no SerializedName, so Gson matches it by the field name isLoggedIn.
     */
    private boolean isLoggedIn;

    @SerializedName("id")
    private long id;

    @SerializedName("created")
    private long created;

    @SerializedName("expires")
    private long expires;

    @SerializedName("longTerm")
    private boolean longTerm;

    /**
     * A Realm proxy instance attaches its object context here before any field access, and a plain
     * instance skips this.
     */
    public AuthSession() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Parceler's bean serialization in AuthSession$$Parcelable uses these public getters and
     * setters, so renaming them breaks that wrapper.
     */
    public boolean isLoggedIn() {
        return realmGet$isLoggedIn();
    }

    public void setLoggedIn(boolean loggedIn) {
        realmSet$isLoggedIn(loggedIn);
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public long getCreated() {
        return realmGet$created();
    }

    public void setCreated(long created) {
        realmSet$created(created);
    }

    public long getExpires() {
        return realmGet$expires();
    }

    public void setExpires(long expires) {
        realmSet$expires(expires);
    }

    public boolean isLongTerm() {
        return realmGet$longTerm();
    }

    public void setLongTerm(boolean longTerm) {
        realmSet$longTerm(longTerm);
    }

    /**
     * These accessors are the only place the fields are read or written. Keep them in step with
     * the proxy interface this class implements.
     */
    @Override
    public long realmGet$created() {
        return created;
    }

    @Override
    public long realmGet$expires() {
        return expires;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isLoggedIn() {
        return isLoggedIn;
    }

    @Override
    public boolean realmGet$longTerm() {
        return longTerm;
    }

    @Override
    public void realmSet$created(long created) {
        this.created = created;
    }

    @Override
    public void realmSet$expires(long expires) {
        this.expires = expires;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$isLoggedIn(boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    @Override
    public void realmSet$longTerm(boolean longTerm) {
        this.longTerm = longTerm;
    }
}
