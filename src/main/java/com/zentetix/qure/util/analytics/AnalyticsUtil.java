/*
 * Sends user traits and app events to Segment through a single Analytics client taken from the
 * Android context in the constructor. Each identify method sends one trait for a user id as its
 * own identify call. The two identify overloads call those methods one after another and SHA-256
 * hash the email and phone first. Each track method sends a named event. Most attach a Properties
 * object copied from a HashMap: an eventType group (sign in or sign up, booking a visit, app menu
 * actions, membership), sometimes a flowStep, and screen or booking data. Booking-completion
 * events carry type, currency and revenue instead.
 */
package com.zentetix.qure.util.analytics;

import android.content.Context;

import com.zentetix.qure.helper.HashHelper;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;
import com.segment.analytics.Traits;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements both the tracking and the identifying interfaces, so one object serves callers of
 * either. Its only state is the analytics client, and no method keeps data between calls.
 */
public class AnalyticsUtil implements AnalyticsTrackService, AnalyticsIdentifierService {

    /**
     * Assigned once in the constructor and used by every method, so each event and trait goes
     * through this one client.
     */
    private Analytics analytics;

    public AnalyticsUtil(Context context) {
        // Analytics.with returns the library's shared singleton for the application, so separate
        // AnalyticsUtil instances report through the same client rather than each opening their
        // own.
        analytics = Analytics.with(context);
    }

    /**
     * Assigns a name or value to an identifier
     *
     * @param Id        identifier that assigned to the user
     * @param firstName first name
     */
    @Override
    public void identifyFirstName(String Id, String firstName) {
        // Each identify call carries a Traits object holding only this one trait. The null third
        // argument sends it with default options.
        analytics.identify(Id, new Traits().putFirstName(firstName), null);
    }

    /**
     * Assigns a name or value to an identifier
     *
     * @param Id       identifier that assigned to the user
     * @param lastName last name
     */
    @Override
    public void identifyLastName(String Id, String lastName) {
        // Same single-trait pattern as identifyFirstName, using the library's standard last-name
        // trait key.
        analytics.identify(Id, new Traits().putLastName(lastName), null);
    }

    /**
     * Assigns a name or value to an identifier
     *
     * @param Id    identifier that assigned to the user
     * @param email email
     */
    @Override
    public void identifyEmail(String Id, String email) {
        // Sends whatever string it is given. Hashing happens only in the identify overloads, so a
        // direct caller passes the email through unchanged.
        analytics.identify(Id, new Traits().putEmail(email), null);
    }

    /**
     * Assigns a name or value to an identifier
     *
     * @param Id    identifier that assigned to the user
     * @param phone phone
     */
    @Override
    public void identifyPhone(String Id, String phone) {
        // Like identifyEmail, this does no hashing itself; the identify overloads hash the phone
        // before calling it.
        analytics.identify(Id, new Traits().putPhone(phone), null);
    }

    /**
     * Assigns a name or value to an identifier
     *
     * @param Id               identifier that assigned to the user
     * @param numberOfBookings number of bookings
     */
    @Override
    public void identifyNumberOfBooking(String Id, String numberOfBookings) {
        // Stored under a custom key containing spaces, and as a String rather than a number,
        // because the parameter is a String.
        analytics.identify(Id, new Traits().putValue("Number of bookings", numberOfBookings), null);
    }

    /**
     * Assigns a name or value to an identifier
     *
     * @param Id               identifier that assigned to the user
     * @param lastBookingType  service type of the last booking
     */
    @Override
    public void identifyLastBookingType(String Id, String lastBookingType) {
        analytics.identify(Id, new Traits().putValue("Last booking type", lastBookingType), null);
    }

    /**
     * Assigns a name or value to an identifier
     *
     * @param Id         identifier that assigned to the user
     * @param membership true | false
     */
    @Override
    public void identifyMembership(String Id, boolean membership) {
        // The boolean is put into the traits as-is under the custom "Membership" key.
        analytics.identify(Id, new Traits().putValue("Membership", membership), null);
    }

    /**
     * Assigns a name or value to an identifier
     *
     * @param Id           identifier that assigned to the user
     * @param dateOfSignUp date of sign up
     */
    @Override
    public void identifyDateOfSignUp(String Id, long dateOfSignUp) {
        // The long is sent unconverted, so the trait holds whatever time unit the caller uses.
        analytics.identify(Id, new Traits().putValue("Date of sign up", dateOfSignUp), null);
    }

