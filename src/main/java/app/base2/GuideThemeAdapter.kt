package app.base2

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.settings.ThemeStyle
import app.util5.ImageUtils
import diary.journal.lock.mood.daily.R
import style.ViewStyler

/**
 * The themes the first-run guide offers, as a looping carousel: the list repeats, each page shows
 * a theme's background and the page of [selected] carries the selection marks. Each page is
 * tagged with its position, so the screen can find its neighbours.
 */
class GuideThemeAdapter(
    @JvmField val themes: List<ThemeStyle>,
    @JvmField val selected: ThemeStyle
) : PagerAdapter() {

    override fun getCount(): Int = if (themes.isEmpty()) 0 else themes.size * LOOPS

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val theme = themes[position % themes.size]
        val page = LayoutInflater.from(container.context).inflate(R.layout.item_guide_theme, container, false)
        val preview = page.findViewById<ImageView>(R.id.iv_theme_preview)
        ImageUtils.loadImageWithPlaceholder(container.context, preview, theme.label)

        val isSelected = theme.id == selected.id
        val marks = if (isSelected) View.VISIBLE else View.GONE
        page.findViewById<View>(R.id.selectedBackgroundLayout).apply {
            backgroundTintList = ColorStateList.valueOf(selected.getPrimaryColorInt())
            visibility = marks
        }
        page.findViewById<View>(R.id.selectedImageView).apply {
            backgroundTintList = ColorStateList.valueOf(selected.getPrimaryColorInt())
            visibility = marks
        }
        ViewStyler.applyStyle(selected, page.findViewById<ImageView>(R.id.selectedIconImageView))

        page.tag = position
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    companion object {
        /** How often the list repeats, so the carousel can be scrolled both ways from the middle. */
        const val LOOPS = 40
    }
}
