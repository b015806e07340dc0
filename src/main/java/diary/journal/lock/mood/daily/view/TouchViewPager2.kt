package diary.journal.lock.mood.daily.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import diary.journal.lock.mood.daily.R
import effects.PageChangeCallback

class TouchViewPager2 : ConstraintLayout {
    val viewPager2: ViewPager2
    private var touchBlockListener: ((Boolean) -> Unit)? = null

    init {
        val view = View.inflate(context, R.layout.iap_viewpager2, this)
        viewPager2 = view.findViewById<ViewPager2>(R.id.view_pager2)!!
        viewPager2.registerOnPageChangeCallback(PageChangeCallback(this))
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr, 0) {}

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val action = ev?.action
        when(action) {
            MotionEvent.ACTION_CANCEL -> {
                touchBlockListener?.invoke(false)
            }
            MotionEvent.ACTION_DOWN -> {
                touchBlockListener?.invoke(true)
            }
            MotionEvent.ACTION_UP -> {
                touchBlockListener?.invoke(false)
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val handled = super.dispatchTouchEvent(ev)
        when (ev?.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchBlockListener?.invoke(false)
            }
        }
        return handled
    }

    fun setTouchBlock(listener: ((Boolean) -> Unit)?) {
        touchBlockListener = listener
    }
}