    /**
     * Assigns a name or value to an identifier
     *
     * @param Id                identifier that assigned to the user
     * @param lastLogin         last login
     */
    @Override
    public void identifyLastLogin(String Id, long lastLogin) {
        // Sent as a raw long in the same way as the sign-up date. Only the ten-argument identify
        // overload sets it.
        analytics.identify(Id, new Traits().putValue("Last login", lastLogin), null);
    }

    /**
     * Assigns os name or value to an identifier
     *
     * @param Id   identifier that assigned to the user
     * @param os   operating system name
     */
    @Override
    public void identifyOS(String Id, String os) {
        // Both identify overloads pass the literal "ANDROID" here rather than reading the value
        // from the device.
        analytics.identify(Id, new Traits().putValue("Os", os), null);
    }

    /**
     * user is on create email page
     */
    @Override
    public void trackCreateEmailPage() {
        // The create-page events call track with just a name, so they carry no eventType or other
        // properties.
        analytics.track("Create Email Page");
    }

    /**
     * user is on create password page
     */
    @Override
    public void trackCreatePasswordPage() {
        analytics.track("Create Password Page");
    }

    /**
     * user is on create post code page
     */
    @Override
    public void trackCreatePostCodePage() {
        analytics.track("Create Post Code Page");
    }

    /**
     * user is on create address details page
     */
    @Override
    public void trackCreateAddressDetailsPage() {
        analytics.track("Create Address Details Page");
    }

    /**
     * user is on create user details page
     */
    @Override
    public void trackCreateUserDetailsPage() {
        analytics.track("Create User Details Page");
    }

    @Override
    public void trackAppLogInPage() {
        // Same pattern as the other track methods: build a plain HashMap, then copy it into
        // Properties with putAll, since Properties is itself a map. flowStep is stored as the
        // string "1", not a number.
        Map<String, String> map = new HashMap<>();
        // "sign in | sign up" is one literal string value, marking a screen shared by both flows;
        // it is not two separate values.
        map.put("eventType", "sign in | sign up");
        map.put("flowStep", "1");

        Properties properties = new Properties();
        properties.putAll(map);

        // The event name is what the analytics side groups by, so changing its text starts a
        // separate event.
        analytics.track("App Log in Page", properties);
    }

    @Override
    public void trackEnterMobileNumberPage() {
        Map<String, String> map = new HashMap<>();
        map.put("eventType", "sign in | sign up");
        // Step 2 of the numbered login flow, which runs from 1 on the log-in page to 4 on the
        // password page.
        map.put("flowStep", "2");

        Properties properties = new Properties();
        properties.putAll(map);

        analytics.track("Enter Mobile Number Page", properties);
    }

    @Override
    public void trackVerifyMobileNumberPage() {
        Map<String, String> map = new HashMap<>();
        // Tagged as sign up only, while steps 1, 2 and 4 are tagged for both flows.
        map.put("eventType", "sign up");
        map.put("flowStep", "3");

        Properties properties = new Properties();
        properties.putAll(map);

        analytics.track("Verify Mobile Number Page", properties);
    }

    @Override
    public void trackEnterPasswordPage() {
        Map<String, String> map = new HashMap<>();
        map.put("eventType", "sign in | sign up");
        map.put("flowStep", "4");

        Properties properties = new Properties();
        properties.putAll(map);

        analytics.track("Enter Password Page", properties);
    }

    @Override
    public void trackSuccesfulSignIn() {
        Map<String, String> map = new HashMap<>();
        // The success events carry eventType but no flowStep.
        map.put("eventType", "sign in");

        Properties properties = new Properties();
        properties.putAll(map);

        // The event name string is matched exactly by whatever reads the data, so its spelling
        // must stay as it is for the reports to line up.
        analytics.track("Succesful Sign in", properties);
    }

    @Override
    public void trackSuccesfulSignUp() {
        Map<String, String> map = new HashMap<>();
        map.put("eventType", "sign up");

        Properties properties = new Properties();
        properties.putAll(map);

        analytics.track("Succesful Sign up", properties);
    }

