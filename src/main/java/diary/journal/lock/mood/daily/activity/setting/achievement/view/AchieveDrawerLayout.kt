package diary.journal.lock.mood.daily.activity.setting.achievement.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * A sheet (the first child) that is dragged up over the screen: it rests [Closed] with its top part showing,
 * or [Open] at the top. The listener hears how far open it is (0 closed to 1 open) as it moves.
 */
class AchieveDrawerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    enum class DrawerState { Open, Closed, Sliding }

    interface DrawerListener {
        fun onDrawerScroll(offset: Float) {}
    }

    var state: DrawerState = DrawerState.Closed
        private set

    private var listener: DrawerListener? = null
    private var sheetTop = -1
    private var downY = 0f
    private val handleHeight = (64 * resources.displayMetrics.density).toInt()

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean =
            child === sheet() && (state != DrawerState.Open || downY <= child.top + handleHeight)

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int =
            top.coerceIn(openTop(), closedTop())

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int = child.left

        override fun getViewVerticalDragRange(child: View): Int = closedTop() - openTop()

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            sheetTop = top
            listener?.onDrawerScroll(openFraction())
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val open = when {
                yvel < -1000f -> true
                yvel > 1000f -> false
                else -> releasedChild.top < (openTop() + closedTop()) / 2
            }
            dragHelper.settleCapturedViewAt(releasedChild.left, if (open) openTop() else closedTop())
            invalidate()
        }

        override fun onViewDragStateChanged(dragState: Int) {
            state = if (dragState != ViewDragHelper.STATE_IDLE) DrawerState.Sliding
            else if (sheetTop <= openTop()) DrawerState.Open else DrawerState.Closed
        }
    })

    fun setOnDrawerScrollListener(listener: DrawerListener?) {
        this.listener = listener
    }

    private fun sheet(): View? = if (childCount > 0) getChildAt(0) else null

    private fun openTop(): Int = paddingTop

    /** Closed, the sheet starts 55 percent of the way down, so its top part shows. */
    private fun closedTop(): Int = (height * 0.55f).toInt()

    private fun openFraction(): Float {
        val range = closedTop() - openTop()
        return if (range <= 0) 0f else (closedTop() - sheetTop).toFloat() / range
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val child = sheet() ?: return
        if (sheetTop < 0 || state == DrawerState.Closed) sheetTop = closedTop()
        else if (state == DrawerState.Open) sheetTop = openTop()
        child.offsetTopAndBottom(sheetTop - child.top)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downY = ev.y
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val child = sheet() ?: return false
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            downY = event.y
            if (event.y < child.top) return false
        }
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }
}
