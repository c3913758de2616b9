// Stand-in for PugNotification (br.com.goncalves:pugnotification): not served here. Builds a real
// Android notification with NotificationCompat and posts it through NotificationManager (with a
// channel on API 26+); click() opens the given activity with the bundle.
package br.com.goncalves.pugnotification.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import java.util.concurrent.atomic.AtomicInteger;

public final class Load {
    static final String CHANNEL_ID = "pugnotification_channel";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    final Context context;
    final NotificationCompat.Builder builder;
    final int notificationId = NEXT_ID.getAndIncrement();

    Load(Context context) {
        this.context = context;
        builder = new NotificationCompat.Builder(context, CHANNEL_ID);
    }

    public Load title(String title) {
        builder.setContentTitle(title);
        return this;
    }

    public Load message(String message) {
        builder.setContentText(message);
        return this;
    }

    public Load bigTextStyle(String bigText) {
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(bigText));
        return this;
    }

    public Load smallIcon(int smallIcon) {
        builder.setSmallIcon(smallIcon);
        return this;
    }

    /** Notification.DEFAULT_* flags (sound, vibration, lights). */
    public Load flags(int defaults) {
        builder.setDefaults(defaults);
        return this;
    }

    public Load click(Class<?> activity, Bundle extras) {
        Intent intent = new Intent(context, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) intent.putExtras(extras);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        builder.setContentIntent(PendingIntent.getActivity(context, notificationId, intent, flags));
        return this;
    }

    public Load autoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public Simple simple() {
        return new Simple(this);
    }
}
