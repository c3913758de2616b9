// Stand-in for Realm (io.realm), in-memory, because the real library is native/Android-only.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * A query over one model class. Conditions are ANDed; or() starts a new alternative, so AND binds
 * tighter than OR, as in Realm; beginGroup() and endGroup() bracket a part that counts as one
 * condition. sort() and distinct() apply in the order they were called.
 * Field names are Java field names; a value of the wrong type throws, as in Realm.
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private List<List<Predicate<Object>>> alternatives = new ArrayList<>();
    private final List<List<List<Predicate<Object>>>> outer = new ArrayList<>();
    private final List<UnaryOperator<List<E>>> steps = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        alternatives.add(new ArrayList<>());
    }

    private RealmQuery<E> add(String name, String kind, Predicate<Object> test) {
        Field f = Store.field(clazz, name);
        String has = kind(f.getType());
        if (kind != null && !kind.equals(has)) {
            throw new IllegalArgumentException(String.format("Field '%s': type mismatch. Was %s, expected %s.", name, kind, has));
        }
        alternatives.get(alternatives.size() - 1).add(row -> test.test(Store.get(f, row)));
        return this;
    }

    static String kind(Class<?> t) {
        if (t == String.class) return "STRING";
        if (t == Boolean.class || t == boolean.class) return "BOOLEAN";
        if (t == Long.class || t == long.class || t == Integer.class || t == int.class
                || t == Short.class || t == short.class || t == Byte.class || t == byte.class) return "INTEGER";
        if (t == Double.class || t == double.class) return "DOUBLE";
        if (t == Float.class || t == float.class) return "FLOAT";
        if (t == Date.class) return "DATE";
        return "OBJECT";
    }

    /** Integer types compare by value whatever their box (an Integer query matches a Long field). */
    private static Object norm(Object v) {
        return v instanceof Integer || v instanceof Short || v instanceof Byte ? Long.valueOf(((Number) v).longValue()) : v;
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : norm(a).equals(norm(b));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, "STRING", v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, "INTEGER", v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, "BOOLEAN", v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, "STRING", v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return add(fieldName, "INTEGER", v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return add(fieldName, "BOOLEAN", v -> !same(v, value));
    }

    /** Case-sensitive substring match; a null field never matches. */
    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, "STRING", v -> v != null && ((String) v).contains(value));
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, null, v -> v != null);
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        outer.add(alternatives);
        alternatives = new ArrayList<>();
        alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        List<List<Predicate<Object>>> group = alternatives;
        alternatives = outer.remove(outer.size() - 1);
        alternatives.get(alternatives.size() - 1).add(row -> matches(group, row));
        return this;
    }

    private static boolean matches(List<List<Predicate<Object>>> alternatives, Object row) {
        for (List<Predicate<Object>> all : alternatives) {
            if (all.stream().allMatch(p -> p.test(row))) return true;
        }
        return false;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field f = Store.field(clazz, fieldName);
        steps.add(rows -> sorted(rows, f, sortOrder));
        return this;
    }

    /** Keeps the first row for each value of the field. */
    public RealmQuery<E> distinct(String fieldName) {
        Field f = Store.field(clazz, fieldName);
        steps.add(rows -> {
            Set<Object> seen = new HashSet<>();
            List<E> out = new ArrayList<>();
            for (E row : rows) if (seen.add(norm(Store.get(f, row)))) out.add(row);
            return out;
        });
        return this;
    }

    /** Stable sort; nulls come first in ascending order, as in Realm. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <E> List<E> sorted(List<E> rows, Field f, Sort order) {
        Comparator<E> c = (a, b) -> {
            Object x = norm(Store.get(f, a));
            Object y = norm(Store.get(f, b));
            if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
            return ((Comparable) x).compareTo(y);
        };
        List<E> out = new ArrayList<>(rows);
        out.sort(order == Sort.DESCENDING ? c.reversed() : c);
        return out;
    }

    List<E> run() {
        List<E> out = new ArrayList<>();
        for (E row : Store.rows(clazz)) {
            if (matches(alternatives, row)) out.add(row);
        }
        for (UnaryOperator<List<E>> step : steps) out = step.apply(out);
        return out;
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Live results: re-run whenever the store has changed. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, this::run);
    }
}
