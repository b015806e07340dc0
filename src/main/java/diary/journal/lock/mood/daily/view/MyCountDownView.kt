package diary.journal.lock.mood.daily.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import diary.journal.lock.mood.daily.R
import bindings.CountDownBinding
import utils.ViewFinder
import text.StringDecoder

class MyCountDownView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    val binding: CountDownBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.my_count_down, this, false)
        addView(view)
        binding = bindViews(view)
    }

    private fun bindViews(rootView: View): CountDownBinding {
        // Id of the child currently being looked up, reported if it is missing
        var id = R.id.tv_hour
        val view0 = ViewFinder.findChildViewById(rootView, id) as AppCompatTextView?
        if (view0 != null) {
            id = R.id.iv_one
            val view1 = ViewFinder.findChildViewById(rootView, id) as ImageView?
            if (view1 != null) {
                id = R.id.tv_minute
                val view2 = ViewFinder.findChildViewById(rootView, id) as AppCompatTextView?
                if (view2 != null) {
                    id = R.id.iv_two
                    val view3 = ViewFinder.findChildViewById(rootView, id) as ImageView?
                    if (view3 != null) {
                        id = R.id.tv_second
                        val view4 = ViewFinder.findChildViewById(rootView, id) as TextView?
                        if (view4 != null) {
                            id = R.id.ll_hour
                            val view5 = ViewFinder.findChildViewById(rootView, id) as ConstraintLayout?
                            if (view5 != null) {
                                id = R.id.ll_minute
                                val view6 = ViewFinder.findChildViewById(rootView, id) as ConstraintLayout?
                                if (view6 != null) {
                                    id = R.id.ll_second
                                    val view7 = ViewFinder.findChildViewById(rootView, id) as ConstraintLayout?
                                    if (view7 != null) {
                                        val rootView2 = rootView as ConstraintLayout
                                        return CountDownBinding(view0, view1, view2, view3, view4, view5, view6, view7)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("", "") + resourceName)
    }

    fun setCountDownBgColor(@ColorInt color: Int) {
        val colorStateList = ColorStateList.valueOf(color)
        (binding.hoursBox as ConstraintLayout).backgroundTintList = colorStateList
        (binding.minutesBox as ConstraintLayout).backgroundTintList = colorStateList
        (binding.secondsBox as ConstraintLayout).backgroundTintList = colorStateList
    }

    fun setCountDownTextColor(@ColorInt textColor: Int) {
        (binding.hoursText as AppCompatTextView).setTextColor(textColor)
        (binding.minutesText as AppCompatTextView).setTextColor(textColor)
        (binding.secondsText as TextView).setTextColor(textColor)
        (binding.firstDivider as ImageView).setColorFilter(textColor)
        (binding.secondDivider as ImageView).setColorFilter(textColor)
    }

    fun setCountDownTime(endTime: Long) {
        val ll = endTime / (60 * 60 * 1000)
        val hour = formatTwoDigits(ll.toInt())

        val ll1 = endTime % (60 * 60 * 1000)
        val minute = formatTwoDigits((ll1 / (60 * 1000)).toInt())

        val second = formatTwoDigits(((endTime % (60 * 1000)) / 1000).toInt())

        (binding.hoursText as AppCompatTextView).text = hour
        (binding.minutesText as AppCompatTextView).text = minute
        (binding.secondsText as TextView).text = second

    }

    companion object {
        @JvmStatic
        fun formatTwoDigits(value: Int): String {
            return if (value in 0..9) "0$value" else value.toString()
        }
    }
}
