// Stand-in for Realm (io.realm), in-memory, because the real library is native/Android-only.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

/** A list field of a model. Stored copies hold their own RealmList. */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    public E first() {
        if (isEmpty()) throw new IndexOutOfBoundsException("The list is empty.");
        return get(0);
    }
}
