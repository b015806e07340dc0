package diary.journal.lock.mood.daily.receiver

import text.StringDecoder
import app.cloud.DiaryRepository
import app.util5.PrefsHelper
import app.cloud.AppPrefs
import compat.ResourceCompat
import locale.LocaleHelper
import app.reminder.ReminderText
import app.reminder2.NotificationHelper
import app.reminder2.ReminderScheduler
import app.reminder2.ReminderStore
import app.reminder2.ReminderTexts
import app.util5.ChallengeManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import diary.journal.lock.mood.daily.activity.TabActivity
import java.util.Calendar

class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        val action = intent.action ?: return

        val triggerTime = intent.getLongExtra(
            StringDecoder.decode("", ""),
            0L
        )
        val type = intent.getIntExtra(
            StringDecoder.decode("", ""),
            0
        )
        val title = intent.getStringExtra(
            StringDecoder.decode("", "")
        )
        val body = intent.getStringExtra(
            StringDecoder.decode("", "")
        )
        val requestCode = intent.getIntExtra(
            StringDecoder.decode("", ""),
            -1
        )
        val key = intent.getStringExtra(
            StringDecoder.decode("", "")
        )
        val showConfirm = intent.getBooleanExtra(
            StringDecoder.decode("", ""),
            false
        )

        // only the reminder action carrying a reminder id is handled
        if (!key.isNullOrEmpty()
            && StringDecoder.decode("", "") == action
        ) {
            if (
                type == 2 ||
                triggerTime < System.currentTimeMillis()
            ) {

                val localizedContext = LocaleHelper.localize(context)

                val notificationHelper = NotificationHelper(localizedContext)

                when (type) {

                    // ---------- REMINDERS ----------
                    0 -> {
                        val repository = DiaryRepository.getInstance()

                        if (System.currentTimeMillis() - repository.lastReminderTime
                            >= 10_000L
                        ) {

                            repository.lastReminderTime =
                                System.currentTimeMillis()

                            val now = System.currentTimeMillis()
                            val usedIds =
                                PrefsHelper.getReminderIds(localizedContext).toMutableList()

                            val all = ReminderTexts.reminders
                            if (all.isEmpty()) {
                                all.add(
                                    ReminderText(1, localizedContext.getString(2131886949), localizedContext.getString(2131886947), 0, 0, 2131231711, StringDecoder.decode("", ""), 23))
                                all.add(
                                    ReminderText(localizedContext.getString(2131886950), localizedContext.getString(2131886948), 2, 0, 0, 2131231712))
                                all.add(
                                    ReminderText(3, localizedContext.getString(2131886956), localizedContext.getString(2131886951), 0, 1, 2131231713, StringDecoder.decode("", ""), 21))
                                all.add(
                                    ReminderText(4, localizedContext.getString(2131886957), localizedContext.getString(2131886952), 0, 1, 2131231714, StringDecoder.decode("", ""), 21))
                                all.add(
                                    ReminderText(5, localizedContext.getString(2131886958), localizedContext.getString(2131886953), 0, 1, 2131231715, StringDecoder.decode("", ""), 23))
                                all.add(
                                    ReminderText(6, localizedContext.getString(2131886608), localizedContext.getString(2131886954), 0, 1, 2131231716, StringDecoder.decode("", ""), 24))
                                all.add(
                                    ReminderText(7, localizedContext.getString(2131886959), localizedContext.getString(2131886955), 0, 1, 2131231717, StringDecoder.decode("", ""), 21))
                                all.add(
                                    ReminderText(8, localizedContext.getString(2131886945), localizedContext.getString(2131886943), 1, 2, 2131231709, StringDecoder.decode("", ""), 21))
                                all.add(
                                    ReminderText(9, localizedContext.getString(2131886946), localizedContext.getString(2131886944), 1, 2, 2131231710, StringDecoder.decode("", ""), 21))
                                all.add(
                                    ReminderText(10, localizedContext.getString(2131886942), localizedContext.getString(2131886941), 1, 3, 2131231708, StringDecoder.decode("", ""), 21))
                            }

                            // --- TIME OF DAY ---
                            val cal = Calendar.getInstance().apply { timeInMillis = now }
                            val hour = cal.get(Calendar.HOUR_OF_DAY)
                            val minute = cal.get(Calendar.MINUTE)
                            val pageTime = when {
                                hour in 6..9 || hour == 10 && minute == 0 -> 1 //morning
                                hour in 18..21 || hour == 22 && minute == 0 -> 2 //evening
                                else -> 0 //normalTime
                            }

                            // --- TIMEBASED NOTITOSHOW ---

                            val timeallowed = all.filter {
                                when (pageTime) {
                                    1 -> it.textFirstType == 0 || it.textSecondType == 2                                 //morning
                                    2 -> it.textFirstType == 0 || it.textSecondType == 3                                 //evening
                                    else -> it.textFirstType == 0                                                   //normal
                                }
                            }

                            // --- Unused IDs ---
                            val normalTimeNoti = timeallowed.filter { it.id !in usedIds }

                            val pool: List<ReminderText> = if (normalTimeNoti.isEmpty()) {
                                val cal = Calendar.getInstance().apply { timeInMillis = now }
                                val hour = cal.get(Calendar.HOUR_OF_DAY)
                                val minute = cal.get(Calendar.MINUTE)
                                val pageTime = when {
                                    hour in 6..9 || hour == 10 && minute == 0 -> 1  //morning
                                    hour in 18..21 || hour == 22 && minute == 0 -> 2  //evening
                                    else -> 0  //normalTime
                                }
                                val template = when (pageTime) {
                                    1 -> ReminderText("", "", -1, 0, 2, -1)
                                    2 -> ReminderText("", "", -1, 0, 3, -1)
                                    else -> ReminderText("", "", -1, 0, 1, -1)
                                }
                                timeallowed.filter { it.id in usedIds }.filter {
                                    // --- Keep only used ids outside the current time slot ---
                                    it.textFirstType != template.textFirstType && it.textSecondType != template.textSecondType
                                }.let { list -> PrefsHelper.saveReminderIds(localizedContext, ArrayList(list.map { it.id })) }
                                timeallowed
                            } else {
                                normalTimeNoti
                            }


                            // --- Pick random ---
                            val selected = pool.random()

                            notificationHelper.showNotification(0, StringDecoder.decode("", ""), NotificationHelper.KEY_PRIMARY, selected, showConfirm)


                            // --- Mark the selected reminder as used ---
                            val usedSaved = PrefsHelper.getReminderIds(localizedContext)
                            usedSaved.add(selected.id)
                            PrefsHelper.saveReminderIds(
                                localizedContext,
                                usedSaved
                            )

                            var title = StringDecoder.decode("", "")
                            val body = StringDecoder.decode("", "")
                        }

                    }

                    // ---------- BACKUP ----------
                    1 -> {
                        val repository = DiaryRepository.getInstance()

                        if (System.currentTimeMillis() - repository.lastWarningTime >= 10_000) {

                            repository.lastWarningTime = System.currentTimeMillis()

                            if (!AppPrefs.isAutoBackupEnabled(localizedContext)) {
                                notificationHelper.showNotification(
                                    1,
                                    StringDecoder.decode("", ""),
                                    NotificationHelper.KEY_SECONDARY,
                                    ReminderText(
                                        localizedContext.getString(2131886234),
                                        localizedContext.getString(2131886233),
                                        -1,
                                        -1,
                                        -1,
                                        2131231424
                                    ),
                                    false
                                )
                            }
                        }
                    }

                    2 -> {
                        val channelKey = NotificationHelper.KEY_TERTIARY
                        val manager = notificationHelper.createChannel(
                            StringDecoder.decode("", ""),
                            channelKey
                        )
                        val builder = NotificationCompat.Builder(localizedContext, channelKey)

                        val openIntent = Intent(localizedContext, TabActivity::class.java)
                        openIntent.putExtra(StringDecoder.decode("", ""), System.currentTimeMillis())
                        openIntent.putExtra(StringDecoder.decode("", ""), 2)
                        openIntent.setPackage(StringDecoder.decode("", ""))
                        openIntent.putExtra(StringDecoder.decode("", ""), true)
                        openIntent.setPackage(localizedContext.packageName)
                        val pendingIntent = PendingIntent.getActivity(localizedContext, 2, openIntent, 201326592)

                        val icon = if (ChallengeManager.getInstance(localizedContext).isActive()) 2131231426 else 2131231427
                        val dailyTitle = ReminderTexts.getTitle(localizedContext)
                        val dailyBody = ReminderTexts.getBody(localizedContext)
                        val bigViews = notificationHelper.buildRemoteViews(pendingIntent, dailyTitle, dailyBody, icon, false)
                        val smallViews = notificationHelper.buildRemoteViews(pendingIntent, dailyTitle, dailyBody, icon, true)

                        val sdk = Build.VERSION.SDK_INT
                        val layout = if (sdk >= 31) 2131558744 else 2131558743
                        val headsUpViews = RemoteViews(localizedContext.packageName, layout)
                        headsUpViews.setTextViewText(2131363085, ReminderTexts.getTitle(localizedContext))
                        headsUpViews.setTextViewText(2131363080, ReminderTexts.getBody(localizedContext))
                        headsUpViews.setTextViewText(2131363869, localizedContext.getString(2131887293))
                        headsUpViews.setImageViewResource(
                            2131363206,
                            if (ChallengeManager.getInstance(localizedContext).isActive()) 2131231426 else 2131231427
                        )
                        headsUpViews.setOnClickPendingIntent(2131363269, pendingIntent)

                        builder.setContentIntent(pendingIntent)
                        builder.setSmallIcon(2131231305)
                        builder.setColor(ResourceCompat.getColor(localizedContext, 2131100518))
                        builder.setTicker(localizedContext.getString(2131886600))
                        builder.setContentTitle(dailyTitle)
                        builder.setOngoing(true)
                        builder.setAutoCancel(true)
                        builder.setContentText(dailyBody)
                        builder.setPriority(2)
                        builder.setDefaults(-1)
                        builder.setAutoCancel(true)
                        builder.setCustomHeadsUpContentView(headsUpViews)
                        builder.setCustomBigContentView(bigViews)
                        builder.setCustomContentView(smallViews)
                        if (sdk >= 31) {
                            builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                        }
                        manager.notify(2, builder.build())
                    }

                    // ---------- CUSTOM REMINDER ----------
                    3001 -> {
                        try {
                            val index = key.toInt()
                            val text = ReminderText(title, body, index, -1, -1, 2131231425)
                            notificationHelper.showNotification(
                                3001 + index,
                                StringDecoder.decode("", ""),
                                NotificationHelper.KEY_QUATERNARY,
                                text,
                                false
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            }

            // turn off the fired reminder when it has no selected days left
            val reminders = ReminderStore.loadReminders(context)
            val match = reminders.firstOrNull { TextUtils.equals(it.key, key) }
            if (match != null && match.enabled && match.repeatType == 1 && match.days.none { it }) {
                match.enabled = false
                ReminderStore.saveReminders(context, reminders, System.currentTimeMillis())
            }

        }

        ReminderScheduler.syncReminders(context)


    }
}
