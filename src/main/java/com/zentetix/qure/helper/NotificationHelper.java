/*
 * Wraps a Context to post app notifications. On Android O and later, the constructor registers the
 * "default" channel. getChannelNotification prepares builders for that channel, and notify posts
 * them through a NotificationManager fetched once and cached. displayOldNotification instead
 * builds and shows a notification through the PugNotification library. The three-letter string
 * constants are notification type codes, and NotificationType marks parameters meant to hold them.
 */
package com.zentetix.qure.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;

import br.com.goncalves.pugnotification.notification.PugNotification;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.main.MainActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NotificationHelper extends ContextWrapper {

    public static final String PRIMARY_CHANNEL = "default";
    private NotificationManager manager;

    // appointment
    public static final String appointmentConfirmed = "DAC";
    public static final String appointmentReminder = "PAR";
    public static final String appointmentOnMyWay = "OMW";
    public static final String patientRequestForCall = "PAP";
    public static final String appointmentPractitionerArrived = "DAR";
    public static final String patientCancelled = "PAC";
    public static final String appointmentCancelledByPractitioner = "PCA";
    public static final String appointmentEstimatedTime = "PDL";
    public static final String appointmentStarted = "AST";
    public static final String appointmentFinished = "AFI";
    public static final String appointmentAwaitingDoctorNotes = "ANC";

    // misc
    public static final String notifiedQureInYourArea = "NAA";
    public static final String invoiceReady = "IRE";
    public static final String creditAddedToAccount = "CAD";

    /**
     * SOURCE retention drops the annotation at compile time, so it only documents parameters.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface NotificationType {}

    /**
     * Returns its argument unchanged; the annotation on the parameter is its only effect.
     */
    public static String NotificationType(@NotificationType final String value){
        return value;
    }

    public NotificationHelper(Context base) {
        super(base);

        // Channels exist only from API 26. Recreating an existing channel keeps the user's changed
        // settings, so constructing this helper repeatedly is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(PRIMARY_CHANNEL, "Primary", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setLightColor(Color.GREEN);
            // VISIBILITY_PRIVATE shows a redacted version on a secure lock screen.
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getManager().createNotificationChannel(mChannel);
        }
    }

    /**
     * The Notification.Builder(Context, String) constructor exists only from API 26, so call this
     * only where the channel has been created.
     */
    public Notification.Builder getChannelNotification(String title, String body) {
        return new Notification.Builder(getApplicationContext(), PRIMARY_CHANNEL)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.drawable.q_official_small)
                .setAutoCancel(true);
    }

    /**
     * Tapping targets MainActivity with no extras. DEFAULT_ALL asks for the default sound,
     * vibration and lights.
     */
    public void displayOldNotification(String title, String body) {
        PugNotification.with(getApplicationContext())
                .load()
                .title(title)
                .message(body)
                .bigTextStyle(body)
                .smallIcon(R.drawable.q_official_small)
                .flags(Notification.DEFAULT_ALL)
                .click(MainActivity.class, null)
                .autoCancel(true)
                .simple()
                .build();
    }

    /**
     * Notifications posted with the same id replace one another.
     */
    public void notify(int id, Notification.Builder notification) {
        getManager().notify(id, notification.build());
    }

    /**
     * Lazily cached; on API 26 and later, the constructor is its first caller.
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }
}
