package diary.journal.lock.mood.daily.activity.diary

import app.frame.JsonState
import click.ClickListener
import app.cloud.DiaryState
import app.util5.PrefsHelper
import concurrent.CoroutineContexts
import app.analytics.AppUtils
import app.dialog.ListDialog
import app.dialog.MoodDialog
import app.dialog.PromptDialog
import app.editor.AudioEntry
import app.editor.TextEditDialog
import gallery.MediaItem
import gallery.MediaLibrary
import indicator.IndicatorPageCallback
import app.reminder.MediaFileInfo
import app.diary.listeners.ColorListBuilderCallable
import app.diary.listeners.DismissMessageListener
import app.diary.listeners.IapEntryClickListener
import locale.LocaleHelper
import app.diary.media.MediaFrameView
import app.reminder.DiaryEntry
import model.PickedMedia
import navigator.TabNavigator
import overlay.GuideManager
import overlay.OverlayManager
import overlay.PopupManager
import settings.AppSettings
import app.sticker.StickerData
import tasks.SaveRunnable
import text.StringDecoder
import app.tracking.EventLogger
import app.util5.BackgroundTask
import app.util5.MoodIcons
import app.util5.ToastHelper
import app.diary.timeline.StickerView
import diary.journal.lock.mood.daily.R
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray

class DiaryActivity : JsonState() {

    class AddEntryClickListener(val activity: DiaryActivity) : ClickListener() {
        override fun onClick(view: View) {
            activity.dismissPopups()

            EventLogger.log(
                activity,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            activity.setPanelType(8)
            activity.updatePanel(true)
            activity.refreshToolbar(false)
            activity.resetSelection()

            activity.handler.postDelayed({ activity.updateEntry() }, 100L)
        }
    }

    class ModePickListener(private val activity: DiaryActivity) : MoodDialog.MoodSelectionListener {
        override fun onMoodPicked(entry: DiaryEntry) {
            if (activity.diaryEntry.mood != entry.mood) {
                activity.saveUndoState()

                activity.diaryEntry.mood = entry.mood
                MoodIcons.setMoodIcon(entry.mood, activity, activity.binding.moodImage)
                activity.updateEntry()
            }
        }

        override fun onAnimatedToggle(animated: Boolean) {
            activity.finishMoodPick()
            activity.isPanelShowing = false
            activity.restoreFocus(8, !animated)
        }
    }

    class EntryPickListener(private val activity: DiaryActivity) : MoodDialog.MoodSelectionListener {
        override fun onMoodPicked(entry: DiaryEntry) {
            if (activity.diaryEntry.mood != entry.mood) {
                activity.saveUndoState()

                activity.diaryEntry.mood = entry.mood
                MoodIcons.setMoodIcon(entry.mood, activity, activity.binding.moodImage)
                if (!AppSettings.isEnabled()) {
                    activity.showMoodTip()
                }
                activity.updateEntry()
            }
        }

        override fun onAnimatedToggle(animated: Boolean) {
            activity.finishMoodPick()
            activity.isPanelShowing = false

            val childAt = activity.binding.contentContainer.getChildAt(0)
            activity.editText = childAt.findViewById<EditText>(2131362140)
            activity.restoreFocus(5, !animated)
            activity.editText!!.setSelection(activity.editText!!.text.length)
        }
    }

    class MoodPickListener(private val owner: AddEntryClickListener) : MoodDialog.MoodSelectionListener {
        override fun onMoodPicked(entry: DiaryEntry) {
            if (owner.activity.diaryEntry.mood != entry.mood) {
                owner.activity.saveUndoState()

                owner.activity.diaryEntry.mood = entry.mood
                MoodIcons.setMoodIcon(owner.activity.diaryEntry.mood, owner.activity, owner.activity.binding.moodImage)
                owner.activity.updateEntry()
            }
        }