    @Override
    public void trackChooseTypeOfVisitPage(String typeOfVisit, double price) {
        // The map is typed String to Object so the double price can sit beside the strings; it is
        // boxed as a Double.
        Map<String, Object> map = new HashMap<>();
        map.put("eventType", "booking a visit");
        map.put("type_of_visit",typeOfVisit);
        map.put("price",price);

        Properties properties = new Properties();
        properties.putAll(map);

        // Sends the chosen visit type and its price along with the "booking a visit" group.
        analytics.track("Choose Type of Visit Page", properties);

    }

    @Override
    public void trackConfirmAppointmentPage(String typeOfVisit, String address, String patientFirstName, String patientSurname, String patientGender, String patientRelationshipToYou, String patientDob, String patientEmail, double price) {
        // Nine properties in all. Patient name, gender, relationship, date of birth and address
        // are sent as given; only the email is hashed.
        Map<String, Object> map = new HashMap<>();
        map.put("eventType", "booking a visit");
        map.put("type_of_visit",typeOfVisit);
        map.put("address",address);
        map.put("patient_first_name",patientFirstName);
        map.put("patient_surname",patientSurname);
        map.put("patient_gender",patientGender);
        map.put("patient_relationship_to_you",patientRelationshipToYou);
        map.put("patient_dob",patientDob);
        // The patient email goes through HashHelper.getSHA256Hash before it is added, so the event
        // holds the digest and not the address.
        map.put("patient_email", HashHelper.getSHA256Hash(patientEmail));
        map.put("price",price);

        Properties properties = new Properties();
        properties.putAll(map);

        analytics.track("Confirm Appointment Page", properties);
    }

    @Override
    public void trackAddAddressPage(String flatNumber, String address, String postCode, String arrivalInstructions) {
        // Address fields, including the arrival instructions, are sent as given, with no hashing.
        Map<String, Object> map = new HashMap<>();
        map.put("eventType", "app menu actions");
        map.put("flat_number",flatNumber);
        map.put("address",address);
        map.put("post_code",postCode);
        map.put("arrival_instructions",arrivalInstructions);

        Properties properties = new Properties();
        properties.putAll(map);

        analytics.track("Add Address Page", properties);
    }

    @Override
    public void trackAddNewPatient(String firstName, String surname, String gender, String relationshipToYou, String dob, String email) {
        Map<String, Object> map = new HashMap<>();
        map.put("eventType", "app menu actions");
        map.put("patient_first_name",firstName);
        map.put("patient_surname",surname);
        map.put("patient_gender",gender);
        map.put("patient_relationship_to_you",relationshipToYou);
        map.put("patient_dob",dob);
        // As in trackConfirmAppointmentPage, only the email is hashed among the patient fields.
        map.put("patient_email", HashHelper.getSHA256Hash(email));

        Properties properties = new Properties();
        properties.putAll(map);

        analytics.track("Add New Patient", properties);
    }

    @Override
    public void trackChangePhoneNumber() {
        Map<String, Object> map = new HashMap<>();
        // The menu-action events from here to trackShareCode attach eventType only.
        map.put("eventType", "app menu actions");

        Properties properties = new Properties();
        properties.putAll(map);

        analytics.track("Change Phone Number", properties);
    }

    @Override
    public void trackChangePassword() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventType", "app menu actions");

        Properties properties = new Properties();
        properties.putAll(map);

