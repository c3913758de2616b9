// Stand-in for PugNotification (br.com.goncalves:pugnotification): not served here. Builds a real
// Android notification with NotificationCompat and posts it through NotificationManager (with a
// channel on API 26+); click() opens the given activity with the bundle.
package br.com.goncalves.pugnotification.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public final class Simple {
    private final Load load;

    Simple(Load load) {
        this.load = load;
    }

    /** Posts the notification. */
    public void build() {
        NotificationManager manager = (NotificationManager) load.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(Load.CHANNEL_ID, "Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(load.notificationId, load.builder.build());
    }
}
