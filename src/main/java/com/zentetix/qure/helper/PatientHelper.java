/*
 * Joins forename and surname with one space and turns a null patient or a null part into empty
 * text, so a null patient gives a single space.
 */
package com.zentetix.qure.helper;

import com.zentetix.qure.data.model.patient.Patient;

public class PatientHelper {

    public static String getFullName(Patient patient){
        String forename = "";
        String surname = "";
        if(patient != null){
            forename = (patient.getForename() != null) ? patient.getForename() : "";
            surname = (patient.getSurname() != null) ? patient.getSurname() : "";
        }

        return forename + " " + surname;
    }

}
