/*
 * Posts a status-bar notification that opens DashboardActivity with the given text. notifyUser
 * builds the intent and stores it and the text in static fields. showNotification then wraps the
 * intent in a PendingIntent and builds the notification, with settings that differ by Android
 * version. Any exception along the way is printed in notifyUser, and no notification is posted.
 */
package com.app.tattto.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.app.tattto.DashboardActivity;
import com.tattoomyphoto.lembark.R;

import java.util.Random;

public class NotificationHelper {
    private static Intent intent;
    private static String message = "";

    private static void showNotification(Intent intent, CharSequence message,
                                        Context context) {
        // A random id from 0 to 99998 serves as both the notification id and the PendingIntent
        // request code. Separate calls therefore usually get separate notifications, and
        // FLAG_UPDATE_CURRENT does not overwrite each other's extras. If the same number is drawn
        // twice, the later notification replaces the earlier one.
        int notificationId = new Random().nextInt(99999);

        String name = context.getResources().getString(R.string.app_name);

        PendingIntent pending = PendingIntent.getActivity(
                context.getApplicationContext(), notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context);
        // Lollipop and later set an accent color and default priority. Older systems get HIGH
        // priority from Jelly Bean on, and MAX before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int light = Color.parseColor("#00ffffff");
            // The light blinks 500 ms on and 500 ms off, and auto-cancel removes the notification
            // once it is tapped.
            builder.setContentIntent(pending)
                    .setTicker(message)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message)).setWhen(System.currentTimeMillis()).setAutoCancel(true).setColor(light).setContentText(message).setContentTitle(name)
                    .setLights(Color.parseColor("#e22b49"), 500, 500).setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        } else {
            builder.setContentIntent(pending)
                    .setTicker(message)
                    .setWhen(System.currentTimeMillis()).setStyle(new NotificationCompat.BigTextStyle().bigText(message)).setAutoCancel(true).setContentText(message).setContentTitle(name)
                    .setLights(Color.parseColor("#e22b49"), 500, 500).setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            } else {
                builder.setPriority(NotificationCompat.PRIORITY_MAX);
            }
        }
        // The default notification sound is set on every version.
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(notificationId, builder.build());
    }

    public static void notifyUser(String text, Context context) {
        try {
            intent = new Intent(context, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The text and a fixed position of 3 are sent as extras for DashboardActivity to read.
            intent.putExtra("notificationDetails", text);
            intent.putExtra("position", 3);
            message = text;
            showNotification(intent, message, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