        analytics.track("Change Password", properties);
    }

    @Override
    public void trackSignOut() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventType", "app menu actions");

        Properties properties = new Properties();
        properties.putAll(map);

        analytics.track("Sign Out", properties);
    }

    @Override
    public void trackAddNewCard() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventType", "app menu actions");

        Properties properties = new Properties();
        properties.putAll(map);

        analytics.track("Add New Card", properties);
    }

    @Override
    public void trackShareCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventType", "app menu actions");

        Properties properties = new Properties();
        properties.putAll(map);

        analytics.track("Share Code", properties);
    }

    @Override
    public void trackAddPromoCode(String promoCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("eventType", "app menu actions");
        // The promo code text is sent as given.
        map.put("promo_code",promoCode);

        Properties properties = new Properties();
        properties.putAll(map);

        analytics.track("Add Promo Code", properties);
    }

    @Override
    public void trackAddNewMembershipPage() {
        Map<String, Object> map = new HashMap<>();
        // All four membership events share this single eventType and carry nothing else.
        map.put("eventType", "membership");

        Properties properties = new Properties();
        properties.putAll(map);

        analytics.track("Add New Membership Page", properties);
    }

    @Override
    public void trackAddNewMembershipConfirmation() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventType", "membership");

        Properties properties = new Properties();
        properties.putAll(map);

        analytics.track("Add New Membership Confirmation", properties);
    }

    @Override
    public void trackAddNewMembershipTC() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventType", "membership");

        Properties properties = new Properties();
        properties.putAll(map);

        analytics.track("Add New Membership T&C", properties);
    }

    @Override
    public void trackAddNewMembershipPayment() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventType", "membership");

        Properties properties = new Properties();
        properties.putAll(map);

        analytics.track("Add New Membership Payment", properties);
    }

    @Override
    public void trackDoctorBookedAppointment(String type, String currency, long revenue) {
        // The six booked-appointment methods build the same three properties and carry no
        // eventType. Revenue is a long whose unit the caller decides.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("currency", currency);
        map.put("revenue", revenue);

        Properties properties = new Properties();
        properties.putAll(map);

        // These six methods differ only in the lowercase event name they pass, one per booking
        // kind.
        analytics.track("doctor appointment booked", properties);
    }

    @Override
    public void trackPriorityBookedAppointment(String type, String currency, long revenue) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("currency", currency);
        map.put("revenue", revenue);

        Properties properties = new Properties();
        properties.putAll(map);

        analytics.track("priority appointment booked", properties);
    }

    @Override
    public void trackCovidBookedAppointment(String type, String currency, long revenue) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("currency", currency);
        map.put("revenue", revenue);

        Properties properties = new Properties();
        properties.putAll(map);

        analytics.track("covid booked", properties);
    }

    @Override
    public void trackAntibodyBookedAppointment(String type, String currency, long revenue) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("currency", currency);
        map.put("revenue", revenue);

        Properties properties = new Properties();
        properties.putAll(map);

        analytics.track("antibody booked", properties);
    }

    @Override
    public void trackPhysioBookedAppointment(String type, String currency, long revenue) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("currency", currency);
        map.put("revenue", revenue);

        Properties properties = new Properties();
        properties.putAll(map);

        analytics.track("physio appointment booked", properties);
    }

    @Override
    public void trackPhoneBookedAppointment(String type, String currency, long revenue) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("currency", currency);
        map.put("revenue", revenue);

        Properties properties = new Properties();
        properties.putAll(map);

        analytics.track("phone consultation booked", properties);
    }

    /**
     * Identifies the user
     *
     * @param Id identifier that assigned to the user
     */
    public void identify(String Id, String firstName, String lastName, long dateOfSignUp, String email, String lastBookingType, long lastLogin, String numberOfBookings, boolean membership, String phone) {
        // Makes ten separate identify calls in a fixed order, each with one trait. For example, a
        // call with membership true produces, among the others, an identify carrying only
        // "Membership" true.
        identifyFirstName(Id, firstName);
        identifyLastName(Id, lastName);
        identifyDateOfSignUp(Id, dateOfSignUp);
        // The email and the phone further down are hashed here before being passed on, because
        // identifyEmail and identifyPhone send their argument unchanged.
        identifyEmail(Id, HashHelper.getSHA256Hash(email));
        identifyLastBookingType(Id, lastBookingType);
        identifyLastLogin(Id, lastLogin);
        identifyNumberOfBooking(Id, numberOfBookings);
        identifyMembership(Id, membership);
        // The OS trait is always "ANDROID" in this overload.
        identifyOS(Id, "ANDROID");
        identifyPhone(Id, HashHelper.getSHA256Hash(phone));
    }

    /**
     * Same as the overload above but without lastLogin, so it makes nine identify calls and leaves
     * that trait unsent.
     */
    public void identify(String Id, String firstName, String lastName, long dateOfSignUp, String email, String lastBookingType, String numberOfBookings, boolean membership, String phone) {
        identifyFirstName(Id, firstName);
        identifyLastName(Id, lastName);
        identifyDateOfSignUp(Id, dateOfSignUp);
        // Hashes the email the same way as the other overload.
        identifyEmail(Id, HashHelper.getSHA256Hash(email));
        identifyLastBookingType(Id, lastBookingType);
        identifyNumberOfBooking(Id, numberOfBookings);
        identifyMembership(Id, membership);
        identifyOS(Id, "ANDROID");
        // The phone is hashed last, just as in the other overload.
        identifyPhone(Id, HashHelper.getSHA256Hash(phone));
    }

}
