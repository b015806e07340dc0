package app.runner

import android.app.Activity
import android.os.Trace
import android.print.pdf.PrintedPdfDocument
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.activity.ReportFullyDrawnExecutorImpl
import androidx.emoji2.text.FontRequestMetadataLoader
import androidx.emoji2.text.MetadataRepo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleState

import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import diary.journal.lock.mood.daily.activity.diary.export.ExportActivity
import diary.journal.lock.mood.daily.activity.diary.inspiration.InspirationContentActivity
import diary.journal.lock.mood.daily.activity.diary.paint.PaintActivity
import diary.journal.lock.mood.daily.activity.diary.video.ViewVideoActivity
import diary.journal.lock.mood.daily.activity.guide.GuidePickThemeActivity
import diary.journal.lock.mood.daily.activity.setting.ChangeLogoActivity
import diary.journal.lock.mood.daily.activity.setting.SettingActivity
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementShareActivity

import drawable.AchievementProgressDrawable
import app.analytics.AppUtils
import androidx.core.content.ContextCompat
import app.data.DiaryLoader
import app.diary.listeners.DiaryTaskRunnable
import app.diary.listeners.FileUtils
import app.util3.AnalyticsLogger
import app.tracking.EventLogger
import app.cloud.AppPrefs
import app.cloud.DiaryRepository
import app.util5.PrefsHelper
import app.editor.RecordingDialog
import app.editor.UiTask
import app.diary.timeline.StickerUtils
import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import app.io.IoUtils
import app.media.AnalyticsCollector
import app.net.PooledConnection
import app.net.SocketPool
import app.callback3.ActivityActionInvoker as PaintTask
import app.playback.ListenerTask
import app.util5.BackdropLoader
import app.reminder2.ReminderScheduler
import app.drive.DriveHelper
import app.drive.GoogleSignInHelper
import app.export.ui.DiaryPdfPrinter
import app.dispatch2.TaskRunnable
import app.dispatch3.DispatchTask
import text.StringDecoder
import app.tracing.TraceState

import java.io.File

