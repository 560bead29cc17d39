/*
 * Checks that notifyUser posts a notification whose text is the given message and whose title is
 * "Tattoo Editor". Tapping it must open DashboardActivity with the message under the
 * notificationDetails extra. The posted notification is read back through Robolectric's
 * NotificationManager shadow, and the tap intent through the PendingIntent shadow.
 */
package com.app.tattto.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.app.tattto.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void notifyUserPostsTheTextAndOpensTheDashboard() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationHelper.notifyUser("New tattoos are here", context);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 is used because this test posts only one notification.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New tattoos are here", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Tattoo Editor", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The shadow returns the intent the PendingIntent was created with, so its target and
        // extras can be checked without launching it.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DashboardActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("New tattoos are here", opened.getStringExtra("notificationDetails"));
    }
}
