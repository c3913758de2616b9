// Stand-in for Realm (io.realm), in-memory, because the real library is native/Android-only.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
