package utils

import android.content.Context
import locale.LocaleHelper
import java.text.DateFormat
import java.util.Date

/** Writes the day a thing happened (an achievement's unlock time) in the app's language. */
object DurationFormatter {

    @JvmStatic
    fun format(context: Context, time: Long): String =
        DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleHelper.getInstance(context).locale).format(Date(time))
}
