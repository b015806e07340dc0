package app.dialog

import androidx.viewpager2.widget.ViewPager2

class PagerPageListener(val adapter: BannerDialog) : ViewPager2.e_2() {
    override fun c(position: Int) {
        adapter.updateIndicators(position % adapter.images.size)
    }
}
