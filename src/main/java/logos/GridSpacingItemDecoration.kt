package logos

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts horizontalSpacing between the columns of a grid and verticalSpacing below each row. */
class GridSpacingItemDecoration(private val horizontalSpacing: Int, private val verticalSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val manager = parent.layoutManager
        val spanCount = if (manager is androidx.recyclerview.widget.GridLayoutManager) manager.spanCount else 1
        val column = position % spanCount
        // Each column gives up a share of the gaps beside it so that all cells stay the same width
        outRect.left = column * horizontalSpacing / spanCount
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
        outRect.bottom = verticalSpacing
    }
}
