/*
 * Records analytics events: page views across the sign-up, sign-in, booking and membership flows,
 * and user actions such as signing out, adding a card or adding a promo code. There is also one
 * booked-appointment event per appointment type. The visit-choice and confirmation page events
 * carry the visit type and a double price, while booked-appointment events carry revenue as a
 * long.
 */
package com.zentetix.qure.util.analytics;

/**
 * Screen and action events.
 */
public interface AnalyticsTrackService {

    void trackCreateEmailPage();

    void trackCreatePasswordPage();

    void trackCreatePostCodePage();

    void trackCreateAddressDetailsPage();

    void trackCreateUserDetailsPage();

    void trackAppLogInPage();

    void trackEnterMobileNumberPage();

    void trackVerifyMobileNumberPage();

    void trackEnterPasswordPage();

    void trackSuccesfulSignIn();

    void trackSuccesfulSignUp();

    void trackChooseTypeOfVisitPage(String typeOfVisit, double price);

    /**
     * The patient's details, including the date of birth, arrive as separate strings.
     */
    void trackConfirmAppointmentPage(String typeOfVisit, String address, String patientFirstName, String patientSurname, String patientGender, String patientRelationshipToYou, String patientDob, String patientEmail, double price);

    void trackAddAddressPage(String flatNumber, String address, String postCode, String arrivalInstructions);

    void trackAddNewPatient(String firstName, String surname, String gender, String relationshipToYou, String dob, String email);

    void trackChangePhoneNumber();

    void trackChangePassword();

    void trackSignOut();

    void trackAddNewCard();

    void trackShareCode();

    void trackAddPromoCode(String promoCode);

    void trackAddNewMembershipPage();

    void trackAddNewMembershipConfirmation();

    void trackAddNewMembershipTC();

    void trackAddNewMembershipPayment();

    /**
     * The six booked-appointment methods share this signature and differ only in the appointment
     * type they report.
     */
    void trackDoctorBookedAppointment(String type, String currency, long revenue);

    void trackPriorityBookedAppointment(String type, String currency, long revenue);

    void trackCovidBookedAppointment(String type, String currency, long revenue);

    void trackAntibodyBookedAppointment(String type, String currency, long revenue);

    void trackPhysioBookedAppointment(String type, String currency, long revenue);

    void trackPhoneBookedAppointment(String type, String currency, long revenue);
}
