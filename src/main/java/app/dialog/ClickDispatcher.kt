package app.dialog

import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton

import androidx.appcompat.widget.alpha.activity.FeedbackActivity

import app.util3.AnalyticsLogger
import app.cloud.AppPrefs
import app.cloud.DiaryRepository
import app.cloud.DispatchRunnable
import app.util5.PrefsHelper
import app.export.ui.TwoOptionDialog
import app.paint.support.ChartHolder
import app.paint.support.PaintDialog
import app.runner.TaskRunner
import app.util5.ThemeUtils
import app.tracking.EventLogger
import app.ui.SimpleDialog
import app.analytics.AppUtils
import app.web.LinkOpener
import config.FeedbackDialog
import model.ExitTrigger
import dialogs.NoticeDialog
import privacy.PrivacyDialog
import text.StringDecoder

import com.inmobi.media.A2_2

import diary.journal.lock.mood.daily.activity.DeveloperOptionsActivity
import diary.journal.lock.mood.daily.activity.diary.inspiration.InspirationContentActivity
import diary.journal.lock.mood.daily.activity.diary.paint.PaintActivity
import diary.journal.lock.mood.daily.activity.diary.video.ViewVideoActivity
import diary.journal.lock.mood.daily.activity.guide.GuideFinishActivity
import diary.journal.lock.mood.daily.activity.guide.GuideFunctionActivity
import diary.journal.lock.mood.daily.activity.guide.GuideLoadingActivity
import diary.journal.lock.mood.daily.activity.guide.GuidePickThemeActivity
import diary.journal.lock.mood.daily.activity.guide.GuideSecurityActivity
import diary.journal.lock.mood.daily.activity.guide.PasscodeFinishActivity
import diary.journal.lock.mood.daily.activity.iap.IapActivity
import diary.journal.lock.mood.daily.activity.iap.IapSubscriberActivity

class ClickDispatcher(val target: Any, val action: Int) : View.OnClickListener {

    // Shared click listener; action selects how the click on target is handled.

