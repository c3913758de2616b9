// Stand-in for Realm (io.realm), in-memory, because the real library is native/Android-only.
package io.realm.internal;

/**
 * Implemented by Realm's generated proxies. The stand-in's proxies are plain model subclasses
 * that do not implement it, so the models' constructors never call this.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