        override fun onAnimatedToggle(animated: Boolean) {
            owner.activity.finishMoodPick()
            owner.activity.isPanelShowing = false
            owner.activity.restoreFocus(4, !animated)
        }
    }

    class AudioClickListener(val activity: DiaryActivity) : ClickListener() {
        override fun onClick(view: View) {
            if (activity.showAudioRedPoint) {
                activity.showAudioRedPoint = false
                activity.binding.audioRedPoint.visibility = 8
                PrefsHelper.getPrefs(activity).edit().putBoolean("show_audio_red_point", false).apply()
            }

            if (activity.getAudioCount() >= 3) {
                val locale = LocaleHelper.getInstance(activity).locale
                val decimalFormat = DecimalFormat(StringDecoder.decode("", ""), DecimalFormatSymbols(locale))
                ToastHelper().show(
                    activity,
                    0,
                    activity.getString(R.string.audio_limit, decimalFormat.format(3L))
                )
                return
            }

            activity.setAudioMode(true)
            activity.setPanelType(18)
            activity.updatePanel(true)
            activity.pauseAudio()
            activity.dismissPopups()
            DiaryActivity.prepareRecording(activity)
            activity.handler.postDelayed({
                activity.handler.removeMessages(5)
            }, 100L)
        }

        class DismissListener(private val owner: AudioClickListener) : DialogInterface.OnDismissListener {
            override fun onDismiss(di: DialogInterface?) {
                owner.activity.audioDialog = null
                owner.activity.isPanelShowing = false
            }
        }

        class RecordedFileCallback(private val owner: AudioClickListener) {
            fun handleRecordedFile(file: File?, durationMs: Long) {
                val activity = owner.activity
                if (file != null) {
                    TextEditDialog.show(
                        activity,
                        "",
                        SaveRunnable(this, durationMs, file)
                    )
                } else {
                    activity.isRecording = false
                    activity.requestKeyboard(0, 5)
                }
            }
        }
    }

    class LocaleContextWrapper(context: Context?, private val locale: Locale) : ContextWrapper(context) {
        override fun getResources(): Resources {
            val layoutLocale = locale
            Locale.setDefault(layoutLocale)
            val resources = super.getResources()
            val configuration = Configuration(resources.configuration)
            configuration.locale = layoutLocale
            resources.updateConfiguration(configuration, resources.displayMetrics)
            return resources
        }
    }

