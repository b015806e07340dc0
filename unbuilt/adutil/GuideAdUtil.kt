package adutil

import android.content.Context
import app.util5.PrefsHelper

/** The first-run guide's state: marks the guide as gone through once its last step hands over. */
object GuideAdUtil {
    @JvmStatic
    fun setFlag(completed: Boolean, context: Context) {
        PrefsHelper.setGuideCompleted(completed, context)
    }
}
