package app.home

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.widget.TextView
import app.view.effects.HighlightSpan
import java.util.regex.Pattern

/**
 * Marks every match of the search pattern in a laid-out text view. When the first match falls
 * below the lines the view shows, the text is cut to start at the line before it, after an
 * ellipsis, so the match stays visible.
 */
class HighlightRunnable(
    val adapter: DiaryAdapter,
    val view: TextView,
    val builder: SpannableStringBuilder,
    val pattern: Pattern,
    val fontIndex: Int,
) : Runnable {

    override fun run() {
        try {
            var text = builder
            val layout = view.layout
            val first = pattern.matcher(text)
            if (layout != null && first.find()) {
                val line = layout.getLineForOffset(first.start())
                if (view.maxLines in 1..line) {
                    val cut = layout.getLineStart(line - 1)
                    text = SpannableStringBuilder(ELLIPSIS).append(text.subSequence(cut, text.length))
                }
            }
            val theme = adapter.activity.appTheme
            val matcher = pattern.matcher(text)
            while (matcher.find()) {
                if (matcher.end() > matcher.start()) {
                    text.setSpan(
                        HighlightSpan(theme.highlightColor(), theme.accentColor()),
                        matcher.start(), matcher.end(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            view.text = text
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val ELLIPSIS = "…"
    }
}
