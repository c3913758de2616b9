// Stand-in for Realm (io.realm), in-memory, because the real library is native/Android-only.
package io.realm;

/** Base class of the models. It has no fields, so Gson and Parceler see only the model's. */
public abstract class RealmObject implements RealmModel {
}
