/*
 * Posts and refreshes one persistent notification, id 1, whose custom RemoteViews layout shows
 * HTML-rendered text and opens HomeActivity on tap. showNotification builds it and stores the
 * manager and builder in static fields; updateProgressNotification reuses them, so it does nothing
 * until showNotification has run. After 100 updates the notification is built again from scratch
 * and the counter resets.
 */
package com.dalnora.pack.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.widget.RemoteViews;

import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.R;

public class NotificationHelper {

    public static NotificationManager notificationManager;
    public static Notification.Builder builder;
    /**
     * Counts updates since the last full rebuild; it only grows while a manager and builder exist.
     */
    public static int notifyCount;

    /**
     * 显示后台运行通知
     */
    public static Notification showNotification(Context context, String htmlStr) {
        /**获取通知管理器*/
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        /**构造方法*/
        builder = new Notification.Builder(context);

        // Channels are required from Android 8.0; this one is created with no sound, matching
        // setSound(null, null) below for older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("1",
                    "百万歌王", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId("1");
        }

        /**实例化自定义通知布局*/
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_remote_notification);

        /**自定义 PendingIntent 点击通知进入app*/
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("action", "start_home");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 1 with FLAG_UPDATE_CURRENT makes each call reuse one PendingIntent and
        // refresh its extras; FLAG_IMMUTABLE is required when targeting Android 12 and later.
        PendingIntent pIntent = PendingIntent.getActivity(context, 1, intent,
                PendingIntent.FLAG_IMMUTABLE| PendingIntent.FLAG_UPDATE_CURRENT);

        remoteViews.setOnClickPendingIntent(R.id.rl_root, pIntent);
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(htmlStr));

        builder.setContent(remoteViews);
        builder.setContent(remoteViews);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setAutoCancel(false);
        builder.setOngoing(true);
        builder.setDefaults(Notification.DEFAULT_LIGHTS);
        builder.setPriority(Notification.PRIORITY_DEFAULT);
        builder.setSound(null, null);
        Notification notification = builder.build();
        // Setting these flags after build keeps the user from swiping the notification away or
        // clearing it with clear-all.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        notificationManager.notify(1, notification);

        return notification;
    }

    public static void updateProgressNotification(String progress) {
        if (notificationManager != null) {
            Notification.Builder builder = NotificationHelper.builder;
            // Example: at 99 the update runs and the count becomes 100, then the block below
            // rebuilds and resets it to 0, so every 100th call both updates and rebuilds.
            if (builder != null && notifyCount < 100) {
                notifyCount++;

                Notification notification = builder.build();
                RemoteViews views = notification.contentView;

                views.setTextViewText(R.id.tv_content, Html.fromHtml(progress));
                notificationManager.notify(1, NotificationHelper.builder.build());
            }

        }

        // 累计更新 100 次后重新创建通知
        if (notifyCount >= 100) {
            showNotification(BaseApplication.getAppContext(), progress);
            notifyCount = 0;
        }
    }

}
