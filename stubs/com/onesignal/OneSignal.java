/*
 * Stand-in for the OneSignal push SDK: it logs its start at the level set, and answers a
 * notification permission request with whether the app may post notifications, without a prompt.
 */
package com.onesignal;

import android.content.Context;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.onesignal.debug.LogLevel;

import java.util.function.Consumer;

public final class OneSignal {
    private static final Debug debug = new Debug();
    private static final Notifications notifications = new Notifications();
    private static Context context;

    public static Debug getDebug() {
        return debug;
    }

    public static Notifications getNotifications() {
        return notifications;
    }

    public static void initWithContext(Context c, String id) {
        context = c.getApplicationContext();
        if (debug.level == LogLevel.VERBOSE) Log.v("OneSignal", "initWithContext " + id);
    }

    public static class Debug {
        private LogLevel level = LogLevel.NONE;

        public void setLogLevel(LogLevel level) {
            this.level = level;
        }
    }

    public static class Notifications {
        public void requestPermission(boolean fallbackToSettings, Consumer<Boolean> continuation) {
            continuation.accept(NotificationManagerCompat.from(context).areNotificationsEnabled());
        }
    }
}
