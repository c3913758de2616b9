package com.zentetix.qure.appointments;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zentetix.qure.AppTest;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.AppointmentsActivity;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.fragment.PastAppointmentsFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;

/** A member per test with appointments the stand-in holds, booked over the wire as the booking screen does. */
abstract class AppointmentsBase extends AppTest {

    private static final ByteArrayOutputStream said = new ByteArrayOutputStream();
    private static PrintStream console;

    /** Keeps what the stand-in prints (what a real server would e-mail or push) for backendSaid(). */
    @Before
    public void listen() {
        console = System.out;
        said.reset();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                said.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                console.write(b, off, len);
                said.write(b, off, len);
            }
        }, true));
    }

    @After
    public void stopListening() throws Exception {
        System.setOut(console);
        forgetReceivers();
    }

    static String backendSaid() {
        return said.toString();
    }

    /** Signs up this phone, adds a card and books one appointment per JSON (the booking screen's fields); returns the ids. */
    static long[] member(String phone, String... appointments) {
        register(phone, PASSWORD);
        JsonObject login = json("{username:'" + phone + "', password:'" + PASSWORD + "'}");
        long session = post("/user", "Login", login).getAsJsonObject("session").get("id").getAsLong();
        JsonObject card = json("{session:{id:" + session + "}, payment:{type:'card', cardNumber:'4242424242424242',"
                + " expiryDate:'12/39', cvv:'123'}}");
        long cardId = post("/account", "AddPayment", card).getAsJsonObject("payment").get("id").getAsLong();
        long patientId = post("/patientpractitioner", "GetPatient", json("{session:{id:" + session + "}}"))
                .getAsJsonObject("patient").get("id").getAsLong();
        long[] ids = new long[appointments.length];
        for (int i = 0; i < ids.length; i++) {
            JsonObject a = json(appointments[i]);
            a.addProperty("useAccountBalance", false);
            a.add("patient", json("{id:" + patientId + "}"));
            JsonObject request = json("{accessCode:'YOUR_ACCESS_CODE', session:{id:" + session + "}, payment:{id:" + cardId + "}}");
            request.add("appointment", a);
            JsonObject reply = post("/appointment", "AddAppointmentV2", request);
            ids[i] = reply.getAsJsonObject("appointment").get("id").getAsLong();
        }
        return ids;
    }

    /** AppTest.signIn's steps for another phone: the number screen, then the password screen. */
    static MainActivity signInAs(String phone) {
        return launch(MainActivity.class, logIn(phone));
    }

    /** Home, the drawer's appointments, the past tab's row at this position (newest first), tapped. */
    static Activity openPast(MainActivity main, int position) {
        main.findViewById(R.id.drawer_appointments).performClick();
        AppointmentsActivity list = next(main, AppointmentsActivity.class);
        RecyclerView rows = tab(list, PastAppointmentsFragment.class);
        waitFor(() -> rows.getChildCount() > position);
        rows.getChildAt(position).findViewById(R.id.appointment).performClick();
        Intent intent = shadowOf(list).peekNextStartedActivity();
        try {
            return next(list, Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The list of the appointments screen's tab held by this fragment class. */
    static RecyclerView tab(AppointmentsActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView().findViewById(R.id.rv_appointments);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** waitFor with a longer limit, for screens that poll on a timer. */
    static void waitFor(java.util.function.BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** What the server stores for this appointment. */
    static JsonObject stored(long id) {
        return server.appointments().get(id);
    }

    static String status(long id) {
        return stored(id).get("status").getAsString();
    }

    /** A push as MyFirebaseMessagingService rebroadcasts it. */
    static void push(String code) {
        Intent intent = new Intent("qoednjnskjnfsjfnkjneenqkjenwqejn");
        intent.putExtra("code", code);
        intent.putExtra("title", "Qure");
        intent.putExtra("body", code);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(intent);
        idle();
    }

    /** Lets delayed main-looper tasks run (the screens' postDelayed steps). */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The pull-to-refresh gesture, as SwipeRefreshLayout reports it to its listener. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    static boolean started(Activity from, Class<?> type) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName());
    }

    static JsonObject json(String text) {
        return new Gson().fromJson(text, JsonObject.class);
    }
}
