package app.view.effects

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.pager.PageTransformer

/**
 * The theme carousel's paging effect: the centred page at full size, its neighbours shrunk. The
 * pager's side padding puts the centred page off position 0, so the offset is read from it.
 */
class GuidePageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val pager = page.parent as? ViewPager
        var offset = 0f
        if (pager != null) {
            val pageWidth = pager.measuredWidth - pager.paddingLeft - pager.paddingRight
            if (pageWidth > 0) {
                offset = pager.paddingLeft.toFloat() / pageWidth
            }
        }
        PageTransformer(MIN_SCALE, offset).transformPage(page, position)
    }

    companion object {
        const val MIN_SCALE = 0.85f
    }
}
