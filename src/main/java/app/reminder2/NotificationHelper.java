package app.reminder2;

import app.reminder.ReminderText;

import compat.ResourceCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import diary.journal.lock.mood.daily.activity.TabActivity;

public final class NotificationHelper {
    public static final String KEY_PRIMARY = text.StringDecoder.decode("", "");
    public static final String KEY_SECONDARY = text.StringDecoder.decode("", "");
    public static final String KEY_TERTIARY = text.StringDecoder.decode("", "");
    public static final String KEY_QUATERNARY = text.StringDecoder.decode("", "");
    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public final NotificationManager createChannel(String channelName, String channelId) {
        String str1 = text.StringDecoder.decode("", "");
        Context context = this.context;
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        if (notificationManager.getNotificationChannel(channelId) == null) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, 4);
            channel.enableLights(true);
            channel.setLockscreenVisibility(1);
            notificationManager.createNotificationChannel(channel);
        }
        return notificationManager;
    }

    public final RemoteViews buildRemoteViews(PendingIntent pendingIntent, String title, String text, int icon, boolean expanded) {
        final int layoutId;
        if (Build.VERSION.SDK_INT >= 31) {
            layoutId = expanded ? 2131558748 : 2131558750;
        } else {
            layoutId = expanded ? 2131558747 : 2131558749;
        }
        var views = new RemoteViews(context.getPackageName(), layoutId);
        views.setTextViewText(2131363085, title);
        views.setTextViewText(2131363080, text);
        views.setImageViewResource(2131363206, icon);
        views.setViewVisibility(2131363869, View.INVISIBLE);
        views.setOnClickPendingIntent(2131363269, pendingIntent);
        return views;
    }

    public final void showNotification(final int notificationId, final String channelName, final String channelId, final ReminderText reminderText, final boolean isVip) {
        NotificationManager manager = createChannel(channelName, channelId);
        String title = reminderText.getReminderTitle();
        int emojiVersion = reminderText.getEmojiLowestVersion();
        if (emojiVersion != 0 && Build.VERSION.SDK_INT >= emojiVersion) {
            title = new StringBuilder(title).append(reminderText.getEmoji()).toString();
        }
        
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        
        Intent intent = new Intent(context, TabActivity.class);
        intent.putExtra(text.StringDecoder.decode("", ""), System.currentTimeMillis());
        intent.putExtra(text.StringDecoder.decode("", ""), notificationId);
        intent.setPackage(text.StringDecoder.decode("", ""));
        intent.putExtra(text.StringDecoder.decode("", ""), true);
        intent.putExtra(text.StringDecoder.decode("", ""), isVip);
        intent.putExtra(text.StringDecoder.decode("", ""), reminderText.getId());
        intent.setPackage(context.getPackageName());
        final int flags = 201326592;
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, flags);
        
        final String text = reminderText.getReminderMsg();
        int icon = reminderText.getImg();
        
        RemoteViews bigContentView = buildRemoteViews(pendingIntent, title, text, icon, true);
        RemoteViews contentView = buildRemoteViews(pendingIntent, title, text, icon, false);
        
        int headsUpLayoutId = Build.VERSION.SDK_INT >= 31 ? 2131558746 : 2131558745;
        final RemoteViews headsUpView = new RemoteViews(context.getPackageName(), headsUpLayoutId);
        headsUpView.setTextViewText(2131363085, title);
        headsUpView.setTextViewText(2131363080, text);
        headsUpView.setViewVisibility(2131363869, View.INVISIBLE);
        headsUpView.setImageViewResource(2131363206, icon);
        headsUpView.setOnClickPendingIntent(2131363269, pendingIntent);
        
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(2131231305);
        builder.setColor(ResourceCompat.getColor(context, 2131100518));
        String ticker = context.getString(2131886600);
        builder.setTicker(ticker);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setPriority(2);
        builder.setDefaults(-1);
        builder.setAutoCancel(true);
        builder.setCustomContentView(contentView);
        builder.setCustomBigContentView(bigContentView);
        builder.setCustomHeadsUpContentView(headsUpView);
        
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        }
        
        manager.notify(notificationId, builder.build());
    }
}