class TaskRunner(@JvmField val target: Any, @JvmField val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> showInputMethod()
            1 -> saveDiaryEntry()
            2 -> Button2()
            3 -> refreshDiaryList()
            4 -> processContentDialogPendingAction()
            5 -> onEmojiLoaderReady()
            6 -> notifyUserActivity()
            7 -> handleResumeRecording()
            8 -> notifyPickerConfirmed()
            9 -> exportWithProgress()
            10 -> focusAndShowKeyboard()
            11 -> showPaintPanel()
            12 -> limitStartIterate()
            13 -> startVideo()
            14 -> applyNewThemeIfChanged()
            15 -> alignsWeatherView()
            16 -> deleteAllCurrentDiaryData()
            17 -> resetBigDate()
            else -> releaseAnalytics()
        }
    }

    private fun showInputMethod() {
        val view = target as View
        val imm =
            ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
        imm!!.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun saveDiaryEntry() {
        val activity = target as DiaryActivity
        if (!AppUtils.isSameDay(
                activity.diary!!.date,
                System.currentTimeMillis()
            )
        ) {
            PrefsHelper.getPrefs(activity)
                .edit().putBoolean("have_add_other_date_diary", true).commit()
        }
        val preContinuityDay = PrefsHelper.getContinuityDay(activity)
        val curContinuityDay =
            if (preContinuityDay == 0) {
                DiaryRepository.getInstance().getDiaries(activity)
                    .size
            } else {
                preContinuityDay
            }
        val nextContinuityDay = curContinuityDay + 1
        PrefsHelper.setContinuityDay(
            if (nextContinuityDay > 4) nextContinuityDay % 3 + 3 else nextContinuityDay,
            activity
        )
        activity.refreshViews(false)
        activity.saved = true
        activity.editMode = DiaryActivity.EditMode.SAVED
        if (activity.trackSave && StringDecoder.decode(
                "",
                ""
            ) == activity.diary!!.status
        ) {
            val eventId = StringDecoder.decode(
                "",
                ""
            )
            val value = StringDecoder.decode(
                "",
                ""
            )
            EventLogger.log(activity, eventId, value)
        }
        if (activity.launchSource == 4 && StringDecoder.decode(
                "",
                ""
            ) == activity.diary!!.status
        ) {
            val retentionKey =
                StringDecoder.decode("", "")
            val retentionStatsValue = StringDecoder.decode(
                "",
                ""
            )
            AnalyticsLogger.logEvent(activity, retentionKey)
        }
        if (StringDecoder.decode("", "") == activity.diary!!.status) {
            val continuousDay = PrefsHelper.getPrefs(activity)
                .getInt("new_user_continuously_save_days", 0)
            val firstOpenDay =
                PrefsHelper.getPrefs(activity)
                    .getLong("new_user_first_day_open_app", 0L)
            val sameDay = AppUtils.isSameDay(
                firstOpenDay + 86400000L * continuousDay,
                System.currentTimeMillis()
            )
            if (sameDay) {
                val curContinuousDay = continuousDay + 1
                val retentionKey = "retention_$curContinuousDay"
                val retentionStatsValue = StringDecoder.decode(
                    "",
                    ""
                )
                AnalyticsLogger.logEvent(activity, retentionKey)
                PrefsHelper.getPrefs(activity)
                    .edit()
                    .putInt("new_user_continuously_save_days", curContinuousDay)
                    .apply()
            }
        }
        activity.runOnUiThread(
            DiaryTaskRunnable(
                activity, 3
            )
        )
    }

    private fun Button2() {
        val button2Listener = target as DiaryActivity.EditorCallback
        val outer = button2Listener.outer
        val TAG = DiaryActivity.TAG

        val activity = outer
        activity.hideAllPanels()
        activity.binding.bottomBar.setVisibility(0)
        activity.binding.modeTitle.setText(activity.getString(R.string.label_bottom_editor_mode_restore))
        activity.binding.editButtons.setVisibility(8)
        activity.binding.styleButtons.setVisibility(8)
        activity.binding.restoreButtons.setVisibility(0)
        activity.binding.undoButton.setVisibility(8)
        activity.binding.restoreButton.setVisibility(0)
        activity.binding.shareButton.setVisibility(8)
        activity.binding.moreButton.setVisibility(8)
        activity.toolbar.saveButton.setVisibility(8)
        activity.toolbar.menuButton.setVisibility(8)
        activity.bottomMode = 2
        val eventId = StringDecoder.decode(
            "",
            ""
        )
        val eventValue = StringDecoder.decode(
            "",
            ""
        )
        EventLogger.log(
            activity, eventId, eventValue
        )
    }

    private fun refreshDiaryList() {
        val callback = target as DiaryActivity.SaveCallback
        val activity = callback.outer
        if (activity.diary != null) {
            DiaryLoader.updateDiary(
                activity, activity.diaryEntries, false, activity.saveOptions
            )
            FileUtils.deleteUnusedFiles(activity, activity.diaryEntries)
        }
    }

    private fun processContentDialogPendingAction() {
        val executor = target as ReportFullyDrawnExecutorImpl
        val pendingAction = executor.currentRunnable
        if (pendingAction != null) {
            pendingAction.run()
            executor.currentRunnable = null
        }
    }

    private fun onEmojiLoaderReady() {
        val emojiLoader = target as FontRequestMetadataLoader
        val LOCK = emojiLoader.mLock
        synchronized(LOCK) {
            if (emojiLoader.mCallback == null) {
                return
            }
        }
        try {
            val fontResult = emojiLoader.retrieveFontInfo()
            val resultCode = fontResult.resultCode
            if (resultCode == 2) {
                val LOCK = emojiLoader.mLock
                synchronized(LOCK) {
                }
            }
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            val metadataRepo: MetadataRepo = try {
                val TAG = TraceState.version
                val TAG_TRACE = "EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface"
                Trace.beginSection(TAG_TRACE)
                val typefaceCompat =
                    TypefaceCompat.createFromFontInfo(emojiLoader.mContext, null, arrayOf(fontResult), 0)
                val fontFileBuffer = TypefaceCompatUtil.mmap(emojiLoader.mContext, null, fontResult.uri)
                if (fontFileBuffer == null || typefaceCompat == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    val TRACE = "EmojiCompat.MetadataRepo.create"
                    Trace.beginSection(TRACE)
                    MetadataRepo.create(typefaceCompat, fontFileBuffer)
                } finally {
                    val TAG = TraceState.version
                    Trace.endSection()
                }
            } finally {
                val TAG = TraceState.version
                Trace.endSection()
            }
            synchronized(emojiLoader.mLock) {
                if (emojiLoader.mCallback != null) {
                    emojiLoader.mCallback!!.onLoaded(metadataRepo)
                }
            }
            emojiLoader.cleanUp()
        } catch (throwable: Throwable) {
            synchronized(emojiLoader.mLock) {
                if (emojiLoader.mCallback != null) {
                    emojiLoader.mCallback!!.onFailed(throwable)
                }
            }
            emojiLoader.cleanUp()
        }
    }

    private fun notifyUserActivity() {
        val runnable = target as ProcessLifecycleState
        val startedCount = runnable.resumedCounter
        val lifecycle = runnable.registry
        if (startedCount == 0) {
            runnable.pauseSent = true
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        if (runnable.startedCounter == 0 && runnable.pauseSent) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            runnable.stopSent = true
        }
    }

    private fun handleResumeRecording() {
        val recordingDialog = target as RecordingDialog
        try {
            recordingDialog.recorder!!.resume()
            recordingDialog.activity.runOnUiThread(UiTask(recordingDialog, 0))
        } catch (e: Exception) {
            e.printStackTrace()
            recordingDialog.recorder = null
        } catch (e: Error) {
            e.printStackTrace()
            recordingDialog.recorder = null
        }
    }

    private fun notifyPickerConfirmed() {
        val picker = target as com.google.android.material.timepicker.c_2
        picker.h()
    }

    private fun exportWithProgress() {
        val op = target as ExportActivity.ExportHandler
        val activity = op.outer
        val unlockDiaries = activity.exportDiaries
        val curThemeStyle = activity.appTheme
        val handler = activity.handler as ExportActivity.ProgressListener
        var t: ArrayList<*>? = null
        try {
            DiaryPdfPrinter.theme = curThemeStyle
            DiaryPdfPrinter.printAttributes = DiaryPdfPrinter.defaultAttributes
            val builder = PrintedPdfDocument(activity, DiaryPdfPrinter.printAttributes)
            t = DiaryPdfPrinter.renderEntries(
                activity,
                DiaryPdfPrinter.PageWriter(activity, builder),
                unlockDiaries,
                builder,
                null,
                handler
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val dispatchTask: DispatchTask =
            DispatchTask(20, op, t)
        activity.runOnUiThread(dispatchTask)
    }

    private fun focusAndShowKeyboard() {
        val inspirationContentActivity = target as InspirationContentActivity
        val adapter = inspirationContentActivity.adapter
        adapter.editingView?.let { editText ->
            editText.requestFocus()
            val imm: InputMethodManager =
                inspirationContentActivity.getSystemService(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                ) as InputMethodManager
            imm.showSoftInput(editText, 0)
        }
    }

    private fun showPaintPanel() {
        val activity = target as PaintActivity
        PaintTask(activity, 2).invoke()
        activity.binding.panelContainer.setVisibility(0)
    }

    private fun limitStartIterate() {
        val pool: SocketPool = target as SocketPool
        while (true) {
            val nanos = System.nanoTime()
            var keepalive: PooledConnection? = null
            var evicted = false
            // Either evicts the longest idle entry (0), or returns how long to wait (-1 stops the loop)
            val duration: Long = synchronized(pool) {
                val iterator: Iterator<PooledConnection> =
                    pool.connections.iterator()
                var latestTime: Long = Long.MIN_VALUE
                var activeCount = 0
                var idleCount = 0
                while (iterator.hasNext()) {
                    val runnable: PooledConnection =
                        iterator.next()
                    if (pool.pruneFinishedTasks(
                            runnable,
                            nanos
                        ) > 0
                    ) {
                        idleCount++
                    } else {
                        activeCount++
                        val idleDuration: Long =
                            nanos - runnable.idleAtNanos
                        if (idleDuration > latestTime) {
                            latestTime = idleDuration
                            keepalive = runnable
                        }
                    }
                }
                val keepAliveDuration: Long = pool.keepAliveNanos
                if (latestTime < keepAliveDuration && activeCount <= pool.maxIdle) {
                    if (activeCount > 0) {
                        keepAliveDuration - latestTime
                    } else if (idleCount > 0) {
                        keepAliveDuration
                    } else {
                        pool.cleanupRunning = false
                        -1L
                    }
                } else {
                    pool.connections.remove(keepalive)
                    evicted = true
                    0L
                }
            }
            if (evicted) {
                IoUtils.closeQuietly(keepalive!!.socket)
            }
            if (duration == -1L) {
                return
            }
            if (duration > 0L) {
                val waitMillis =
                    duration / 1000000L
                val waitNanos: Int =
                    (duration - 1000000L * waitMillis).toInt()
                synchronized(pool) {
                    try {
                        (pool as java.lang.Object).wait(waitMillis, waitNanos)
                    } catch (e: InterruptedException) {
                    }
                }
            }
        }
    }

    private fun startVideo() {
        val TAG = ViewVideoActivity.TAG
        (target as ViewVideoActivity).play()
    }

    private fun resetBigDate() {
        val TAG = AchievementShareActivity.TAG
        val tempActivity = target as AchievementShareActivity
        val today = tempActivity.achievement.getBadgeRes(
            tempActivity.mPosition
        )
        val progress = tempActivity.achievement.getProgress(
            tempActivity.mPosition
        ) / 100f
        val progressTask = AchievementProgressDrawable(
            tempActivity, today,
            progress,
            tempActivity.resources.getDimensionPixelSize(R.dimen.main_calendar_width)
        )
        tempActivity.runOnUiThread(TaskRunnable(21, tempActivity, progressTask))
    }

    private fun applyNewThemeIfChanged() {
        val activity = target as GuidePickThemeActivity
        if (activity.appliedTheme == activity.selectedTheme) {
            return
        }
        activity.appliedTheme = activity.selectedTheme
        val themeStyle = DiaryRepository.getInstance().getThemeStyle(activity)
        activity.appTheme = themeStyle
        activity.applyTheme(themeStyle)
    }

    private fun alignsWeatherView() {
        val tempActivity = target as ChangeLogoActivity
        val title = tempActivity.getString(R.string.label_err_change_logo)
        if (tempActivity.titleView.paint.measureText(title) > tempActivity.titleView.width - tempActivity.resources.getDimensionPixelOffset(R.dimen.permission_name_image_width)
        ) {
            tempActivity.titleView.setPadding(0, 0, 0, 0)
        } else {
            tempActivity.titleView.setPadding(
                0,
                0,
                tempActivity.resources.getDimensionPixelOffset(R.dimen.permission_name_image_width),
                0
            )
        }
    }

    private fun deleteAllCurrentDiaryData() {
        val settingInstance = SettingActivity.instance
        val tempActivity: Activity = target as SettingActivity
        DiaryLoader.deleteAll(tempActivity)
        DriveHelper.saveIdList(
            tempActivity,
            StringDecoder.decode("", "")
        )
        if (!GoogleSignInHelper.hasRequiredScopes(tempActivity)) {
            DriveHelper.saveTimestamp(tempActivity, 0L)
        }

        PrefsHelper.saveCustomStickers(tempActivity, "[]")
        // 清理自定义贴纸资源和索引
        var directory = File(
            StickerUtils.getCustomStickerDir(
                tempActivity
            )
        )
        if (directory.exists()) {
            val files = directory.listFiles()
            if (files != null) {
                for (file in files) {
                    file.delete()
                }
            }
        }

        PrefsHelper.saveCustomBackdrops(tempActivity, "[]")

        // 清理自定义背景资源
        directory = File(BackdropLoader.getBackdropDir(tempActivity))
        if (directory.exists()) {
            val files = directory.listFiles()
            if (files != null) {
                for (file in files) {
                    file.delete()
                }
            }
        }
        DiaryRepository.getInstance().clearAll(tempActivity)
        val dateStrBigDays: String = ""

        AppPrefs.saveStringWithTime(tempActivity, "big_days_config", dateStrBigDays, 0L)
        ReminderScheduler.syncReminders(tempActivity)

        AppPrefs.saveStringWithTime(
            tempActivity, "inspiration_config",
            StringDecoder.decode(
                "",
                ""
            ),
            0L
        )
        tempActivity.runOnUiThread(UiTask(tempActivity, 8))
    }

    private fun releaseAnalytics() {
        val collector = target as AnalyticsCollector
        val eventTime = collector.currentEventTime()
        collector.sendEvent(eventTime, 1028, ListenerTask(eventTime, 7, 0.toByte()))
        collector.listeners.release()
    }
}
