// Stand-in for Realm (io.realm), in-memory, because the real library is native/Android-only.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
