package app.dispatch

import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.fragment.app.h_2
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.A0_2
import com.inmobi.media.B0_2
import com.inmobi.media.M1_2
import com.inmobi.media.M2_2
import com.inmobi.media.T7_2
import com.inmobi.media.V8_2
import com.inmobi.media.c1_2
import com.inmobi.media.ic
import com.inmobi.media.l9_2
import com.inmobi.media.o6_2
import com.inmobi.media.q2_2
import com.inmobi.media.t1_2
import com.inmobi.media.we
import diary.journal.lock.mood.daily.activity.SplashActivity
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import diary.journal.lock.mood.daily.activity.diary.DiaryPreviewActivity.PreviewHandler
import diary.journal.lock.mood.daily.activity.diary.inspiration.InspirationTitleActivity
import app.ads.BannerAdManager
import app.adsdk.WebViewHolder
import app.callback.SyncSettingCallback
import app.cloud.AppNavigator
import app.dialog.MoodDialog
import app.editor.RecordingDialog
import app.media.MediaWorker
import app.passcode.PasscodeEmailFragment
import app.passcode.VerifyCodeFragment
import app.source.SourceWorker
import text.StringDecoder
import app.util3.AnalyticsLogger
import app.util3.FileExporter
import java.util.ArrayList

// Runs one of several posted actions; kind selects the action and target is the object it works on.
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val obj = target
        when (kind) {
            0 -> {
                val pending = obj as SessionManager.Pending
                if (!pending.done) {
                    val listener = pending.listener
                    if (listener != null) {
                        listener.onListenerAttached(pending.value)
                    }
                    pending.owner.pending.remove(pending)
                    pending.done = true
                }
                return
            }
            1 -> {
                val syncCallback = obj as SyncSettingCallback
                AppNavigator.navigate(syncCallback.activity, AppNavigator.Page.SYNC)
                return
            }
            2 -> {
                (obj as MediaWorker).onPosted()
                return
            }
            3 -> {
                (obj as SourceWorker).onPosted()
                return
            }
            4 -> {
                val moodDialog = obj as MoodDialog
                MoodDialog.popIn(moodDialog.moodRatingIcon8)
                moodDialog.moodAnim3.playAnimation()
                moodDialog.applySelection()
                return
            }
            5 -> {
                (obj as PasscodeEmailFragment).scrollView.fullScroll(130)
                return
            }
            6 -> {
                val verifyCodeFragment = obj as VerifyCodeFragment
                if (verifyCodeFragment.isAdded) {
                    verifyCodeFragment.resendLabel.setText(2131887019)
                    verifyCodeFragment.cancelButton.visibility = View.VISIBLE
                }
                return
            }
            7 -> {
                InMobiAudio.a(obj as InMobiAudio)
                return
            }
            8 -> {
                A0_2.a(obj as B0_2)
                return
            }
            9 -> {
                M1_2.c(obj as M1_2)
                return
            }
            10 -> {
                M2_2.a(obj as ArrayList<*>)
                return
            }
            11 -> {
                T7_2.b(obj as T7_2)
                return
            }
            12 -> {
                V8_2.y(obj as V8_2)
                return
            }
            13 -> {
                c1_2.a(obj as c1_2)
                return
            }
            14 -> {
                ic.a(obj as ic)
                return
            }
            15 -> {
                l9_2.b(obj as l9_2)
                return
            }
            16 -> {
                o6_2.z(obj as o6_2)
                return
            }
            17 -> {
                q2_2.a(obj as WebView)
                return
            }
            18 -> {
                t1_2.b(obj as com.inmobi.media.k_2)
                return
            }
            19 -> {
                we.a(obj as we)
                return
            }
            20 -> {
                (obj as com.my.target.k_2).c()
                return
            }
            21 -> {
                val holder = obj as WebViewHolder
                val videoAdapter = holder.videoAdapter1
                if (videoAdapter != null) {
                    try {
                        videoAdapter.destroy()
                    } catch (th: Throwable) {
                        WebViewHolder.logError(th)
                    }
                }
                return
            }
            22 -> {
                val splash = obj as SplashActivity
                BannerAdManager.instance.load(splash)
                return
            }
            23 -> {
                val callback = obj as DiaryActivity.DelayedCallback
                callback.activity.handleCallback()
                return
            }
            24 -> {
                val recordAction = obj as DiaryActivity.RecordAction
                val diaryActivityInstance = recordAction.activity
                if (diaryActivityInstance.entryMode == 4) {
                    val event = StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    AnalyticsLogger.logEvent(diaryActivityInstance, event)
                }
                val recordingDialog =
                    RecordingDialog(diaryActivityInstance, DiaryActivity.RecordAction.RecordListener(recordAction))
                diaryActivityInstance.recordingDialog = recordingDialog
                recordingDialog.show()
                diaryActivityInstance.recordingDialogShown = true
                diaryActivityInstance.recordingDialog!!.setOnDismissListener(
                    DiaryActivity.RecordAction.DismissListener(recordAction)
                )
                return
            }
            25 -> {
                val previewHandler = obj as PreviewHandler
                val arrayList = ArrayList<Any?>()
                val activity = previewHandler.activity
                arrayList.add(activity.currentDiary)
                val outputFile = FileExporter.writeExportFile(activity, arrayList)
                activity.runOnUiThread(TaskRunnable(20, previewHandler, outputFile))
                return
            }
            26 -> {
                val activity = obj as ComponentActivity
                try {
                    activity.onBackPressed()
                } catch (e: java.lang.IllegalStateException) {
                    if ("Can not perform this action after onSaveInstanceState" != e.message) {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    if ("Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference" != e.message) {
                        throw e
                    }
                }
                return
            }
            27 -> {
                val fragment = obj as h_2
                fragment.R.e.b(
                    fragment.d
                )
                fragment.d =
                    null
                return
            }
            28 -> {
                val dialog = obj as RecordingDialog
                dialog.binding.chronometer.stop()
                val elapsed = SystemClock.elapsedRealtime() - dialog.binding.chronometer.base
                dialog.pausedElapsed = elapsed
                dialog.binding.recordingDot.visibility = View.GONE
                dialog.binding.recordingDot.clearAnimation()
                dialog.binding.resumeIcon.visibility = View.VISIBLE
                dialog.binding.pauseIcon.visibility = View.GONE
                dialog.binding.recordButton.visibility = View.VISIBLE
                dialog.binding.saveButton.alpha = 1.0f
                return
            }
            else -> {
                val inspirationTitleAc = obj as InspirationTitleActivity
                (inspirationTitleAc.binding.titleInput as EditText).requestFocus()
                val titleInput = inspirationTitleAc.binding.titleInput as EditText
                // Put the cursor at the end of the title
                titleInput.setSelection(titleInput.text.length)
                (inspirationTitleAc.getSystemService(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                ) as InputMethodManager).showSoftInput(
                    inspirationTitleAc.binding.titleInput as EditText,
                    0
                )
                return
            }
        }
    }
}
