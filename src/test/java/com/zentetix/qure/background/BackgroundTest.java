package com.zentetix.qure.background;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zentetix.qure.AppTest;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.util.QueryPreferences;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Helpers of the background-job tests. */
public abstract class BackgroundTest extends AppTest {
    private static int members;

    /** signIn() with a phone of its own, so each test of a class can sign up a new member. */
    protected static MainActivity signInNew() {
        return signIn("+4477009" + String.format("%05d", 10000 + ++members));
    }

    /** Books a home doctor visit for the signed-in member on the back end, paid by a new card; its id. */
    protected static long bookVisit() {
        String session = session();
        long patient = post("/patientpractitioner", "GetPatient", json("{session:" + session + "}"))
                .getAsJsonObject("patient").get("id").getAsLong();
        long card = addCard();
        return post("/appointment", "AddAppointmentV2", json("{session:" + session + ", appointment:{patient:{id:" + patient
                + "}, type:'inPerson', practitionerType:'doctor', urgencyType:'ASAP'}, payment:{id:" + card + "}}"))
                .getAsJsonObject("appointment").get("id").getAsLong();
    }

    /** Adds a card for the signed-in member on the back end (it becomes the default); its id. */
    protected static long addCard() {
        return post("/account", "AddPayment", json("{session:" + session()
                + ", payment:{cardNumber:'4242424242424242', expiryDate:'12/35', cvv:'123'}}"))
                .getAsJsonObject("payment").get("id").getAsLong();
    }

    private static String session() {
        return "{id:" + QueryPreferences.getAuthSessiontoken(RuntimeEnvironment.getApplication()) + "}";
    }

    protected static JsonObject json(String text) {
        return new Gson().fromJson(text, JsonObject.class);
    }

    /** Lets the main looper run what is due within the given time (e.g. postDelayed). */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
