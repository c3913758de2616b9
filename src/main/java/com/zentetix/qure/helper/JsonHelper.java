/*
 * Builds the JSON request bodies the app sends and returns each one as a string. Most methods
 * assemble a Gson JsonObject tree by hand. Each tree has an accessCode property, and all but the
 * first two also have a nested session object holding only the session id, plus whatever user,
 * patient, pager or entry objects the call needs. The other methods fill a request model object
 * and let Gson serialize it, so their field names and any extra fields come from those model
 * classes. getDefaultPager and getCountryList return objects instead: a pager preset and the
 * country list parsed from an asset.
 */
package com.zentetix.qure.helper;

import android.app.Activity;

import com.zentetix.qure.adapter.recycler.CountryCodeHolder;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Account;
import com.zentetix.qure.data.model.patient.Appointment;
import com.zentetix.qure.data.model.patient.Bundle;
import com.zentetix.qure.data.model.patient.Pager;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.User;
import com.zentetix.qure.data.model.request.AddAppointmentRequest;
import com.zentetix.qure.data.model.request.AddPatientBundleRequest;
import com.zentetix.qure.data.model.request.ApplyCodeRequest;
import com.zentetix.qure.data.model.request.GetAllProductsRequest;
import com.zentetix.qure.data.model.request.GetAllSubscriptionsRequest;
import com.zentetix.qure.data.model.request.GetCompanyRequest;
import com.zentetix.qure.data.model.request.GetPatientsRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class JsonHelper {
    /**
     * Produces only {"accessCode": ...}, with no session.
     */
    public static String getAccessCodeJson(){
        JsonObject accessCode = new JsonObject();
        accessCode.addProperty("accessCode", "YOUR_ACCESS_CODE");

        return new Gson().toJson(accessCode);
    }

    /**
     * Output matches getAccessCodeJson character for character.
     */
    public static String getFAQSJson(){
        JsonObject accessCode = new JsonObject();
        accessCode.addProperty("accessCode", "YOUR_ACCESS_CODE");

        return new Gson().toJson(accessCode);
    }

    /**
     * Shape is {"accessCode":..., "session":{"id":sessionId}}. JsonObject keeps insertion order,
     * so session is written after accessCode even though it is built first.
     */
    public static String getBasicJson(Long sessionId){
        JsonObject jsonObject = new JsonObject();
        JsonObject sessionObject = new JsonObject();
        sessionObject.addProperty("id", sessionId);
        jsonObject.addProperty("accessCode", "YOUR_ACCESS_CODE");
        jsonObject.add("session", sessionObject);

        return new Gson().toJson(jsonObject);
    }

    /**
     * Same as getBasicJson, plus "type":"doctor" after the session.
     */
    public static String getDoctorTimesJson(Long sessionId){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("accessCode", "YOUR_ACCESS_CODE");

        JsonObject sessionObject = new JsonObject();
        sessionObject.addProperty("id", sessionId);
        jsonObject.add("session", sessionObject);
        jsonObject.addProperty("type", "doctor");

        return new Gson().toJson(jsonObject);
    }

    /**
     * The all flag is fixed at false; no parameter controls it.
     */
    public static String  getAllTimesJson(Long sessionId){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("accessCode", "YOUR_ACCESS_CODE");

        JsonObject sessionObject = new JsonObject();
        sessionObject.addProperty("id", sessionId);
        jsonObject.add("session", sessionObject);
        jsonObject.addProperty("all", false);

        return new Gson().toJson(jsonObject);
    }

    /**
     * Requests the first 50 entries (start 0), newest first by created date, for the given user.
     * Compare appointmentsRequest, which asks for 10.
     */
    public static String getGetAppointmentsJson(Long sessionId, Long userId){
        JsonObject entireJsonObject = new JsonObject();

        entireJsonObject.addProperty("accessCode", "YOUR_ACCESS_CODE");

        JsonObject sessionObject = new JsonObject();
        sessionObject.addProperty("id", sessionId);
        entireJsonObject.add("session", sessionObject);

        JsonObject pagerObject = new JsonObject();
        pagerObject.addProperty("start", 0);
        pagerObject.addProperty("count", 50);
        pagerObject.addProperty("sortBy", "created");
        pagerObject.addProperty("sortDirection", "descending");
        entireJsonObject.add("pager", pagerObject);

        JsonObject userObject = new JsonObject();
        userObject.addProperty("id", userId);
        entireJsonObject.add("user", userObject);

        return new Gson().toJson(entireJsonObject);
    }

    /**
     * Takes patientId before sessionId, the reverse of most methods here, and swapped Long
     * arguments still compile. The entry holds an empty appointment object and count 1.
     */
    public static String  getLastAppointment(Long patientId, Long sessionId){
        JsonObject entireJsonObject = new JsonObject();

        entireJsonObject.addProperty("accessCode", "YOUR_ACCESS_CODE");

        JsonObject sessionObject = new JsonObject();
        sessionObject.addProperty("id", sessionId);
        entireJsonObject.add("session", sessionObject);

        JsonObject patientObject = new JsonObject();
        patientObject.addProperty("id", patientId);
        entireJsonObject.add("patient", patientObject);


        JsonObject entryObject = new JsonObject();
        entryObject.add("appointment", new JsonObject());
        entryObject.addProperty("count", 1);

        entireJsonObject.add("entry", entryObject);

        return new Gson().toJson(entireJsonObject);
    }

    /**
     * Returns a new Pager on each call, so callers may change it freely. It holds count 25, sorted
     * newest first by created; start is not set here.
     */
    public static Pager getDefaultPager(){
        Pager pager = new Pager();
        pager.setCount(25L);
        pager.setSortBy("created");
        pager.setSortDirection("descending");
        return pager;
    }

    /**
     * Reads the whole country_codes.json asset into one buffer and parses it as an array of
     * CountryCodeHolder.
     */
    public static CountryCodeHolder[] getCountryList(Activity activity){
        String json = null;
        try {
            InputStream is = activity.getAssets().open("country_codes.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return new Gson().fromJson(json, CountryCodeHolder[].class);
    }

    /**
     * The entry pairs the appointment id with status "cancelled", the caller's message and
     * cancelledByPatient true.
     */
    public static  String cancelAppointmentRequest(Long id, Long sessionId, String message){
        JsonObject entireJsonObject = new JsonObject();

        entireJsonObject.addProperty("accessCode", "YOUR_ACCESS_CODE");

        JsonObject sessionObject = new JsonObject();
        sessionObject.addProperty("id", sessionId);
        entireJsonObject.add("session", sessionObject);

        JsonObject entryObject = new JsonObject();

        JsonObject appointmentObject = new JsonObject();
        appointmentObject.addProperty("id", id);
        entryObject.add("appointment", appointmentObject);

        entryObject.addProperty("status", "cancelled");
        entryObject.addProperty("message", message);
        entryObject.addProperty("cancelledByPatient", true);
        entireJsonObject.add("entry", entryObject);

        return new Gson().toJson(entireJsonObject);
    }

    /**
     * Same body shape as getBasicJson, but the primitive long means an id value is always written.
     */
    public static String logoutRequest(long sessionId){
        JsonObject entireJsonObject = new JsonObject();
        entireJsonObject.addProperty("accessCode", "YOUR_ACCESS_CODE");

        JsonObject sessionObject = new JsonObject();
        sessionObject.addProperty("id", sessionId);
        entireJsonObject.add("session", sessionObject);

        return new Gson().toJson(entireJsonObject);
    }

    /**
     * The pager carries only count 100, with no start or sort, and it is added before the session.
     */
    public static String propertiesRequest(long sessionId) {
        JsonObject entireJsonObject = new JsonObject();
        entireJsonObject.addProperty("accessCode", "YOUR_ACCESS_CODE");

        JsonObject pagerObject = new JsonObject();
        pagerObject.addProperty("count", 100);

        JsonObject sessionObject = new JsonObject();
        sessionObject.addProperty("id", sessionId);
        entireJsonObject.add("pager", pagerObject);
        entireJsonObject.add("session", sessionObject);

        return new Gson().toJson(entireJsonObject);
    }

    /**
     * Needs a session with a non-null user. The patient is identified by phone, taken from the
     * user's username, alongside the user id.
     */
    public static String patientRequest(Session session){
        JsonObject entireJsonObject = new JsonObject();
        entireJsonObject.addProperty("accessCode", "YOUR_ACCESS_CODE");

        JsonObject sessionObject = new JsonObject();
        sessionObject.addProperty("id", session.getId());
        entireJsonObject.add("session", sessionObject);

        JsonObject patientObject = new JsonObject();
        patientObject.addProperty("phone", session.getUser().getUsername());
        entireJsonObject.add("patient", patientObject);

        JsonObject userObject = new JsonObject();
        userObject.addProperty("id", session.getUser().getId());
        entireJsonObject.add("user", userObject);

        return new Gson().toJson(entireJsonObject);
    }

    /**
     * Copies only the bundle id into a fresh Bundle, so no other bundle fields are sent. When the
     * patient has no bundle, the request's bundle is left unset.
     */
    public static String companyRequest(Patient patient, long sessionId){
        GetCompanyRequest request = new GetCompanyRequest();
        if(patient.getBundle() != null){
            Bundle bundle = new Bundle();
            bundle.setId(patient.getBundle().getId());
            request.setBundle(bundle);
        }

        Session session = new Session();
        session.setId(sessionId);
        request.setSession(session);

        return new Gson().toJson(request);
    }

    /**
     * Serializes the given session and user as they are, with every field Gson finds on them.
     */
    public static String patientBundleRequest(Session session, User user){
        AddPatientBundleRequest bundleRequest = new AddPatientBundleRequest();
        bundleRequest.setSession(session);
        bundleRequest.setUser(user);

        return new Gson().toJson(bundleRequest);
    }

    /**
     * Reduces the patient to its id in a new Patient object, so the rest of the record is not
     * serialized.
     */
    public static String allSubscriptionRequest(Patient patient, long sessionId){
        GetAllSubscriptionsRequest request = new GetAllSubscriptionsRequest();

        Patient desiredPatient = new Patient();
        desiredPatient.setId(patient.getId());

        Session session = new Session();
        session.setId(sessionId);

        request.setPatient(desiredPatient);
        request.setSession(session);

        return new Gson().toJson(request);
    }

    /**
     * The body is accessCode plus the session id only, the same string logoutRequest produces.
     */
    public static String allProductsRequest(long sessionId){
        JsonObject entireJsonObject = new JsonObject();
        entireJsonObject.addProperty("accessCode", "YOUR_ACCESS_CODE");

        JsonObject sessionObject = new JsonObject();
        sessionObject.addProperty("id", sessionId);
        entireJsonObject.add("session", sessionObject);

        return new Gson().toJson(entireJsonObject);
    }

    /**
     * Serializes a GetAllProductsRequest that holds only the session; nothing here is specific to
     * addresses.
     */
    public static String allAddressesRequest(long sessionId){
        GetAllProductsRequest request = new GetAllProductsRequest();

        Session session = new Session();
        session.setId(sessionId);

        request.setSession(session);

        return new Gson().toJson(request);
    }

    /**
     * Session id plus user id, with no pager object.
     */
    public static String allPaymentMethods(long sessionId, long userId){
        JsonObject entireJsonObject = new JsonObject();
        entireJsonObject.addProperty("accessCode", "YOUR_ACCESS_CODE");

        JsonObject sessionObject = new JsonObject();
        sessionObject.addProperty("id", sessionId);
        entireJsonObject.add("session", sessionObject);

        JsonObject userObject = new JsonObject();
        userObject.addProperty("id", userId);
        entireJsonObject.add("user", userObject);

        return new Gson().toJson(entireJsonObject);
    }

    /**
     * Asks for the user's 10 newest appointments by created date, starting at 0. The user is added
     * before the pager, so key order differs from getGetAppointmentsJson.
     */
    public static String appointmentsRequest(long sessionId, long userId){
        JsonObject entireJsonObject = new JsonObject();
        entireJsonObject.addProperty("accessCode", "YOUR_ACCESS_CODE");

        JsonObject sessionObject = new JsonObject();
        sessionObject.addProperty("id", sessionId);
        entireJsonObject.add("session", sessionObject);

        JsonObject userObject = new JsonObject();
        userObject.addProperty("id", userId);
        entireJsonObject.add("user", userObject);

        JsonObject pagerObject = new JsonObject();
        pagerObject.addProperty("start", 0);
        pagerObject.addProperty("count", 10);
        pagerObject.addProperty("sortBy", "created");
        pagerObject.addProperty("sortDirection", "descending");
        entireJsonObject.add("pager", pagerObject);

        return new Gson().toJson(entireJsonObject);
    }

    /**
     * Identifies the appointment by id alone inside an AddAppointmentRequest.
     */
    public static String singleAppointmentRequest(long appointmentId, long sessionId){
        AddAppointmentRequest request = new AddAppointmentRequest();

        Appointment appointment = new Appointment();
        appointment.setId(appointmentId);
        request.setAppointment(appointment);

        Session session = new Session();
        session.setId(sessionId);
        request.setSession(session);

        return new Gson().toJson(request);
    }

    /**
     * Sends the whole user and session objects with a pager from getDefaultPager (25 entries,
     * newest first).
     */
    public static String patientsRequest(Session session){
        GetPatientsRequest request = new GetPatientsRequest();
        request.setUser(session.getUser());
        request.setSession(session);

        request.setPager(getDefaultPager());

        return new Gson().toJson(request);
    }

    /**
     * Passes session, account and code through unchanged for Gson to serialize.
     */
    public static String redeemPromoCodeRequest(Session session, Account account, String code){
        ApplyCodeRequest request = new ApplyCodeRequest();

        request.setSession(session);
        request.setAccount(account);
        request.setCode(code);
        return new Gson().toJson(request);
    }
}
