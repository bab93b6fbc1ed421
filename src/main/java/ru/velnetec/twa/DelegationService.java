/*
 * Posts notifications handed to the delegation service under one high-importance channel on
 * Android 8 and later, creating that channel the first time it is missing. The incoming
 * notification is rebuilt with that channel id and public visibility, and any runtime failure
 * while rebuilding or posting falls back to the base class handling.
 */
package ru.velnetec.twa;

import trusted.BaseDelegationService;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class DelegationService extends BaseDelegationService {

    private static final String CHANNEL_ID = "velnetec_important";

    @Override
    public boolean onNotifyNotificationWithChannel(String platformTag, int platformId,
            Notification notification, String channelName) {
        // Before Android 8 there are no notification channels: let the TWA handle it
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return super.onNotifyNotificationWithChannel(platformTag, platformId, notification, channelName);
        }

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Returning false reports that nothing was shown when the manager is unavailable or the
        // user has turned notifications off.
        if (nm == null || !nm.areNotificationsEnabled()) {
            return false;
        }

        // The system keeps a channel's settings once it exists, so the channel is built and
        // registered only when this lookup returns null.
        NotificationChannel ch = nm.getNotificationChannel(CHANNEL_ID);
        if (ch == null) {
            ch = new NotificationChannel(
                    CHANNEL_ID,
                    "Сообщения и события",
                    NotificationManager.IMPORTANCE_HIGH
            );
            ch.setDescription("Личные сообщения, чаты групп, заявки и события в походах");
            ch.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            ch.enableVibration(true);
            ch.setShowBadge(true);
            nm.createNotificationChannel(ch);
        }

        try {
            // recoverBuilder starts from the incoming notification's content, so only the channel
            // and lockscreen visibility change.
            Notification n = Notification.Builder.recoverBuilder(this, notification)
                    .setChannelId(CHANNEL_ID)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .build();
            nm.notify(platformTag, platformId, n);
            return true;
        } catch (RuntimeException e) {
            return super.onNotifyNotificationWithChannel(platformTag, platformId, notification, channelName);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
