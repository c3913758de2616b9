package com.zentetix.qure.cards;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BillingTestSwitch;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zentetix.qure.AppTest;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.SelectPatientActivity;
import com.zentetix.qure.activity.book.normal.BookDoctorVisitActivity;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Patient;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

/** Steps shared by the card and membership tests; screens are kept as controllers so they can resume. */
public abstract class CardsTest extends AppTest {

    /** Replies still on their way reach this test's screens, not the next test's. */
    @After
    public void drain() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** A card expiry three years ahead, as MM/YY. */
    protected static final String EXPIRY = "12/" + (Calendar.getInstance().get(Calendar.YEAR) % 100 + 3);

    /** AppTest.signIn with this phone, once MainActivity has stored the member. */
    protected static MainActivity signIn(String phone) {
        MainActivity main = AppTest.signIn(phone);
        waitFor(() -> patient() != null);
        return main;
    }

    /** Signs in, has the back end store these cards (the first is the default), and starts the home screen again. */
    protected static MainActivity signInWithCards(String phone, String... numbers) {
        signIn(phone);
        for (String number : numbers) {
            JsonObject card = new JsonObject();
            card.addProperty("cardNumber", number);
            card.addProperty("expiryDate", EXPIRY);
            card.addProperty("cvv", "123");
            JsonObject request = session();
            request.add("payment", card);
            post("/account", "AddPayment", request);
        }
        MainActivity main = launch(MainActivity.class, null);
        waitFor(() -> patient() != null && patient().getDefaultPayment() != null);
        return main;
    }

    /** A membership bought for the account holder over the wire (test code may pay), then the app restarts at home. */
    protected static MainActivity membershipOverWire() {
        JsonObject request = session();
        request.addProperty("type", "standardMonthly");
        JsonArray patients = new JsonArray();
        patients.add(id(patient().getId()));
        request.add("patient", patients);
        request.add("payment", id(patient().getDefaultPayment().getId()));
        BillingTestSwitch.setChargesPaid(server, true);
        post("/subscription", "AddSubscription", request);
        BillingTestSwitch.setChargesPaid(server, false);
        MainActivity main = launch(MainActivity.class, null);
        waitFor(() -> patient() != null && patient().hasMembership());
        return main;
    }

    /** The doctor visit booking screen from home, with the account holder picked as the patient. */
    protected static ActivityController<BookDoctorVisitActivity> openBooking(MainActivity main) {
        click(main, R.id.main_book_doctor);
        ActivityController<BookDoctorVisitActivity> book = open(main, BookDoctorVisitActivity.class);
        click(book.get(), R.id.patient_name_tv);
        SelectPatientActivity select = open(book.get(), SelectPatientActivity.class).get();
        row(select, R.id.rv_patients, 0).findViewById(R.id.patient_layout).performClick();
        back(book, select);
        return book;
    }

    /** Once the screen shows this price, books the visit (as soon as possible) and confirms the patient. */
    protected static void confirmBooking(ActivityController<BookDoctorVisitActivity> book, String price) {
        waitFor(() -> texts(book.get().findViewById(R.id.price_tv)).contains(price));
        click(book.get(), R.id.book_now_btn);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> shadowOf(book.get()).peekNextStartedActivity() != null);
    }

    /** The signed-in member's rows of one of the back end's stores, oldest first. */
    protected static List<JsonObject> mine(Map<Long, JsonObject> store) {
        long user = patient().getUser().getId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : store.values()) {
            if (row.get("_userId").getAsLong() == user) out.add(row);
        }
        return out;
    }

    protected static Patient patient() {
        Patient patient = Realm.getDefaultInstance().where(Patient.class).findFirst();
        return patient == null ? null : Realm.getDefaultInstance().copyFromRealm(patient);
    }

    /** A request holding the signed-in session, as the app sends it. */
    protected static JsonObject session() {
        JsonObject request = new JsonObject();
        request.add("session", id(Realm.getDefaultInstance().where(Session.class).findFirst().getId()));
        return request;
    }

    protected static JsonObject id(long id) {
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        return object;
    }

    /** The activity that from started last, launched for real and kept as a controller. */
    protected static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null || !type.getName().equals(started.getComponent().getClassName()))
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + started);
        ActivityController<T> screen = Robolectric.buildActivity(type, started).setup();
        idle();
        return screen;
    }

    /** The child finished: its result reaches the parent, which resumes as on return. */
    protected static void back(ActivityController<?> parent, Activity child) {
        if (!child.isFinishing()) throw new AssertionError(child.getClass().getSimpleName() + " did not finish");
        if (shadowOf(child).getResultIntent() != null)
            shadowOf(parent.get()).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        parent.pause().resume();
        idle();
    }

    /** Row i of a list, once the list shows it. */
    protected static View row(Activity screen, int list, int i) {
        RecyclerView rows = screen.findViewById(list);
        waitFor(() -> rows.getChildCount() > i);
        return rows.getChildAt(i);
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        idle();
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** Lets time pass on the main looper (snackbars time out, delayed posts run). */
    protected static void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
