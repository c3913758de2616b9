/*
 * Declares get and set accessor pairs for an auth session's fields; all of them use primitive long
 * or boolean types, so none of these accessors can take or return null.
 */
package io.realm;

public interface com_zentetix_qure_data_model_AuthSessionRealmProxyInterface {

    public long realmGet$id();
    public boolean realmGet$isLoggedIn();
    public boolean realmGet$longTerm();
    public long realmGet$created();
    public long realmGet$expires();
    public void realmSet$id(long value);
    public void realmSet$isLoggedIn(boolean value);
    public void realmSet$longTerm(boolean value);
    public void realmSet$created(long value);
    public void realmSet$expires(long value);
}
