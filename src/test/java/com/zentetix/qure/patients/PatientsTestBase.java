package com.zentetix.qure.patients;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zentetix.qure.AppTest;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.main.MainActivity;

import java.time.Duration;

/** Helpers of the patients and addresses tests: a member per phone, back-end set-up, swipes, time. */
abstract class PatientsTestBase extends AppTest {

    /** Replies still on their way (a reload after a delete) land in this test, not in the next one's store. */
    @org.junit.After
    public void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            idle();
        }
    }

    /** AppTest.signIn's steps for a member registered with this phone. */
    static MainActivity signInAs(String phone) {
        MainActivity main = launch(MainActivity.class, logIn(phone));
        waitFor(() -> ((TextView) main.findViewById(R.id.drawer_user_name)).length() > 0);
        return main;
    }

    /** A signed-in back-end session of the member (for set-up done elsewhere in the app). */
    static JsonObject session(String phone) {
        JsonObject request = new JsonObject();
        request.add("session", post("/session", "RequestSession", new JsonObject()).getAsJsonObject("session"));
        request.addProperty("username", phone);
        request.addProperty("password", PASSWORD);
        post("/user", "Login", request);
        JsonObject out = new JsonObject();
        out.add("session", request.get("session"));
        return out;
    }

    /** Sends one action in the member's session; fields is the rest of the request as JSON. */
    static JsonObject send(String phone, String path, String action, String fields) {
        JsonObject request = new Gson().fromJson(fields, JsonObject.class);
        request.add("session", session(phone).get("session"));
        return post(path, action, request);
    }

    /** Drags the row at this position across the list, as a finger does, and lets the swipe settle. */
    static void swipe(RecyclerView list, int position, boolean left) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float y = row.getTop() + row.getHeight() / 2f, x = list.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            x += (left ? -1 : 1) * list.getWidth() / 12f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y, 0));
        pass(600);
    }

    /** Lets time pass on the main looper (snackbar timeouts, delayed checks, animations). */
    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks the shown view whose text is this (a snackbar action, a dialog button). */
    static void click(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    /** The screen comes back to the front (the one above it finished). */
    static void resume(Activity activity) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle();
    }

    static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView()).toString();
    }
}
