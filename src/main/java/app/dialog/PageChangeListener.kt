package app.dialog

import androidx.viewpager2.widget.ViewPager2

class PageChangeListener(val owner: EditTextHolder) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Throws ArithmeticException when owner.items is empty.
        val num = position % owner.items.size
        owner.updateIndicators(num)
    }
}
