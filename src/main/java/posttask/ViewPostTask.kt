package posttask

import android.util.TypedValue
import diary.journal.lock.mood.daily.activity.setting.ChangeLogoActivity

/** Work posted to a view once it is laid out; mode picks the job for its target. */
class ViewPostTask(val target: Any, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            // The change-icon title keeps to one line: a title that wraps gets a smaller size.
            12 -> {
                val header = (target as ChangeLogoActivity).headerText
                if (header.lineCount > 1) {
                    header.setTextSize(TypedValue.COMPLEX_UNIT_PX, header.textSize * 0.8f)
                }
            }
        }
    }
}
