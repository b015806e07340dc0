package app.dialog

import androidx.viewpager2.widget.ViewPager2

class PagerPageListener(val adapter: BannerDialog) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        adapter.updateIndicators(position % adapter.images.size)
    }
}
