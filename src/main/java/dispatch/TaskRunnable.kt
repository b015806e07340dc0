/*
 * Runs one of six unrelated UI or setup actions on a referenced object, chosen by the integer
 * operation code fixed at construction. Each branch casts reference to the type that branch
 * expects, so a mismatched pair only fails with a ClassCastException when run is called. Operation
 * 3 computes a progress drawable and posts it to the UI thread through a DispatchTask, while the
 * other branches act on their target directly.
 */
package dispatch

import android.media.MediaMetadataRetriever
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import app.dispatch3.DispatchTask
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import diary.journal.lock.mood.daily.activity.diary.video.ViewVideoActivity
import diary.journal.lock.mood.daily.activity.iap.IapRetentionActivity
import diary.journal.lock.mood.daily.activity.setting.ThemeSelectActivity
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementDetailActivity
import diary.journal.lock.mood.daily.activity.setting.bigday.BigDayEditActivity
import text.StringDecoder
import drawable.AchievementProgressDrawable
import installations.InstallationRegistrar

/**
 * reference must be the type that the branch chosen by operation casts it to.
 */
class TaskRunnable(@JvmField val reference: Any, @JvmField val operation: Int) : Runnable {
    override fun run() {
        when (operation) {
            0 -> {
                val act = reference as ViewVideoActivity
                // Does nothing without a video view; any retrieval error is only logged and leaves
                // lastFrame unchanged.
                if (act.videoView != null) {
                    try {
                        val mediaMetadataRetriever = MediaMetadataRetriever()
                        mediaMetadataRetriever.setDataSource(act.videoPath)
                        // VideoView duration is in milliseconds but getFrameAtTime takes
                        // microseconds, so a 5000 ms video asks for the frame nearest 5,000,000
                        // µs, its final frame.
                        val l = act.videoView!!.duration
                        act.lastFrame = mediaMetadataRetriever.getFrameAtTime(
                            l * 1000L,
                            MediaMetadataRetriever.OPTION_CLOSEST
                        )
                        mediaMetadataRetriever.release()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            1 -> {
                val act = reference as IapRetentionActivity
                // Result code 10002 goes to the activity that started this one for a result, just
                // before it closes.
                act.setResult(10002)
                act.finish()
            }
            2 -> {
                val act = reference as ThemeSelectActivity
                // Starts the diary editor stamped with the current time; how 1001 and 0 are read
                // is up to DiaryActivity.start.
                DiaryActivity.start(
                    act,
                    System.currentTimeMillis(),
                    1001,
                    0
                )
            }
            3 -> {
                val act = reference as AchievementDetailActivity
                val goal = act.achievement.getGoal(0)
                val process = act.achievement.getProgressPercent(0)
                // The percent is scaled to a fraction, e.g. 45 becomes 0.45F.
                val width = process / 100F
                val dimensionPixelSize =
                    act.resources.getDimensionPixelSize(2131165888)
                val progressDrawable =
                    AchievementProgressDrawable(act, goal, width, dimensionPixelSize)
                // The drawable is handed to the UI thread inside a DispatchTask instead of being
                // applied from this runnable.
                act.runOnUiThread(DispatchTask(21, act, progressDrawable))
            }
            4 -> {
                val user = reference as InstallationRegistrar
                user.register()
            }
            else -> {
                // Every operation code other than 0 to 4 lands here, so such a code must come with
                // a BigDayEditActivity.
                val act = reference as BigDayEditActivity
                (act.binding.editText as EditText).requestFocus()
                val editText = act.binding.editText as EditText
                // Puts the caret after the existing text, e.g. at index 12 for a 12-character
                // entry, before the keyboard opens.
                editText.setSelection(editText.text.length)
                val imm =
                    act.getSystemService(StringDecoder.decode("LG4UdTdfK2UQaDxk", "SrQG7xLX")) as InputMethodManager
                // Flag 0 asks for the keyboard without extra show flags.
                imm.showSoftInput(act.binding.editText as EditText, 0)
            }
        }
    }
}
