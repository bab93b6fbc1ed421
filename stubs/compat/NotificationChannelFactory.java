/*
 * Stand-in for the helper library's notification channel factory.
 */
package compat;

import android.app.NotificationChannel;

public class NotificationChannelFactory {

    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

}
