// Stand-in for PugNotification (br.com.goncalves:pugnotification): not served here. Builds a real
// Android notification with NotificationCompat and posts it through NotificationManager (with a
// channel on API 26+); click() opens the given activity with the bundle.
package br.com.goncalves.pugnotification.notification;

import android.content.Context;

public final class PugNotification {
    private final Context context;

    private PugNotification(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static PugNotification with(Context context) {
        return new PugNotification(context);
    }

    public Load load() {
        return new Load(context);
    }
}
