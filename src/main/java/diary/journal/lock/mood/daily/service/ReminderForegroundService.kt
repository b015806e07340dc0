package diary.journal.lock.mood.daily.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

import text.StringDecoder
import app.util3.AnalyticsLogger

import locale.LocaleHelper

import ph.NotificationBuilder

class ReminderForegroundService : Service(){

        override fun onBind(intent: Intent?): IBinder? {
            return null
        }

        override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
            val notifyId = intent?.getIntExtra(StringDecoder.decode("", ""), 0)
            if (notifyId != null && notifyId == 2) {
                try {
                    val context = LocaleHelper.wrap(applicationContext)
                    NotificationBuilder(context).apply {
                        setChannel(StringDecoder.decode("", ""), NotificationBuilder.CHANNEL_ID)
                    }.also {
                        startForeground(notifyId, it.build())
                        AnalyticsLogger.logEvent(
                            this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return START_STICKY
        }

        override fun onDestroy() {
            stopForeground(true)
            stopSelf()
            super.onDestroy()
        }
}