    class MessageHandler(private val activity: DiaryActivity, looper: Looper) : Handler(looper) {
        override fun handleMessage(message: Message) {
            when (message.what) {
                1 -> {
                    removeMessages(5)
                    activity.updateLayout(message.arg1)
                    var mediaView: MediaFrameView? = null

                    val view = activity.viewMap[(message.arg1.toString() + if (message.arg2 >= 0) "_" + message.arg2 else "")] as View?

                    if (view is MediaFrameView) {
                        mediaView = view
                    }

                    if (mediaView != null) {
                        DiaryActivity.playMedia(activity, mediaView, !mediaView.getDiaryMediaFile().muted)
                    }

                    activity.dismissLoading()

                    val list = message.obj as ArrayList<PickedMedia>
                    val empty = list.none { !it.isVideo }

                    if (!empty && PrefsHelper.getPrefs(activity).getBoolean("show_photo_frame_dialog", true)) {
                        ListDialog(activity).show()
                        PrefsHelper.getPrefs(activity).edit().putBoolean("show_photo_frame_dialog", false).apply()
                        sendEmptyMessageDelayed(9, 200L)
                        return
                    }

                    if (activity.isDestroyed) return

                    val message2 = Message()
                    message2.what = 10
                    message2.arg1 = message.arg1
                    message2.arg2 = message.arg2

                    if (list.isEmpty()) {
                        activity.handler.sendMessageDelayed(message2, 200L)
                        return
                    }

                    val first = list[0]
                    val simpleDateFormat = SimpleDateFormat(StringDecoder.decode("", ""))
                    val date = first.resolveDate()
                    var dateText = ""
                    if (date != null) {
                        val formattedDate = simpleDateFormat.format(date)
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        val monthStr = activity.resources.getStringArray(R.array.years)[calendar.get(Calendar.MONTH)]
                        dateText = "$monthStr $formattedDate"
                    }

                    if (TextUtils.isEmpty(dateText)) {
                        activity.handler.sendMessageDelayed(message2, 200L)
                        return
                    } else {
                        val time = list[0].resolveDate()?.time ?: 0L
                        if (AppUtils.isSameMonth(activity.diaryEntry.date, time) || time == 0L) {
                            activity.handler.sendMessageDelayed(message2, 200L)
                            return
                        } else {
                            EventLogger.log(
                                activity,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            val string = activity.getString(R.string.last_month_reminder)
                            val listener = IapEntryClickListener(activity, time)
                            val dialog = PromptDialog(activity)
                            dialog.activity = activity
                            dialog.title = string
                            dialog.message = dateText
                            dialog.negativeTextRes = R.string.later
                            dialog.positiveTextRes = R.string.upgrade_now
                            dialog.listener = listener
                            dialog.show()
                            dialog.setOnDismissListener(DismissMessageListener(activity, message2))
                        }
                    }
                }
                2 -> {
                    val bool = message.obj as Boolean
                    if (!bool) activity.dismissLoading()
                    activity.updateLayout(0)
                    val moodImage = activity.binding.moodImage
                    MoodIcons.setMoodIcon(activity.diaryEntry.mood, activity, moodImage)
                    activity.refreshViews()

                    val obj = DiaryState.pendingMediaKey
                    if (TextUtils.isEmpty(obj)) {
                        if (activity.selectedIndex != -1 || activity.openMode == 4) {
                            if (activity.openMode == 4) sendEmptyMessage(15)
                            if (activity.selectedIndex != -1) sendEmptyMessage(16)
                        } else if (!bool && (activity.entryMode == 2 || activity.entryMode == 3)) {
                            activity.focusItem(activity.contentViews.size - 2, true)
                            if (activity.entryMode == 3) {
                                activity.editText?.let {
                                    val text = it.text.toString()
                                    it.setSelection(text.indexOf("\n") + 1)
                                }
                            }
                            activity.requestKeyboard(0, 1)
                        }
                    } else {
                        try {
                            StringDecoder.decode("", "")
                            if (activity.viewMap.isNotEmpty()) {
                                val viewById = activity.viewMap[obj] as View?
                                if (viewById is MediaFrameView) {
                                    DiaryActivity.playMedia(activity, viewById, !viewById.getDiaryMediaFile().muted)
                                    if (DiaryState.pendingMediaMode == 5) {
                                        DiaryActivity.openPendingMedia(activity)
                                    }
                                    sendEmptyMessageDelayed(9, 200L)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    activity.isLoading = false
                }
                3 -> {
                    val data = message.obj as Intent
                    if (activity.isLoading) {
                        val msg = Message.obtain()
                        msg.what = 3
                        msg.obj = data
                        sendMessageDelayed(msg, 200L)
                        return
                    }

                    val position = data.getIntExtra(StringDecoder.decode("", ""), -1)
                    val newText = data.getStringExtra(StringDecoder.decode("", ""))
                    val resId = data.getStringExtra(StringDecoder.decode("", ""))
                    val prefix = data.getBooleanExtra(StringDecoder.decode("", ""), false)

                    if (TextUtils.isEmpty(newText)) {
                        activity.applyResult(resId, position, prefix)
                        return
                    } else {
                        val replaceType = data.getIntExtra(StringDecoder.decode("", ""), -1)
                        try {
                            activity.applyJsonResult(position, JSONArray(newText!!), replaceType, resId, prefix)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                4 -> {
                    if (activity.isLoading) {
                        sendEmptyMessageDelayed(4, 200L)
                    } else {
                        activity.restoreContent(null)
                    }
                }
                5 -> {
                    val hasHardKeyboard = message.arg1 == 0
                    if (activity.keyboardBlocked) {
                        Log.e(activity.logTag, StringDecoder.decode("", ""))
                        return
                    }
                    if (activity.dialog?.isShowing == true) {
                        Log.e(activity.logTag, StringDecoder.decode("", ""))
                        return
                    }
                    if (activity.isRecording) {
                        Log.e(activity.logTag, StringDecoder.decode("", ""))
                        return
                    }
                    val animationBinding = activity.animationBinding
                    if (animationBinding != null && (animationBinding.root as LinearLayout).visibility == View.VISIBLE) {
                        Log.e(activity.logTag, StringDecoder.decode("", ""))
                        return
                    }
                    val stickerPanel = activity.stickerPanel
                    if (stickerPanel != null && stickerPanel.root.visibility == View.VISIBLE) {
                        Log.e(activity.logTag, StringDecoder.decode("", ""))
                        return
                    }
                    if (activity.isPanelShowing) {
                        Log.e(activity.logTag, StringDecoder.decode("", ""))
                        return
                    }
                    if (activity.getOpenPanelIndex() != -1) {
                        Log.e(activity.logTag, StringDecoder.decode("", ""))
                        return
                    }
                    if (activity.focusedView != null) {
                        Log.e(activity.logTag, StringDecoder.decode("", ""))
                        return
                    }

                    val item = OverlayManager.getInstance().isShowing
                    if (item) return

                    if (PopupManager.getInstance().isShowing) {
                        return
                    }

                    if (GuideManager.instance.isShowing) {
                        return
                    }

                    try {
                        val inputServiceRef = activity.getSystemService(StringDecoder.decode("", ""))
                        val imm = inputServiceRef as InputMethodManager?
                        if (imm != null) {
                            val text = activity.editText
                            if (text != null) {
                                val showImeResult = imm.showSoftInput(text, 0)
                                Log.e(
                                    activity.logTag,
                                    StringDecoder.decode("", "") + showImeResult +
                                        StringDecoder.decode("", "") + hasHardKeyboard
                                )
                                if (showImeResult) {
                                    activity.handler.removeMessages(5)
                                } else if (hasHardKeyboard) {
                                    activity.requestKeyboard(-1, 8)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                6 -> {
                    activity.refreshToolbar(true)
                }
                9 -> {
                    val itemView = activity.focusedView
                    val diaryEntriesListView = activity.binding.scrollView
                    if (itemView != null) {
                        val itemPos = IntArray(2)
                        itemView.getLocationOnScreen(itemPos)
                        val listPos = IntArray(2)
                        diaryEntriesListView.getLocationOnScreen(listPos)
                        val dy = itemPos[1] - listPos[1]
                        if (dy > 0) {
                            diaryEntriesListView.scrollBy(0, dy)
                        }
                    }
                }
                10 -> {
                    activity.updateEntry()
                    sendEmptyMessageDelayed(9, 200L)
                }
                11 -> {
                    val info = message.obj as MediaFileInfo
                    val task = ColorListBuilderCallable(this, info)
                    StringDecoder.launch(
                        StringDecoder.lifecycleScope(activity),
                        CoroutineContexts.background,
                        BackgroundTask(task, null),
                        2
                    )
                }
                12 -> {
                    val entry = activity.diaryEntry
                    if (entry != null && entry.mediaInfo != null) {
                        entry.mediaInfo = message.obj as MediaFileInfo
                        activity.applyMediaInfo()
                    }
                }
                13 -> {
                    val lottieBinding = activity.animationBinding
                    if (lottieBinding != null) {
                        (lottieBinding.animationView as LottieAnimationView).setMaxFrame(42)
                    }
                    val labelBinding = activity.animationBinding
                    if (labelBinding != null) {
                        (labelBinding.labelLayout as LinearLayout).visibility = View.INVISIBLE
                    }
                    activity.animationFinished = true
                }
                14 -> {
                    val data = message.obj as StickerData
                    if (activity.isUpdatingStickers) {
                        sendEmptyMessageDelayed(14, 200L)
                    } else {
                        activity.isUpdatingStickers = true
                        activity.stickerManager.add(data)
                        activity.isUpdatingStickers = false

                        val tabAdapter = (activity.stickerPanel.indicator.navigator as TabNavigator).adapter
                        if (tabAdapter != null) {
                            tabAdapter.observable.notifyChanged()
                        }
                        val panel = activity.stickerPanel
                        panel.pager.registerCallback(IndicatorPageCallback(panel.indicator))
                    }
                }
                15 -> {
                    activity.handler.removeMessages(5)
                    activity.handler.removeMessages(6)
                    activity.hidePanels()
                    activity.closeEditor()
                    if (activity.isPlaying) {
                        activity.stopPlaying()
                    }
                    activity.setPanelType(1)
                    activity.updatePanel(true)
                    activity.editText?.clearFocus()
                }
                16 -> {
                    activity.handler.removeMessages(5)
                    activity.handler.removeMessages(6)
                    activity.setPanelType(2)
                    activity.updatePanel(true)
                    activity.editText?.clearFocus()
                    activity.hidePanels()

                    var index = -1
                    val count = activity.binding.tabContainer.childCount
                    var i = 0
                    while (i < count) {
                        val childAt = activity.binding.tabContainer.getChildAt(i)
                        if (childAt is StickerView) {
                            index++
                            if (index == activity.selectedIndex) {
                                activity.selectedStickerView = activity.binding.tabContainer.getChildAt(i) as StickerView
                                activity.selectedStickerView!!.setSelect(true)
                                if (count > 3) {
                                    activity.binding.arrowContainer.visibility = View.VISIBLE
                                    if (activity.selectedIndex == 0) {
                                        activity.binding.leftArrow.alpha = 1.0f
                                        activity.binding.rightArrow.alpha = 0.5f
                                    } else {
                                        activity.binding.leftArrow.alpha = 0.5f
                                        activity.binding.rightArrow.alpha = 1.0f
                                    }
                                } else {
                                    activity.binding.arrowContainer.visibility = View.GONE
                                }
                            }
                        }
                        i++
                    }
                }
                17 -> {
                    val info = message.obj as MediaItem
                    val adapter = activity.mediaAdapter
                    adapter.items.clear()
                    adapter.items.addAll(MediaLibrary.buildItems(adapter.source))
                    adapter.notifyDataSetChanged()
                }
                18 -> {
                    val player = activity.mediaPlayer
                    if (player != null && player.isPlaying) {
                        val pos = Math.min(activity.mediaPlayer!!.currentPosition.toLong(), activity.audioDuration)
                        val infoView = activity.audioInfoView
                        if (infoView != null) {
                            val duration = activity.audioDuration
                            val busy = if (duration != 0L) {
                                infoView.waveformView.updateProgress((pos * 100L / duration).toFloat())
                            } else {
                                infoView.waveformView.updateProgress(100.0f)
                            }
                            if (!busy) {
                                activity.audioInfoView!!.remainingTimeText.text = AudioEntry.formatDuration(activity, activity.audioDuration - pos)
                                activity.audioInfoView!!.currentTimeText.text = AudioEntry.formatDuration(activity, pos)
                                val total = activity.audioDuration
                                if (total > 500L) {
                                    activity.audioInfoView!!.progressView.update((pos * 100L / total).toInt(), false)
                                }
                            }
                        }
                        sendEmptyMessageDelayed(18, 50L)
                    }
                }
                19 -> {
                    activity.updateEntry()
                }
            }
        }
    }

}
