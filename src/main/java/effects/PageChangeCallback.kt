package effects

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * While the user drags a page of the wrapped pager, the screen around it (a scrolling parent) is
 * kept from taking over the gesture.
 */
class PageChangeCallback(private val host: View) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        host.parent?.requestDisallowInterceptTouchEvent(state == ViewPager2.SCROLL_STATE_DRAGGING)
    }
}
