/*
 * Builds notifications with Notification.Builder and posts them through NotificationManager. The
 * id is fixed at construction, so each post replaces the previous notification.
 */
package com.alvolio.erp.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Posts notifications under one id.
 */
public class NotifyUtil {
    private Context context;
    private int notifyId;

    public NotifyUtil(Context context, int id) {
        this.context = context;
        this.notifyId = id;
    }

    /**
     * A single-line notification that opens pendingIntent when tapped and is then cancelled.
     */
    public void notify_normal_singline(PendingIntent pendingIntent, int smallIcon, String ticker,
                                       String title, String content, boolean sound, boolean vibrate, boolean lights) {
        // Zero asks for no system defaults; each flag adds one, so sound plus lights gives
        // DEFAULT_SOUND | DEFAULT_LIGHTS.
        int defaults = 0;
        if (sound) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (lights) {
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        Notification notification = new Notification.Builder(context)
                .setContentIntent(pendingIntent)
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setDefaults(defaults)
                .build();
        // The manager is looked up on every call through the stored context.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notifyId, notification);
    }
}
