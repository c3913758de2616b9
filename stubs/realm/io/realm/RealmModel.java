// Stand-in for Realm (io.realm), in-memory, because the real library is native/Android-only.
package io.realm;

/** Marker for objects the store can hold. */
public interface RealmModel {
}
