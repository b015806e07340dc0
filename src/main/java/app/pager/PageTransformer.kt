package app.pager

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

/**
 * Shrinks the pages beside the centred one down to [minScale]. A pager with side padding reports its centred
 * page at [offset] (the padding over the page width), so positions are measured from there.
 */
class PageTransformer(private val minScale: Float, private val offset: Float) : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val distance = abs(position - offset)
        val scale = max(minScale, 1f - distance * (1f - minScale))
        page.scaleX = scale
        page.scaleY = scale
    }
}
