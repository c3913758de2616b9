/*
 * Reads local Realm data for the doctor booking flow. It takes the first stored Session for its
 * id, and the first stored Patient for the Aetna check on plan and member ids.
 */
package com.zentetix.qure.activity.book.normal;

import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.helper.AetnaHelper;

import io.realm.Realm;

public class BookDoctorVisitRepository implements BookDoctorVisitContract.Repository {

    private Realm realm;

    public BookDoctorVisitRepository() {
        this.realm = Realm.getDefaultInstance();
    }

    @Override
    public long getMainSessionId() {
        // Expects at least one stored Session; findFirst returns null when none exists.
        Session session = realm.where(Session.class).findFirst();

        return session.getId();
    }

    @Override
    public boolean checkIfAetna() {
        Patient patient = realm.where(Patient.class).findFirst();

        // Assumes a Patient record exists, since its plan and member ids are read without a null
        // check.
        return AetnaHelper.checkIfAetnaUser(patient.getPlanId(), patient.getMemberId());
    }
}