    override fun onClick(view: View) {
        when (action) {
            0 -> { val t = target as BannerDialog; t.dismiss() }
            1 -> { val t = target as PromptDialog; PromptDialog.onPositiveClick(t) }
            2 -> { val t = target as BannerDialog; t.dismiss() }
            3 -> { val t = target as NoticeDialog; t.dismiss() }
            4 -> { val t = target as ChoiceDialog; t.dismiss() }
            5 -> { val t = target as TimePickerDialog2; t.dismiss() }
            6 -> { val t = target as A2_2; A2_2.a(t, view) }
            7 -> { val t = target as com.my.target.r_2
                val context = view.context
                val handler = t.b
                if (handler == null) {
                    val url = t.d
                    if (url != null) {
                        LinkOpener.open(url, null, null, null, context)
                    }
                } else if (!handler.d()) {
                    handler.b(context)
                } }
            8 -> { val t = target as com.my.target.t_2; t.e.a(2, view) }
            9 -> { val t = target as com.my.target.u_2; val s = t.s ?: return; (s as com.my.target.A_2.b_2).c() }
            10 -> { val t = target as DeveloperOptionsActivity
                AppPrefs.saveString(t, "achievement_config", StringDecoder.decode("", "")) }
            11 -> { val t = target as SimpleDialog; t.dismiss() }
            12 -> { val t = target as com.google.android.material.datepicker.MaterialDatePicker<*>
                val m = t.selection
                t.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).isEnabled = m != null
                val toggle = t.requireView().findViewById<com.google.android.material.internal.CheckableImageButton>(com.google.android.material.R.id.mtrl_picker_header_toggle)
                toggle.toggle()
                toggle.contentDescription = t.getString(if (toggle.isChecked) com.google.android.material.R.string.mtrl_picker_toggle_to_calendar_input_mode else com.google.android.material.R.string.mtrl_picker_toggle_to_text_input_mode) }
            13 -> { val t = target as TwoOptionDialog
                t.selectedIndex = 0
                (t.binding.firstOption as RadioButton).isChecked = true
                (t.binding.secondOption as RadioButton).isChecked = false }
            14 -> { val t = target as InspirationContentActivity
                t.binding.actionButton.text = t.getString(2131886364) + StringDecoder.decode("", "") + t.adapter.selectedItems.size + StringDecoder.decode("", "")
                t.binding.actionButton.alpha = if (t.adapter.selectedItems.isEmpty()) 0.5f else 1.0f }
            15 -> { val t = target as ChartHolder; t.dismiss() }
            16 -> { val t = target as PaintDialog
                val dlg = t
                val activity: PaintActivity = dlg.delegate.outer
                Thread(DispatchRunnable(activity, 29)).start()
                dlg.dismiss() }
            17 -> { val t = target as FeedbackDialog
                val fm = t.callback
                val mode = fm.action
                val activity = fm.target as FeedbackActivity
                try {
                    var pickIntent: Intent
                    val defaultUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    val testIntent = Intent(Intent.ACTION_PICK, defaultUri)
                    val resInfoList = activity.packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY)
                    if (resInfoList.isNotEmpty()) {
                        pickIntent = Intent(Intent.ACTION_PICK, defaultUri)
                    } else {
                        pickIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                        pickIntent.addCategory(Intent.CATEGORY_OPENABLE)
                    }
                    pickIntent.setType("image/* video/*")
                    val listener = FeedbackActivity.p
                    if (listener != null) {
                        listener.clearFlag()
                    }
                    val requestCode = if (activity.t(mode)) 1004 else 1002
                    activity.startActivityForResult(pickIntent, requestCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                t.dismiss() }
            18 -> { val t = target as FeedbackActivity
                t.n(false, ExitTrigger.BACK_BUTTON) }
            19 -> { val t = target as PrivacyDialog; t.dismiss() }
            20 -> { val t = target as ViewVideoActivity
                val player = t.mediaPlayer
                if (player != null) {
                    if (t.isSoundOn) {
                        val streamMaxVolume = t.audioManager.getStreamMaxVolume(3)
                        t.volume = t.audioManager.getStreamVolume(3).toFloat() / streamMaxVolume
                        player.setVolume(0.0f, 0.0f)
                        (t.binding.volumeButton as ImageView).setImageResource(2131231565)
                        t.isSoundOn = false
                    } else {
                        val volume = t.volume
                        player.setVolume(volume, volume)
                        (t.binding.volumeButton as ImageView).setImageResource(2131231568)
                        t.isSoundOn = true
                    }
                }
                t.handler.removeCallbacks(t.hideRunnable)
                t.handler.postDelayed(t.hideRunnable, 5000L) }
            21 -> { val t = target as GuideFinishActivity
                EventLogger.logEvent(t, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                GuideLoadingActivity.start(false, t)
                AppUtils.logGuideEvents(t) }
            22 -> { val t = target as GuidePickThemeActivity
                EventLogger.logEvent(t, StringDecoder.decode("", ""), "success_" + t.selectedIndex)
                AppPrefs.saveInt(t, t.selectedIndex, "theme_id")
                AppPrefs.setUnlockTempThemeId(0, t)
                DiaryRepository.getInstance().currentTheme = ThemeUtils.getThemeById(t.selectedIndex, t)
                if (t.fromGuide) {
                    EventLogger.logEvent(t, StringDecoder.decode("", ""), "choose_" + t.selectedIndex)
                    t.startActivity(Intent(t, GuideFunctionActivity::class.java))
                } else {
                    EventLogger.logEvent(t, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    val tag = StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    AnalyticsLogger.log(t, tag)
                    EventLogger.logEvent(t, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    t.startActivity(Intent(t, GuideSecurityActivity::class.java))
                }
                if (t.selectedIndex != 1) {
                    PrefsHelper.getPrefs(t).edit().putBoolean("is_guide_change_theme", true).apply()
                }
                t.actionView.postDelayed(TaskRunner(t, 14), 400L) }
            23 -> { val t = target as PasscodeFinishActivity
                EventLogger.logEvent(t, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                t.startActivity(Intent(t, GuideFinishActivity::class.java)) }
            24 -> { val t = target as IapActivity; t.finish() }
            else -> { val t = target as IapSubscriberActivity; t.finish() }
        }
    }
}
