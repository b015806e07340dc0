/*
 * Maps the selected pager position onto the owner's image count and highlights that indicator dot.
 */
package app.dialog

import androidx.viewpager2.widget.ViewPager2

class PageChangeListener(val owner: BannerDialog) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Throws ArithmeticException when owner.images is empty.
        val num = position % owner.images.size
        owner.updateIndicators(num)
    }
}
