/*
 * The app's jobs under Robolectric.
 */
package ru.velnetec.twa;

import static android.content.pm.ActivityInfo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

/**
 * Checks the app's launcher activity and its delegation service under Robolectric. launch
 * overwrites Build.VERSION.SDK_INT before building LauncherActivity, so the orientation the
 * activity requests can be compared across API levels. handOn starts a DelegationService and hands
 * it one notification, with tag "tag" and id 7. The notification tests then read the posted
 * notification and its channel back from the shadowed NotificationManager. A faked SDK_INT stays
 * in place for the rest of a test, so later calls see it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static final String CHANNEL = "velnetec_important";
    private final NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

    private static Activity launch(int sdk) {
        // SDK_INT is set before the activity is built, so any API-level branch in LauncherActivity
        // sees the faked value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    private boolean handOn() {
        DelegationService service = Robolectric.setupService(DelegationService.class);
        // Returns the service's verdict. The builder's channel "site" lets the tests tell this
        // notification apart from the one the service actually posts.
        return service.onNotifyNotificationWithChannel("tag", 7,
                new Notification.Builder(service, "site").setContentTitle("Hi").build(), "Site");
    }

    @Test
    public void appStartsAndLauncherOpensSite() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        Activity activity = launch(35);
        // The launcher's first started activity is its VIEW intent, and the data of that intent is
        // the site address.
        assertEquals("https://velnetec.ru/", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(SCREEN_ORIENTATION_USER_PORTRAIT, activity.getRequestedOrientation());
        // Under SDK 26 the same activity keeps the unspecified default, so the portrait request
        // depends on the API level.
        assertEquals(SCREEN_ORIENTATION_UNSPECIFIED, launch(26).getRequestedOrientation());
    }

    @Test
    public void notificationPostedOnImportantChannel() {
        assertTrue(handOn());
        Notification posted = shadowOf(nm).getNotification("tag", 7);
        assertEquals(CHANNEL, posted.getChannelId());
        assertEquals(Notification.VISIBILITY_PUBLIC, posted.visibility);
        assertEquals("Hi", posted.extras.getString(Notification.EXTRA_TITLE));
        NotificationChannel channel = nm.getNotificationChannel(CHANNEL);
        assertEquals("Сообщения и события", channel.getName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertEquals(Notification.VISIBILITY_PUBLIC, channel.getLockscreenVisibility());
        assertTrue(channel.shouldVibrate() && channel.canShowBadge());
    }

    @Test
    public void notificationBranches() {
        // A channel that already exists under the same id must survive handOn, so its name stays
        // "Own".
        nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Own", NotificationManager.IMPORTANCE_LOW));
        handOn();
        assertEquals("Own", nm.getNotificationChannel(CHANNEL).getName());
        // With notifications disabled the service returns false, and the count stays at the one
        // notification posted earlier in this test.
        shadowOf(nm).setNotificationsEnabled(false);
        assertFalse(handOn());
        assertEquals(1, shadowOf(nm).size());
        // Below API 26 the posted notification keeps the channel id it was built with.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        assertTrue(handOn());
        assertEquals("site", shadowOf(nm).getNotification("tag", 7).getChannelId());
    }

}
