/*
 * Reads the id of the first Session stored in the default Realm, using an instance opened once
 * when the repository is built.
 */
package com.zentetix.qure.activity.book.priority;

import com.zentetix.qure.data.model.Session;

import io.realm.Realm;

public class BookPrioDoctorVisitRepository implements BookPrioDoctorVisitContract.Repository {
    private Realm realm;

    public BookPrioDoctorVisitRepository() {
        this.realm = Realm.getDefaultInstance();
    }

    @Override public long getMainSessionId() {
        // findFirst returns the first matching row, so with several stored sessions only that
        // one's id is used.
        Session session = realm.where(Session.class).findFirst();

        return session.getId();
    }
}
