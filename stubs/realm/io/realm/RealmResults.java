// Stand-in for Realm (io.realm), in-memory, because the real library is native/Android-only.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

/**
 * Live query results: the query is re-run when the store has changed since the last read (and
 * on every read during a write transaction). Iterators walk a snapshot, as Realm's do.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Supplier<List<E>> query;
    private List<E> rows;
    private long seen;

    RealmResults(Realm realm, Class<E> clazz, Supplier<List<E>> query) {
        this.realm = realm;
        this.clazz = clazz;
        this.query = query;
    }

    private List<E> rows() {
        long v = Store.version();
        if (rows == null || v != seen || Store.WRITE.isLocked()) {
            rows = query.get();
            seen = v;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public E first() {
        List<E> r = rows();
        if (r.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return r.get(0);
    }

    /** A fixed, read-only copy of the current rows. */
    public List<E> createSnapshot() {
        return Collections.unmodifiableList(new ArrayList<>(rows()));
    }

    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        List<E> r = rows();
        Store.delete(r);
        return !r.isEmpty();
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Field f = Store.field(clazz, fieldName);
        return new RealmResults<>(realm, clazz, () -> RealmQuery.sorted(query.get(), f, sortOrder));
    }
}
