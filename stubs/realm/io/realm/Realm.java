// Stand-in for Realm (io.realm), in-memory, because the real library is native/Android-only.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The default Realm. As in Realm, getDefaultInstance() hands out one reference-counted instance
 * per thread; every instance sees the same process-wide {@link Store}. Writes need a transaction;
 * change listeners run after each commit (at once on their own thread, else via its looper).
 */
public class Realm implements Closeable {
    private static final ThreadLocal<Realm> CACHE = new ThreadLocal<>();
    private static final List<Realm> OPEN = new CopyOnWriteArrayList<>();

    private final Thread thread = Thread.currentThread();
    private final Looper looper = Looper.myLooper();
    private final List<RealmChangeListener<Realm>> listeners = new CopyOnWriteArrayList<>();
    private int refs;
    private Store.Snapshot undo;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    private Realm() {
    }

    /** Nothing to set up for the in-memory store. */
    public static void init(Context context) {
    }

    public static Realm getDefaultInstance() {
        Realm r = CACHE.get();
        if (r == null || r.refs == 0) {
            r = new Realm();
            CACHE.set(r);
            OPEN.add(r);
        }
        r.refs++;
        return r;
    }

    @Override
    public void close() {
        if (refs == 0 || --refs > 0) return;
        if (undo != null) {
            Store.restore(undo);
            endTransaction();
        }
        listeners.clear();
        OPEN.remove(this);
        if (CACHE.get() == this) CACHE.remove();
    }

    public boolean isClosed() {
        return refs == 0;
    }

    private void checkOpen() {
        if (refs == 0) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    void checkInTransaction() {
        checkOpen();
        if (undo == null) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    }

    public void beginTransaction() {
        checkOpen();
        if (undo != null) throw new IllegalStateException("The Realm is already in a write transaction.");
        Store.WRITE.lock();
        undo = Store.snapshot();
    }

    public void commitTransaction() {
        checkInTransaction();
        Store.adoptLinked();
        endTransaction();
        for (Realm r : OPEN) {
            for (RealmChangeListener<Realm> l : r.listeners) {
                if (r.thread == Thread.currentThread()) {
                    if (!r.isClosed()) l.onChange(r);
                } else if (r.looper != null) {
                    new Handler(r.looper).post(() -> {
                        if (!r.isClosed()) l.onChange(r);
                    });
                }
            }
        }
    }

    public void cancelTransaction() {
        checkInTransaction();
        Store.restore(undo);
        endTransaction();
    }

    private void endTransaction() {
        undo = null;
        Store.touch();
        Store.WRITE.unlock();
    }

    /** Runs the transaction and commits it; if it throws, the transaction is cancelled. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (undo != null) cancelTransaction();
            throw e;
        }
    }

    /**
     * Runs the transaction later on this thread's looper (at once without one), then onSuccess,
     * as Realm runs it on a background thread and calls back on this one.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        checkOpen();
        Runnable job = () -> {
            Realm r = getDefaultInstance();
            try {
                r.executeTransaction(transaction);
            } finally {
                r.close();
            }
            if (onSuccess != null) onSuccess.onSuccess();
        };
        if (looper != null) new Handler(looper).post(job);
        else job.run();
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        checkOpen();
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        listeners.remove(listener);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        return Store.copyIn(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        if (objects == null) return out;
        for (E o : objects) out.add(copyToRealm(o));
        return out;
    }

    /** Without a primary key (no model declares one) this inserts a new row, as Realm does. */
    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        if (object == null) throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        Store.copyIn(object, new IdentityHashMap<>());
    }

    /** Realm refuses to update objects of classes without a @PrimaryKey; no model declares one. */
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        if (objects == null) return out;
        checkInTransaction();
        for (E o : objects) {
            if (o == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + Store.table(o));
        }
        return out;
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        return Store.copyOut(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> out = new ArrayList<>();
        if (realmObjects == null) return out;
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (E o : realmObjects) out.add(Store.copyOut(o, cache));
        return out;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        Store.deleteTable(clazz);
    }

    public void deleteAll() {
        checkInTransaction();
        Store.deleteAll();
    }
}
