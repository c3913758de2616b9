/*
 * Feeds push messages and new tokens to the app's messaging service directly and checks what
 * follows. Expected results include a notification posted under id 1, the appointment and home
 * screens reloading the visit status from the test back end, a live visit being cleared, a credit
 * toast, and the token reaching the signed-in session. Messages arrive either as a built
 * RemoteMessage through onMessageReceived or as a raw receive intent through handleIntent. The
 * server status is changed before each push so the reload has a new value to show, and delayed
 * work is run with idleFor.
 */
package com.zentetix.qure.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.AppointmentActivity;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.firebase.MyFirebaseMessagingService;
import com.zentetix.qure.util.QueryPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** X01: push messages through the manifest's messaging service. */
public class PushMessagingTest extends BackgroundTest {

    private static MyFirebaseMessagingService service() {
        // Each call creates a new service instance; a test that needs one instance across steps
        // keeps it in a local.
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    /** A message as FCM hands it over: a notification block and data "code". */
    private static RemoteMessage push(String code, String title, String body) {
        // gcm.n.e set to 1 marks the data as carrying a notification block, whose title and body
        // sit under gcm.n keys; code is the app's own data field.
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m-" + code)
                .addData("gcm.n.e", "1").addData("gcm.n.title", title).addData("gcm.n.body", body)
                .addData("code", code).build();
    }

    private static Notification shown() {
        Context app = RuntimeEnvironment.getApplication();
        // Returns the notification posted with id 1, or null when there is none, which
        // dataOnlyPushShowsNothing relies on.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    private static MainActivity homeWithLiveVisit() {
        signInNew();
        // The visit is booked on the back end after sign-in, so a fresh home is launched to load
        // it and show the live card.
        bookVisit();
        MainActivity home = launch(MainActivity.class, MainActivity.newIntent(RuntimeEnvironment.getApplication()));
        waitFor(() -> home.findViewById(R.id.main_live_appointment).isShown());
        return home;
    }

    @Test
    public void pushShowsNotificationAndRefreshesTheAppointment() {
        Context app = RuntimeEnvironment.getApplication();
        // Checks that the manifest routes the messaging event to this service before the test
        // calls the service directly.
        assertEquals(MyFirebaseMessagingService.class.getName(), app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0).get(0).serviceInfo.name);
        MainActivity home = homeWithLiveVisit();
        long id = QueryPreferences.getAppointmentId(home);
        home.findViewById(R.id.main_live_appointment).performClick();
        AppointmentActivity screen = next(home, AppointmentActivity.class);
        TextView status = screen.findViewById(R.id.appointment_status);
        waitFor(() -> "Requested".contentEquals(status.getText()));

        // The server status changes first, so the refresh the push triggers reads the new value;
        // idleFor then runs work delayed by up to three seconds.
        server.setAppointmentStatus(id, "onMyWay");
        service().onMessageReceived(push("OMW", "On the way", "Your doctor is on the way"));
        idleFor(3000);
        // A push with a notification block posts on channel 1, whereas the raw intent in the next
        // test posts on the default channel.
        assertEquals("1", shown().getChannelId());
        assertEquals("On the way", shown().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your doctor is on the way", shown().extras.getString(Notification.EXTRA_TEXT));
        waitFor(() -> "Doctor on his way".contentEquals(status.getText()));

        // An unknown code is shown too; the appointment screen ignores it, the home screen reloads.
        server.setAppointmentStatus(id, "arrived");
        // XYZ is an unknown code: it still posts a notification, the home reloads to arrived, and
        // the appointment screen keeps its last status.
        service().onMessageReceived(push("XYZ", "News", "Something new"));
        idleFor(3000);
        assertEquals("News", shown().extras.getString(Notification.EXTRA_TITLE));
        TextView homeStatus = home.findViewById(R.id.main_live_appointment_status);
        waitFor(() -> "arrived".contentEquals(homeStatus.getText()));
        assertEquals("Doctor on his way", status.getText().toString());
    }

    @Test
    public void rawPushClearsTheLiveVisitAndShowsCredit() {
        MainActivity home = homeWithLiveVisit();
        MyFirebaseMessagingService service = service();

        // Data only: no notification block, just the code.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("code", "PAC"));
        // PAC, sent as a raw intent, sets the stored appointment id to 0 and hides the live card.
        // With no title extra, the notification title is empty.
        idle();
        assertEquals(0, QueryPreferences.getAppointmentId(home));
        assertEquals(false, home.findViewById(R.id.main_live_appointment).isShown());
        assertEquals("default", shown().getChannelId());
        assertEquals("", shown().extras.getString(Notification.EXTRA_TITLE));

        // CAD shows its body as a toast as well as in the notification.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("code", "CAD")
                .putExtra("gcm.notification.title", "Credit added").putExtra("gcm.notification.body", "10.00 added to your account"));
        idle();
        assertEquals("Credit added", shown().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("10.00 added to your account", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dataOnlyPushShowsNothing() {
        // No notification block (no "gcm.n.e"), only the code: there is no title or body to show.
        service().onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m-OMW")
                .addData("code", "OMW").build());
        // Even after the delay, no notification with id 1 exists.
        idleFor(3000);
        assertNull(shown());
    }

    @Test
    public void newTokenIsKeptAndSentToTheBackEnd() {
        MyFirebaseMessagingService service = service();
        // Before sign-in, the token is only kept in preferences.
        service.onNewToken("token-1");
        idle();
        assertEquals("token-1", QueryPreferences.getToken(service));

        MainActivity home = signInNew();
        long session = QueryPreferences.getAuthSessiontoken(home);
        // After sign-in the stored token reaches the session on the server, and a later new token
        // replaces it there.
        waitFor(() -> "token-1".equals(pushToken(session)));
        service.onNewToken("token-2");
        waitFor(() -> "token-2".equals(pushToken(session)));
    }

    private static String pushToken(long session) {
        // Returns null while the session has no _pushToken, so the comparisons above stay false
        // until the token arrives.
        return server.sessions().get(session).has("_pushToken") ? server.sessions().get(session).get("_pushToken").getAsString() : null;
    }
}
