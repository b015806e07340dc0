package diary.journal.lock.mood.daily.adapter

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManger :LinearLayoutManager {
    constructor(context: Context?) : super(context)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position:Int) {
        var linearSmoothScroller: CenterSmoothScroller?= CenterSmoothScroller(recyclerView?.context);
        linearSmoothScroller!!.targetPosition = position
        startSmoothScroll(linearSmoothScroller);
    }

    /**
     * Scrolls so that the target view's center lines up with the center of the list.
     */
    class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: kotlin.Int):kotlin.Int {
            val center: Int = (boxEnd - boxStart) / 2 + boxStart
            val childCenter: Int = (viewEnd -viewStart) / 2 + viewStart
            val ds: Int = center - childCenter
            return ds
        }
    }
}
