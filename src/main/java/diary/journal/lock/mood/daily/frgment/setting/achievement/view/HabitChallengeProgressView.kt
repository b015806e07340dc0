package diary.journal.lock.mood.daily.frgment.setting.achievement.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import diary.journal.lock.mood.daily.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import locale.LocaleHelper as AppLocale
import text.StringDecoder

class HabitChallengeProgressView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    var circleColor: Int = Color.parseColor(StringDecoder.decode("", ""))
    var progressColor: Int = Color.parseColor(StringDecoder.decode("", ""))

    private val dayOneText: TextView?
    private val dayTwoText: TextView?
    private val dayThreeText: TextView?
    private val dayOneLine: View?
    private val dayTwoLine: View?
    private val dayOneMark: ImageView?
    private val dayTwoMark: ImageView?
    private val dayThreeMark: ImageView?

    init {
        val langTag = AppLocale.current(context).locale

        val dayFormat: NumberFormat = DecimalFormat(StringDecoder.decode("", ""), DecimalFormatSymbols(langTag))
        View.inflate(context, R.layout.view_habit_challenge_progress, this)

        dayOneText = findViewById<TextView?>(R.id.day_one_text)?.apply {
            text = dayFormat.format(1L)
        }

        dayTwoText = findViewById<TextView?>(R.id.day_two_text)?.apply {
            text = dayFormat.format(2L)
        }

        dayThreeText = findViewById<TextView?>(R.id.day_three_text)?.apply {
            text = dayFormat.format(3L)
        }


        dayOneLine = findViewById(R.id.day_one_line)
        dayTwoLine = findViewById(R.id.day_two_line)

        dayOneMark = findViewById(R.id.day_one_mark)
        dayTwoMark = findViewById(R.id.day_two_mark)
        dayThreeMark = findViewById(R.id.day_three_mark)
    }
}
