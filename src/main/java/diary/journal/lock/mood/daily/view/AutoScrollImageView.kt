package diary.journal.lock.mood.daily.view

import adapter.DrawableCarouselAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import diary.journal.lock.mood.daily.R
import app.view.effects.AutoScrollStepRunnable
import app.view.effects.AutoScrollTickRunnable
import app.view.effects.ConsumeTouchListener

class AutoScrollImageView : ConstraintLayout {

    private var started = false
    // the scroll runnables step these offsets directly
    @JvmField var offsetY = 0f
    @JvmField var offsetX = 0f
    var currentOffsetY: Float
        get() = offsetY
        set(value) { offsetY = value }
    var currentOffsetX: Float
        get() = offsetX
        set(value) { offsetX = value }
    private val items: ArrayList<Int> = arrayListOf()
    @JvmField val recyclerView: RecyclerView
    @JvmField var scrollRunnable: AutoScrollTickRunnable? = null
    val adapter: DrawableCarouselAdapter

    constructor(context: Context, attr: AttributeSet?) : super(context, attr, DEFAULT_VALUE) {}

    init {
        val view = View.inflate(context, R.layout.auto_scroll_image_layout, this)
        recyclerView = view.findViewById(R.id.carousel_list_view)
        adapter = DrawableCarouselAdapter(context, arrayListOf())
    }

    private fun setIsNoTouch(value: Boolean) {
        val touchListener = ConsumeTouchListener(value)
        recyclerView.setOnTouchListener(touchListener)
    }

    /** Scrolls [drawableIds] at [pixelsPerTick] from [offset]; vertically unless [gravity] says otherwise. */
    fun startAutoScroll(drawableIds: ArrayList<Int>, pixelsPerTick: Int, offset: Float, gravity: Int = GRAVITY_VERTICAL) {
        startAutoScroll(this, drawableIds, pixelsPerTick, offset, gravity)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollRunnable?.let { recyclerView.removeCallbacks(it) }
        started = false
    }

    companion object {
        @JvmStatic
        fun startAutoScroll(
            view: AutoScrollImageView,
            drawableIds: ArrayList<Int>,
            pixelsPerTick: Int,
            offset: Float,
            gravity: Int
        ) {
            val GRAVITY_MASK = 8
            val DIRECTION = if (gravity and GRAVITY_MASK != 0) {
                RecyclerView.VERTICAL
            } else {
                RecyclerView.HORIZONTAL
            }

            if (!view.started) {
                view.started = true
                view.setIsNoTouch(true)

                val tempItems = view.items
                tempItems.clear()
                tempItems.addAll(drawableIds)

                val adapter = view.adapter
                val layoutManager = LinearLayoutManager(view.context, DIRECTION, false)

                adapter.drawableIds!!.clear()
                adapter.drawableIds!!.addAll(tempItems)
                adapter.notifyDataSetChanged()

                view.recyclerView.adapter = adapter
                layoutManager.stackFromEnd = pixelsPerTick < 0
                view.recyclerView.layoutManager = layoutManager

                // postリスナー
                view.recyclerView.post(
                    AutoScrollStepRunnable(
                        DIRECTION,
                        view,
                        offset
                    )
                )
                val runnable =
                    AutoScrollTickRunnable(
                        DIRECTION,
                        view,
                        pixelsPerTick
                    )
                view.scrollRunnable = runnable
                view.recyclerView.postDelayed(runnable, 10)
            }
        }

        private const val DEFAULT_VALUE = 0
        private const val GRAVITY_VERTICAL = 8
    }
}
