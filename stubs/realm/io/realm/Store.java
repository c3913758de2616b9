// Stand-in for Realm (io.realm), in-memory, because the real library is native/Android-only.
package io.realm;

import io.realm.annotations.Ignore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The process-wide store: one table (insertion-ordered list) per model class. Managed objects are
 * the stored model instances themselves; fields are reached by reflection (static, transient and
 * {@link Ignore} fields are not persisted, as in Realm).
 */
final class Store {
    private static final Map<Class<?>, List<Object>> TABLES = new LinkedHashMap<>();
    /**
     * Managed objects are the plain model instances listed here, so assigning their fields outside
     * a write transaction goes unchecked in this stub, unlike Realm, whose managed objects throw
     * IllegalStateException when changed outside a transaction.
     */
    private static final Map<Object, Class<?>> ROWS = new IdentityHashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    /** Held from beginTransaction to commit/cancel: one writer at a time, as in Realm. */
    static final ReentrantLock WRITE = new ReentrantLock();
    private static long version;

    private Store() {
    }

    static synchronized long version() {
        return version;
    }

    static synchronized void touch() {
        version++;
    }

    /** The model class of an object (the generated proxies in io.realm are subclasses). */
    static Class<?> table(Object o) {
        Class<?> c = o.getClass();
        return c.getName().startsWith("io.realm.") ? c.getSuperclass() : c;
    }

