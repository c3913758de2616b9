/*
 * Maps practitioner and user fields to display strings; the two position methods differ, since
 * only the appointment variant gives physio practitioners their own label.
 */
package com.zentetix.qure.helper;

import com.zentetix.qure.data.model.patient.Practitioner;
import com.zentetix.qure.data.model.patient.User;

public class PractitionerHelper {
    public static String getFullName(User user){
        // A null forename or surname is concatenated as the text "null".
        return user.getForename() + " " + user.getSurname();
    }

    public static String getPractitionerPosition(Practitioner practitioner){
        String position = practitioner.getPosition();
        // Only an exact "generalPractitioner" gives "Doctor"; every other position,
        // "physioPractitioner" included, falls through to "Advanced Practitioner".
        if(position.equals("generalPractitioner")){
            return "Doctor";
        }else{
            return "Advanced Practitioner";
        }
    }

    public static String getHumanReadablePractitionerType(String practitionerType){
        // The substring test is case-sensitive, so "physioPractitioner" matches but "Physio" does
        // not.
        if(practitionerType.contains("physio")){
            return "Physio Appointment";
        }else {
            return "Doctor Appointment";
        }
    }

    public static String getPractitionerPositionInAppointment(Practitioner practitioner){
        switch (practitioner.getPosition()){
            case "generalPractitioner":
                return "Doctor";
            case "physioPractitioner":
                return "Physio";
            default:
                return "Advanced Practitioner";
        }

    }
}
