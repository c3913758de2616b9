package com.zentetix.qure.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zentetix.qure.AppTest;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.SearchingAnimationActivity;
import com.zentetix.qure.activity.SelectPatientActivity;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.activity.time.TimePickActivity;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.Product;

import io.blackbox_vision.wheelview.view.WheelView;
import io.realm.Realm;
import io.realm.RealmModel;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Steps the booking tests share: a member signed in with a card, screens' results handed back, dialogs confirmed. */
public abstract class BookingTest extends AppTest {

    /** The member's own session over the wire (a second device), for steps made outside the app. */
    protected static JsonObject wire;

    /** The tests book for the next days: keep the stand-in open on its holidays, whatever the run's date. */
    @BeforeClass
    public static void openEveryDay() {
        server.openEveryDay();
    }

    /** The home screen, kept so the app can bring it back to the front (REORDER_TO_FRONT) after a booking. */
    protected static ActivityController<MainActivity> home;

    /** A member signed up with this phone, with a card, signed in through the app; returns once the app has stored the card. */
    protected static MainActivity member(String phone) {
        account(phone, true);
        MainActivity main = home(phone);
        waitFor(() -> Realm.getDefaultInstance().where(Patient.class).isNotNull("defaultPayment").findFirst() != null);
        return main;
    }

    /** Signs up and logs in over the wire; the card is added as AddNewCardActivity sends it. */
    protected static void account(String phone, boolean card) {
        register(phone, PASSWORD);
        JsonObject login = new Gson().fromJson("{username:'" + phone + "', password:'" + PASSWORD + "', longTerm:true}", JsonObject.class);
        wire = post("/user", "Login", login).getAsJsonObject("session");
        if (card) addCard("4242424242424242");
    }

    protected static JsonObject addCard(String number) {
        return send("/account", "AddPayment", "{payment:{type:'card', cardNumber:'" + number + "', expiryDate:'12/40', cvv:'123'}}");
    }

    /** Signs in through the number and password screens; returns the home screen once its start data is stored. */
    protected static MainActivity home(String phone) {
        Intent started = logIn(phone);
        home = Robolectric.buildActivity(MainActivity.class, started).setup();
        waitFor(() -> realmHas(Product.class) && realmHas(Patient.class));
        return home.get();
    }

    protected static boolean realmHas(Class<? extends RealmModel> type) {
        return Realm.getDefaultInstance().where(type).findFirst() != null;
    }

    /** Clicks a view and launches what it started. */
    protected static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        idle();
        if (home != null && from == home.get() && home.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            home.pause().stop();
        }
        return next(from, type);
    }

    /** Hands the finished child's result back to the screen that started it. */
    protected static void result(Activity parent, Activity child) {
        waitFor(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Picks the row of the patient list at this position and hands it back. */
    protected static void pickPatient(Activity booking, int row) {
        SelectPatientActivity select = open(booking, R.id.patient_name_tv, SelectPatientActivity.class);
        RecyclerView list = select.findViewById(R.id.rv_patients);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > row && list.getChildCount() > row);
        list.getChildAt(row).findViewById(R.id.patient_layout).performClick();
        result(booking, select);
    }

    /** Posts an action as the member's other device. */
    protected static JsonObject send(String path, String action, String json) {
        JsonObject request = new Gson().fromJson(json, JsonObject.class);
        request.add("session", wire);
        return post(path, action, request);
    }

    /** Lets the main looper's clock run on (the screens' delayed finishes and the searching pause). */
    protected static void later(long millis) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    protected static void bookNow(Activity booking) {
        booking.findViewById(R.id.book_now_btn).performClick();
        idle();
    }

    /** Book now, the confirmation, then the searching pause (B13) that brings the home screen back with the live appointment. */
    protected static MainActivity book(Activity booking) {
        bookNow(booking);
        return booked(booking);
    }

    /** The confirmation, then the searching pause. */
    protected static MainActivity booked(Activity booking) {
        confirm();
        waitFor(() -> shadowOf(booking).peekNextStartedActivity() != null);
        SearchingAnimationActivity searching = next(booking, SearchingAnimationActivity.class);
        later(3000);
        MainActivity main = backHome(searching);
        waitFor(() -> main.findViewById(R.id.main_live_appointment).isShown()
                && "requested".equals(text(main, R.id.main_live_appointment_status)));
        return main;
    }

    /** The home screen brought back to the front by the intent this screen sent (Booking = true). */
    protected static MainActivity backHome(Activity from) {
        Intent back = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("Booking", false));
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, back.getFlags());
        return home.newIntent(back).restart().resume().get();
    }

    /** Picks a time on the week pager (B10): this day (0 = today), this row of its wheel. */
    protected static void pickTime(Activity booking, int day, int row) {
        TimePickActivity pick = open(booking, R.id.arrival_tv, TimePickActivity.class);
        ViewPager pager = pick.findViewById(R.id.time_pager);
        pager.setCurrentItem(day);
        idle();
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(day).getView();
        ((WheelView) page.findViewById(R.id.schedule_time_wheel)).setSelectedItem(row);
        page.findViewById(R.id.schedule_time_btn).performClick();
        later(400);
        result(booking, pick);
    }

    /** Types a reason into the complaint dialog and saves it. */
    protected static void complaint(Activity booking, String reason) {
        booking.findViewById(R.id.complaints_layout).performClick();
        idle();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.complaints_tiet)).setText(reason);
        confirm();
    }

    /** The member's last appointment as the back end stored it. */
    protected static JsonObject stored(String phone) {
        JsonObject last = null;
        for (JsonObject a : server.appointments().values()) {
            if (phone.equals(a.get("phone").getAsString())) last = a;
        }
        return last;
    }

    /** The price the screen shows, as the back end's pence. */
    protected static long shownPence(Activity booking) {
        return Math.round(Double.parseDouble(text(booking, R.id.price_tv).replace("£", "")) * 100);
    }

    /** Whether the booking screen shows this message (its snackbar). */
    protected static boolean snackbar(Activity booking, int message) {
        return texts(booking.findViewById(R.id.rootLayout)).contains(booking.getString(message));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses the positive button of the dialog on top. */
    protected static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }
}