    static synchronized List<Field> fields(Class<?> c) {
        List<Field> out = FIELDS.get(c);
        if (out != null) return out;
        out = new ArrayList<>();
        for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) continue;
                f.setAccessible(true);
                out.add(f);
            }
        }
        FIELDS.put(c, out);
        return out;
    }

    static Field field(Class<?> c, String name) {
        for (Field f : fields(c)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException(String.format("Invalid query: field '%s' not found in class '%s'.", name, c.getSimpleName()));
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object o, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E create(Class<?> c) {
        try {
            Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return (E) k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Realm model needs a no-argument constructor: " + c, e);
        }
    }

    static synchronized boolean isManaged(Object o) {
        return ROWS.containsKey(o);
    }

    @SuppressWarnings("unchecked")
    static synchronized <E> List<E> rows(Class<E> c) {
        List<Object> t = TABLES.get(c);
        return t == null ? new ArrayList<E>() : new ArrayList<>((List<E>) t);
    }

    /** Stores a copy of an unmanaged object and of everything it links to; managed ones stay as they are. */
    @SuppressWarnings("unchecked")
    static synchronized <E> E copyIn(E o, Map<Object, Object> cache) {
        if (ROWS.containsKey(o)) return o;
        Object done = cache.get(o);
        if (done != null) return (E) done;
        Class<?> c = table(o);
        E row = create(c);
        cache.put(o, row);
        ROWS.put(row, c);
        List<Object> t = TABLES.get(c);
        if (t == null) TABLES.put(c, t = new ArrayList<>());
        t.add(row);
        version++;
        for (Field f : fields(c)) set(f, row, value(get(f, o), cache, true));
        return row;
    }

    /** A detached copy of a managed object, following links and lists. */
    @SuppressWarnings("unchecked")
    static synchronized <E> E copyOut(E o, Map<Object, Object> cache) {
        if (o == null) throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        if (!ROWS.containsKey(o)) throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        Object done = cache.get(o);
        if (done != null) return (E) done;
        Class<?> c = table(o);
        E copy = create(c);
        cache.put(o, copy);
        for (Field f : fields(c)) set(f, copy, value(get(f, o), cache, false));
        return copy;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object value(Object v, Map<Object, Object> cache, boolean in) {
        if (v instanceof RealmModel) return in ? copyIn(v, cache) : ROWS.containsKey(v) ? copyOut(v, cache) : v;
        if (v instanceof RealmList) {
            RealmList out = new RealmList();
            for (Object e : (RealmList) v) out.add(value(e, cache, in));
            return out;
        }
        if (v instanceof Date) return new Date(((Date) v).getTime());
        if (v instanceof byte[]) return ((byte[]) v).clone();
        return v;
    }

    /**
     * At commit: unmanaged objects that setters linked into managed ones are copied into the
     * store, as Realm's managed setters would have done.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static synchronized void adoptLinked() {
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (Object row : new ArrayList<>(ROWS.keySet())) {
            for (Field f : fields(ROWS.get(row))) {
                Object v = get(f, row);
                if (v instanceof RealmModel && !ROWS.containsKey(v)) set(f, row, copyIn(v, cache));
                if (v instanceof RealmList) {
                    List l = (List) v;
                    for (int i = 0; i < l.size(); i++) {
                        if (l.get(i) instanceof RealmModel && !ROWS.containsKey(l.get(i))) l.set(i, copyIn(l.get(i), cache));
                    }
                }
            }
        }
    }

    /** Removes rows; links to them become null and lists drop them, as in Realm. */
    @SuppressWarnings("rawtypes")
    static synchronized void delete(List<?> doomed) {
        Map<Object, Boolean> gone = new IdentityHashMap<>();
        // A deleted object is only dropped from these maps and stays a readable Java object in
        // this stub, whereas Realm marks it invalid so that isValid() returns false and reading
        // its fields throws.
        for (Object o : doomed) if (ROWS.remove(o) != null) gone.put(o, Boolean.TRUE);
        if (gone.isEmpty()) return;
        for (List<Object> t : TABLES.values()) t.removeIf(gone::containsKey);
        for (Map.Entry<Object, Class<?>> e : ROWS.entrySet()) {
            for (Field f : fields(e.getValue())) {
                Object v = get(f, e.getKey());
                if (v != null && gone.containsKey(v)) set(f, e.getKey(), null);
                if (v instanceof RealmList) ((List) v).removeIf(gone::containsKey);
            }
        }
        version++;
    }

    static synchronized void deleteTable(Class<?> c) {
        delete(rows(c));
    }

    static synchronized void deleteAll() {
        TABLES.clear();
        ROWS.clear();
        version++;
    }

    /** Everything a cancelled transaction must put back: table contents, field values, list contents. */
    static final class Snapshot {
        final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
        final Map<Object, Object[]> values = new IdentityHashMap<>();
        final Map<Object, Object[]> lists = new IdentityHashMap<>();
    }

    static synchronized Snapshot snapshot() {
        Snapshot s = new Snapshot();
        for (Map.Entry<Class<?>, List<Object>> e : TABLES.entrySet()) s.tables.put(e.getKey(), new ArrayList<>(e.getValue()));
        for (Map.Entry<Object, Class<?>> e : ROWS.entrySet()) {
            List<Field> fs = fields(e.getValue());
            Object[] vals = new Object[fs.size()];
            for (int i = 0; i < vals.length; i++) {
                vals[i] = get(fs.get(i), e.getKey());
                if (vals[i] instanceof RealmList) s.lists.put(vals[i], ((RealmList<?>) vals[i]).toArray());
            }
            s.values.put(e.getKey(), vals);
        }
        return s;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static synchronized void restore(Snapshot s) {
        TABLES.clear();
        TABLES.putAll(s.tables);
        ROWS.clear();
        for (Map.Entry<Class<?>, List<Object>> e : TABLES.entrySet()) for (Object o : e.getValue()) ROWS.put(o, e.getKey());
        for (Map.Entry<Object, Object[]> e : s.values.entrySet()) {
            List<Field> fs = fields(table(e.getKey()));
            for (int i = 0; i < fs.size(); i++) set(fs.get(i), e.getKey(), e.getValue()[i]);
        }
        for (Map.Entry<Object, Object[]> e : s.lists.entrySet()) {
            List l = (List) e.getKey();
            l.clear();
            for (Object o : e.getValue()) l.add(o);
        }
        version++;
    }
}
