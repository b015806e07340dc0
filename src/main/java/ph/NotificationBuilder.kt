package ph

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import app.reminder2.NotificationHelper
import diary.journal.lock.mood.daily.R

/**
 * The notification ReminderForegroundService runs under: [setChannel] makes sure its channel
 * exists (through NotificationHelper), [build] makes a plain notification on that channel.
 */
class NotificationBuilder(val context: Context) {
    private var channelId = CHANNEL_ID

    fun setChannel(channelName: String, channelId: String) {
        NotificationHelper(context).createChannel(channelName, channelId)
        this.channelId = channelId
    }

    fun build(): Notification =
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(context.getString(R.string.app_name))
            .build()

    companion object {
        const val CHANNEL_ID = "reminder_foreground"
    }
}
