/*
 * Turns appointment data into display text (visit and delivery labels, an address line, the
 * patient name, receipt rows) and sends a practitioner rating for the appointment whose id is kept
 * in preferences. rateAppointment reads that appointment from Realm, along with the stored Session
 * user and the auth session id. It builds a nested JSON body with Gson and posts it through
 * QureApi.addAppointment with the action UpdateAppointment while a progress dialog is shown. A
 * successful reply clears the stored appointment id; a missing appointment clears it and returns
 * to MainActivity. The static qureApi, call and dialog fields are shared by every call and its
 * callbacks.
 */
package com.zentetix.qure.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.ReceiptItem;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Address;
import com.zentetix.qure.data.model.patient.Appointment;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.Product;
import com.zentetix.qure.data.model.response.AddAppointmentResponse;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentHelper {

    /**
     * These are reassigned on every rateAppointment call, and the response callbacks read dialog
     * when they run, so they act on whichever dialog was stored last.
     */
    private static QureApi qureApi;
    private static Call<AddAppointmentResponse> updateAppointmentResponseCall;
    private static Dialog dialog;

    public static class VisitType {

        public static final String DOCTOR = "doc";
        public static final String PHYSIO = "physio";
        public static final String PHONE = "phone";
        public static final String HEALTHCHECK = "heaelthcheck";
        public static final String CORONA = "covidTest";

    }

    /**
     * Maps the two known codes to labels and returns any other value unchanged; a null type throws
     * NullPointerException from the String switch.
     */
    public static String getHumanReadableAppointmentType(String type) {
        switch (type) {
            case "inPerson":
                return "Home Visit";
            case "phone":
                return "Phone Consultation";
            default:
                return type;
        }
    }

    /**
     * A null or unrecognised type gives an empty string rather than a label.
     */
    public static String getDeliveryType(String type) {
        if (type != null) {
            switch (type) {
                case "premiumDelivery":
                    return ("Courier");
                case "normalDelivery":
                    return ("Royal Mail");
                default:
                    return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Joins the first line and the post code with a comma; a null address gives an empty string.
     */
    public static String getFormattedAddress(Address address) {
        if (address != null) {
            return address.getLine1() + ", "
                    + address.getPostCode();
        }
        return "";
    }

    /**
     * patient must not be null; a null name part prints as the text null through string
     * concatenation.
     */
    public static String getPatientFullName(Patient patient) {
        return patient.getForename() + " " + patient.getSurname();
    }

    /**
     * context must be an AppCompatActivity, because it is cast to one for the progress dialog, and
     * note must not be null. A Session must be stored in Realm to supply the rating author.
     */
    public static void rateAppointment(String note, int rating, Context context) {
        dialog = UiUtil.createProgressDialog(context);
        UiUtil.setDialogMessage(dialog, "Rating Practitioner");
        qureApi = ServiceGenerator.createService(QureApi.class);
        Realm realm = Realm.getDefaultInstance();
        // Looks up the appointment whose id is kept in preferences. When it is gone, the stored id
        // is reset to 0 and MainActivity is brought forward with FLAG_ACTIVITY_CLEAR_TOP, which
        // drops the activities above it, before returning.
        if (realm.where(Appointment.class).equalTo("id", Long.valueOf(QueryPreferences.getAppointmentId(context))).findFirst() == null) {
            QueryPreferences.setAppointmentId(context, 0L);
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            // Closed here because the early return skips the close at the end of the method.
            realm.close();
            return;
        } else {
            // copyFromRealm gives a detached copy, so its fields stay readable after the Realm is
            // closed.
            Appointment appointment = realm.copyFromRealm(realm.where(Appointment.class)
                    .equalTo("id", Long.valueOf(QueryPreferences.getAppointmentId(context)))
                    .findFirst());

            if (appointment != null && appointment.getId() != null) {
                // The body holds accessCode, session.id and entry; entry carries appointment.id
                // and a practitionerRating object with subjectId, an optional note, by.id, value
                // and subjectType.
                JsonObject data = new JsonObject();
                data.addProperty("accessCode", "YOUR_ACCESS_CODE");

                JsonObject session = new JsonObject();
                session.addProperty("id", Long.valueOf(QueryPreferences.getAuthSessiontoken(context)));
                data.add("session", session);

                JsonObject entry = new JsonObject();
                JsonObject appointmentId = new JsonObject();
                appointmentId.addProperty("id", appointment.getId());
                entry.add("appointment", appointmentId);
                JsonObject practitionerRating = new JsonObject();
                practitionerRating.addProperty("subjectId", appointment.getPractitioner().getId());
                // An empty note is left out of the JSON instead of being sent as an empty string.
                if (!note.isEmpty()) {
                    practitionerRating.addProperty("note", note);
                }
                JsonObject user = new JsonObject();
                user.addProperty("id", realm.where(Session.class).findFirst().getUser().getId());
                practitionerRating.add("by", user);
                practitionerRating.addProperty("value", Integer.valueOf(rating));
                practitionerRating.addProperty("subjectType", "Practitioner");
                entry.add("practitionerRating", practitionerRating);
                data.add("entry", entry);
                // The dialog is shown just before the request and hidden in both callbacks.
                UiUtil.setProgressDialogVisible((AppCompatActivity) context, dialog, true);
                String model = new Gson().toJson(data);
                updateAppointmentResponseCall = qureApi.addAppointment("UpdateAppointment", model);
                updateAppointmentResponseCall.enqueue(new Callback<AddAppointmentResponse>() {
                    @Override
                    public void onResponse(Call<AddAppointmentResponse> call, Response<AddAppointmentResponse> response) {
                        AddAppointmentResponse addAppointmentResponse = response.body();
                        // Only a body whose status is success clears the stored appointment id;
                        // otherwise the id stays set. Any other body shows the message for its
                        // error code, and a null body only hides the dialog.
                        if (addAppointmentResponse != null && addAppointmentResponse.getStatus().equals("success")) {
                            QueryPreferences.setAppointmentId(context, 0L);
                        } else if (addAppointmentResponse != null) {
                            Toast.makeText(context, ErrorUtil.getErrorMessageByCode(addAppointmentResponse.getError().getCode()), Toast.LENGTH_SHORT).show();
                        }
                        UiUtil.setProgressDialogVisible((AppCompatActivity) context, dialog, false);
                    }
                    @Override
                    public void onFailure(Call<AddAppointmentResponse> call, Throwable t) {
                        // A network or conversion failure only hides the dialog; the stored id is
                        // kept and no message is shown.
                        UiUtil.setProgressDialogVisible((AppCompatActivity) context, dialog, false);
                    }
                });
            } else {
                // Follows the same reset-and-return path as when the appointment is not found in
                // Realm.
                QueryPreferences.setAppointmentId(context, 0L);
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
            // Runs right after enqueue, before any response arrives; the callbacks use only
            // context and dialog, not the Realm.
            realm.close();
        }
    }

    /**
     * Returns one row labelled Total whose value is totalAmount formatted by
     * TextFormatHelper.getFormattedPrice.
     */
    public static List<ReceiptItem> generateReceiptList(List<Product> products, long totalAmount) {
        List<ReceiptItem> receiptItems = new ArrayList<>();
        receiptItems.add(new ReceiptItem("Total", TextFormatHelper.getFormattedPrice(totalAmount)));
        return receiptItems;
    }

}
