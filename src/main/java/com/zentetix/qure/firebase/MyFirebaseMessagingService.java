/*
 * Handles push messaging. For an incoming message whose data carries a code and whose notification
 * has a title and body, it waits three seconds, posts a system notification on channel 1 and sends
 * code, title and body as a local broadcast. handleIntent does the same from raw GCM intent extras
 * through NotificationHelper. A refreshed token is saved in preferences and, if a Realm Session is
 * stored, sent to the server with SetPushToken.
 */
package com.zentetix.qure.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zentetix.qure.R;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.response.DefaultResponse;
import com.zentetix.qure.helper.NotificationHelper;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "FCM Service";
    private LocalBroadcastManager broadcaster;
    /**
     * Created once in onCreate and reused for every message, so each broadcast overwrites the
     * previous extras.
     */
    private Intent intent;

    @Override
    public void onCreate() {
        intent = new Intent("qoednjnskjnfsjfnkjneenqkjenwqejn");
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        JSONObject json;
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        RemoteMessage.Notification remoteNotification = remoteMessage.getNotification();
        Log.d(TAG, "Notification Message Body: " + (remoteNotification != null ? remoteNotification.getBody() : null));
        Map<String, String> data = remoteMessage.getData();
        // The data map becomes a JSONObject; getString throws JSONException when code is missing,
        // which skips the notification and only prints the trace.
        json = new JSONObject(data);
        Log.d("fromNotification", json.toString());


        try {
            String code = json.getString("code");

            String title = remoteNotification != null ? remoteNotification.getTitle() : null;
            String body = remoteNotification != null ? remoteNotification.getBody() : null;
            if (title != null && body != null && code != null) {
                // Runs on the main thread after 3000 ms; title, body and code are captured, so
                // later messages do not change them.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // Notification channels exist from Android O; creating channel 1 again leaves
                    // a single channel, and its id matches the one given to the builder below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        String channelID = getString(R.string.default_notification_channel_id);
                        NotificationChannel channel = new NotificationChannel("1", "Notification channel", NotificationManager.IMPORTANCE_HIGH);
                        channel.setDescription(channelID);
                        channel.setShowBadge(true);
                        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                        NotificationManager manager = getSystemService(NotificationManager.class);
                        manager.createNotificationChannel(channel);
                    }


                    Notification notification =
                            new NotificationCompat.Builder(this, "1")
                                    .setSmallIcon(R.drawable.q_official_small)
                                    .setContentTitle(title)
                                    .setContentText(body)
                                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                                    .setPriority(Notification.PRIORITY_MAX)
                                    .build();

                    NotificationManager notificationManager =
                            (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    // Uses the fixed id 1, so a newer notification replaces the one already shown
                    // instead of stacking.
                    notificationManager.notify(1, notification);

                    // Local broadcasts reach only receivers registered inside this app for the
                    // same action string.
                    broadcaster = LocalBroadcastManager.getInstance(getApplicationContext());

                    intent.putExtra("code", code);
                    intent.putExtra("title", title);
                    intent.putExtra("body", body);
                    broadcaster.sendBroadcast(intent);
                }, 3000);

            }




        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void handleIntent(Intent intent) {
        // Only the GCM receive action is handled; title and body fall back to empty strings when
        // their extras are missing.
        if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            String title = bundle.getString("gcm.notification.title", "");
            String body = bundle.getString("gcm.notification.body", "");
            String code = bundle.getString("code");
            String appointmentJsonObject = "";
            if (bundle.getString("appointment") != null) {
                // Drops the first six characters of the appointment extra and every closing brace.
                appointmentJsonObject = bundle.getString("appointment").substring(6);
                appointmentJsonObject = appointmentJsonObject.replace("}", "");
            }
            if (title != null) {
                // A PAC code resets the stored appointment id to 0 before notifying.
                if ("PAC".equals(code)) {
                    QueryPreferences.setAppointmentId(this, 0);
                }
                NotificationHelper additionalNotificationInfo = new NotificationHelper(getApplicationContext());
                // Android O and later need a channel, so the helper's channel builder is used
                // there and its older display method otherwise.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Notification.Builder builder = additionalNotificationInfo.getChannelNotification(title, body);
                    additionalNotificationInfo.notify(1, builder);
                } else {
                    additionalNotificationInfo.displayOldNotification(title, body);
                }
                broadcaster = LocalBroadcastManager.getInstance(this);

                // Unlike onMessageReceived, this builds a fresh intent with the same action on
                // each call.
                Intent broadcastIntent = new Intent("qoednjnskjnfsjfnkjneenqkjenwqejn");

                broadcastIntent.putExtra("code", code);
                broadcastIntent.putExtra("title", title);
                broadcastIntent.putExtra("body", body);
                broadcaster.sendBroadcast(broadcastIntent);
            }
        }
    }

    @Override
    public void onNewToken(String refreshedToken) {
        Log.d(TAG, "Refreshed token received");
        // Kept for the SetPushToken sent at sign-in, and across logouts.
        QueryPreferences.setToken(this, refreshedToken);
        // The server is told only when a Session exists; otherwise the saved token is the only
        // record.
        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String refreshedToken) {

        // The Realm is closed on both paths: in the early return and right after the session id is
        // read.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Session> sessionRealmQuery = realm.where(Session.class).findAll();
        Session userSession;

        if (sessionRealmQuery.isEmpty()) {realm.close(); return;} else {
            userSession = realm.where(Session.class).findFirst();
        }

        JsonObject jsonParams = new JsonObject();

        jsonParams.addProperty("accessCode", "YOUR_ACCESS_CODE");
        JsonObject sessionJsonObject = new JsonObject();
        // Read before realm.close(), since a managed Realm object cannot be accessed once its
        // Realm is closed.
        sessionJsonObject.addProperty("id", userSession.getId());
        realm.close();
        jsonParams.add("session", sessionJsonObject);

        JsonObject tokenJsonObject = new JsonObject();

        // An empty token sends nothing; otherwise the payload is {accessCode, session:{id},
        // token:{value, platform:android}}, serialized to a string.
        if (!refreshedToken.equals("")) {
            tokenJsonObject.addProperty("value", refreshedToken);
            tokenJsonObject.addProperty("platform", "android");
            jsonParams.add("token", tokenJsonObject);
            QureApi qureApi = ServiceGenerator.createService(QureApi.class);
            String payload = new Gson().toJson(jsonParams);

            Call<DefaultResponse> call = qureApi.setPushToken("SetPushToken", payload);

            // Sent asynchronously; both callbacks are empty, so the outcome is neither checked nor
            // retried here.
            call.enqueue(new Callback<DefaultResponse>() {
                @Override
                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                }

                @Override
                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                }
            });
        }
    }
}
