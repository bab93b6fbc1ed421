/*
 * Stand-in for the helper library's delegation service.
 */
package trusted;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BaseDelegationService extends Service {

    public boolean onNotifyNotificationWithChannel(String platformTag, int platformId,
            Notification notification, String channelName) {
        // Unlike the library, there is no enabled or channel check, and the result is always true.
        getSystemService(NotificationManager.class).notify(platformTag, platformId, notification);
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
