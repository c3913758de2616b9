package com.zentetix.qure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.login.OnBoardingActivity;
import com.zentetix.qure.login.password.EnterPasswordActivity;

import org.robolectric.RuntimeEnvironment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import io.realm.Realm;

/** Base of the app's tests: the back-end stand-in runs in-process once per test class, and the app points at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;

    static {
        // Robolectric is the app's Android here: Retrofit delivers callbacks on the main thread only on "Dalvik".
        System.setProperty("java.vm.name", "Dalvik");
    }

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(0);
        System.setProperty("qure.api.url", server.baseUrl());
        System.setProperty("qure.siteverify.url", server.baseUrl() + "/recaptcha/api/siteverify");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** LocalBroadcastManager is a static singleton: drop the receivers the last test's screens left registered. */
    @Before
    public void forgetReceivers() throws Exception {
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** ButterKnife drops clicks until its main-looper post runs: a test that failed mid-click leaves that off. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @Before
    public void clearStore() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.deleteAll());
    }

    protected static final String PHONE = "+447700900123";
    protected static final String PASSWORD = "secret123";

    /** Posts one action the way QureApi does (form fields action and request) and returns the reply. */
    protected static JsonObject post(String path, String action, JsonObject request) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String body = "action=" + action + "&request=" + URLEncoder.encode(request.toString(), "UTF-8");
            http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            try (InputStreamReader reader = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, JsonObject.class);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A member who signed up with this phone: the calls the sign-up screens make (tested in the login tests). */
    protected static void register(String phone, String password) {
        JsonObject session = new JsonObject();
        session.addProperty("id", post("/session", "RequestSession", new JsonObject()).getAsJsonObject("session").get("id").getAsLong());
        JsonObject check = new JsonObject();
        check.add("session", session);
        check.addProperty("phone", phone);
        post("/user", "CheckPhoneNumber", check);
        JsonObject verify = new JsonObject();
        verify.addProperty("phone", phone);
        verify.addProperty("actionCode", server.lastSmsCode(phone));
        String userToken = post("/user", "VerifyAccountV2", verify).get("userToken").getAsString();
        JsonObject patient = new Gson().fromJson("{forename:'Ada', surname:'Lovelace', email:'ada" + phone.substring(phone.length() - 4)
                + "@example.com', dateOfBirth:'1990-1-2', gender:'Female', user:{password:'" + password + "'},"
                + " addresses:[{label:'Home', line1:'10 Downing Street', postCode:'SW1A 2AA'}]}", JsonObject.class);
        JsonObject add = new JsonObject();
        add.add("session", session);
        add.addProperty("userToken", userToken);
        add.add("patient", patient);
        post("/patientpractitioner", "AddUserV2", add);
    }

    /** Signs up a member on the back end, then signs in as the app does: the number screen, then the password screen (A02, A04). */
    protected static MainActivity signIn() {
        return signIn(PHONE);
    }

    /** signIn() with another phone (the back end keeps its members for the whole test class). */
    protected static MainActivity signIn(String phone) {
        register(phone, PASSWORD);
        return launch(MainActivity.class, logIn(phone));
    }

    /** A registered member signs in through the number and password screens; the MainActivity intent they start. */
    protected static Intent logIn(String phone) {
        OnBoardingActivity number = launch(OnBoardingActivity.class, null);
        waitFor(() -> QueryPreferences.getAuthSessiontoken(number) != 0);
        ((TextView) number.findViewById(R.id.enter_mobile_number_tiet)).setText(phone.substring(3));
        idle();
        number.findViewById(R.id.enter_number_fab).performClick();
        waitFor(() -> shadowOf(number).peekNextStartedActivity() != null);
        EnterPasswordActivity screen = next(number, EnterPasswordActivity.class);
        ((TextView) screen.findViewById(R.id.enter_password_tiet)).setText(PASSWORD);
        idle();
        screen.findViewById(R.id.enter_password_fab).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent started = shadowOf(screen).getNextStartedActivity();
        if (!MainActivity.class.getName().equals(started.getComponent().getClassName()))
            throw new AssertionError("started " + started.getComponent().getClassName() + ", expected MainActivity");
        return started;
    }

    /** Runs these steps with the back end out of reach: nothing listens on this port of this machine. */
    protected static void offline(Runnable steps) {
        System.setProperty("qure.api.url", "http://127.0.0.1:9/");
        try {
            steps.run();
        } finally {
            System.setProperty("qure.api.url", server.baseUrl());
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the back end answers on OkHttp's threads). */
    protected static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        idle();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The activity the given one started last, launched for real. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null) throw new AssertionError("nothing started, expected " + type.getSimpleName());
        if (!type.getName().equals(started.getComponent().getClassName()))
            throw new AssertionError("started " + started.getComponent().getClassName() + ", expected " + type.getName());
        return launch(type, started);
    }

    /** The texts the screen shows. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
