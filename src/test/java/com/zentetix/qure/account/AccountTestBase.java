package com.zentetix.qure.account;


import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zentetix.qure.AppTest;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.data.model.patient.Patient;

import io.realm.Realm;

/** Sign-in with a phone of the test's own (the back end keeps its members for the whole class). */
abstract class AccountTestBase extends AppTest {

    /** AppTest.signIn for another phone; waits until MainActivity has stored the patient. */
    static MainActivity signInAs(String phone) {
        register(phone, PASSWORD);
        return signInRegistered(phone);
    }

    static MainActivity signInRegistered(String phone) {
        MainActivity main = launch(MainActivity.class, logIn(phone));
        waitFor(() -> Realm.getDefaultInstance().where(Patient.class).findFirst() != null);
        return main;
    }

    /** Clicks a view and launches the activity it started. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        idle();
        return next(from, type);
    }

    static JsonObject user(String phone) {
        for (JsonObject u : server.users().values()) {
            if (phone.equals(u.get("username").getAsString())) return u;
        }
        return null;
    }

    /** {"session":{"id":id}} as the app sends it. */
    static JsonObject json(long sessionId) {
        JsonObject session = new JsonObject(), request = new JsonObject();
        session.addProperty("id", sessionId);
        request.add("session", session);
        return request;
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        idle();
    }
}
