/*
 * Shows a promotional dialog built from the cloud-loaded config in DialogCloudLoader. onCreate
 * picks the text item for the current language, builds one image URL per config tag, and fills a
 * ViewPager2 carousel and a row of indicator dots. A Handler on the creating thread's Looper
 * reposts autoScrollTask every 3000 ms to advance the pager. The shared paused flag, set while the
 * user drags, ends that loop, and scroll idle, touch blocks and show() restart it. dismiss()
 * cancels the pending task.
 */
package app.dialog

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.forEachIndexed
import androidx.viewpager2.widget.ViewPager2
import adapter.AnimationAdapter
import app.base.BaseActivity
import app.base.BaseDialog
import app.binding.BannerLayoutBinding
import app.util5.PrefsHelper
import app.config.DialogCloudLoader
import locale.LocaleHelper
import app.reminder.ReminderConfig
import app.reminder.TextItem
import app.analytics.AppUtils
import app.util5.ColorTints
import app.util5.FontHelper
import diary.journal.lock.mood.daily.R

open class BannerDialog(activity: BaseActivity): BaseDialog(activity) {

    lateinit var binding: BannerLayoutBinding
    /**
     * Assigned from binding in onCreate, so it is null before then and the auto-scroll task does
     * nothing.
     */
    var pager: ViewPager2? = null
    @JvmField
    var handler: Handler? = null
    @JvmField
    var paused = false
    /**
     * One URL per entry in config.tags, rebuilt in onCreate; its size drives the page-to-dot
     * modulo and the dot count.
     */
    val images = ArrayList<String>()
    var config = ReminderConfig()
    var currentItem = TextItem()
    // Advances the carousel every 3 seconds while it is not paused
    val autoScrollTask = object : Runnable {
        override fun run() {
            // The task reposts itself only inside this branch, so one paused tick or a config with
            // fewer than two tags ends the loop until something posts it again.
            if (!paused && config.tags.size > 1) {
                pager?.let {
                    // Only increments the index with no wrap here; onPageSelected folds the
                    // position back onto the image count for the dots.
                    it.currentItem = it.currentItem + 1
                }
                handler?.postDelayed(this, 3000)
            }
        }
    }

    /** The carousel's advance task, under the name the pause callback (ValueCallback) reads. */
    @JvmField
    val hideRunnable: Runnable = autoScrollTask

    override fun dismiss() {
        try {
            // Cancels the pending advance first, so the self-reposting task stops with the dialog;
            // any exception from either step is only printed.
            handler?.removeCallbacks(autoScrollTask)
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returns before inflating, which leaves binding unset and the dialog empty.
        if (activity?.isDestroyed == true) return

        val view = layoutInflater.inflate(R.layout.banner_layout, null, false)
        binding = BannerLayoutBinding.bind(view)
        setContentView(binding.root)

        handler = if (Looper.myLooper() != null) {
            Handler(Looper.myLooper()!!)
        } else {
            null
        }
        config = DialogCloudLoader.dialogUrls
        val currentLang = LocaleHelper.getLanguage(activity).code
        // Falls back from the item whose key equals the current language code, to the first item,
        // to an empty TextItem, so currentItem is never null.
        currentItem = config.textItems.firstOrNull { it.key == currentLang }
            ?: config.textItems.firstOrNull()
                    ?: TextItem()

        images.clear()
        for (tag in config.tags) {
            val url = DialogCloudLoader.buildDialogUrl(tag)
            images.add(url)
        }

        val isDark = activity.theme.dark
        val isLongScreen = AppUtils.isLongScreen(activity)
        // Dark theme uses emojiImage and message; light theme uses coverImage and title.
        val imageUrl = if (isDark) config.emojiImage else config.coverImage
        val contentText = if (isDark) config.message else config.title

        val imgView = binding.image
        // The stretched FIT_XY image is used only on long screens with a non-empty image URL;
        // every other case goes to the CENTER_CROP branch.
        if (isLongScreen && imageUrl.isNotEmpty()) {
            imgView.scaleType = ImageView.ScaleType.FIT_XY
            AppUtils
                .loadDataImage(activity, DialogCloudLoader.buildDialogUrl(imageUrl))
                .into(imgView)
        } else {
            imgView.scaleType = ImageView.ScaleType.CENTER_CROP
            AppUtils
                .loadDataImage(activity, DialogCloudLoader.buildDialogUrl(contentText))
                .into(imgView)
        }
        val primaryColor = activity.theme.getPrimaryColorInt()

        binding.textView.apply {
            setTextColor(primaryColor)
            // An empty value keeps whatever text the layout already has.
            if (!TextUtils.isEmpty(currentItem.value)) {
                text = currentItem.value
            }
        }

        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Drops maxLines to 3 when it is at least 4 and the text is exactly 10 characters
                // long; the listener detaches on the first layout pass where that no longer holds.
                if (binding.textView.maxLines >= 4 && binding.textView.text.lastIndex == 9) {
                    binding.textView.maxLines = 3
                } else {
                    binding.textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        }

        binding.textView.viewTreeObserver.addOnGlobalLayoutListener(listener)

        binding.titleView.apply {
            text = currentItem.type
            typeface = FontHelper.loadTitleFont(4, activity).typeface
            setTextColor(
                activity.resources.getColor(if (activity.theme.dark) R.color.white else R.color.banner_color, null)
            )
        }

        // A touch block clears paused and restarts the 3-second timer.
        binding.pager.setTouchBlock {
            resumeCarousel()
        }

        // The divider is tinted only in the dark theme.
        if (activity.theme.dark) {
            ColorTints.tintNeutral(activity.theme, binding.divider)
        }
        binding.messageView.apply {
            if (!TextUtils.isEmpty(currentItem.extra)) {
                text = currentItem.extra
            }
            ColorTints.tintAccent(activity.theme, this)
            setTextColor(Color.parseColor(activity.theme.getLinkColor()))
            // Dismisses before handing the click to AppUtils, which also cancels the auto-scroll.
            setOnClickListener {
                dismiss()
                AppUtils.handleNotificationClick(activity)
            }
        }

        pager = binding.pager.viewPager2
        pager?.apply {
            // With zero or one image, swiping is turned off.
            if (images.size <= 1) {
                isUserInputEnabled = false
            }
            val adapter = AnimationAdapter().apply {
                dimmed = activity.theme.dark
                resources.clear()
                resources.addAll(images)
                notifyDataSetChanged()
            }
            this.adapter = adapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Folds a position past the image count onto a dot; for example, position 7
                    // with 3 images selects dot 1, and an empty list maps to 0.
                    val num = if (images.size > 0) position % images.size else 0
                    updateIndicators(num)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // The task is removed before being posted again, so at most one advance is
                    // pending and the pager never jumps twice in one period.
                    paused = state == ViewPager2.SCROLL_STATE_DRAGGING
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        handler?.apply {
                            removeCallbacks(autoScrollTask)
                            postDelayed(autoScrollTask, 3000)
                        }
                    }
                }
            })
        }

        // Dots are built only for two or more tags, one per image URL. The first dot gets only an
        // end margin and the last only a start margin, so each gap between neighbours is two
        // margins wide.
        if (config.tags.size > 1) {
            binding.indicators.removeAllViews()
            for (i in images.indices) {
                val imageSize = context.resources.getDimensionPixelSize(R.dimen.dot_big)
                val imageMargin = context.resources.getDimensionPixelSize(R.dimen.indicator_margin)
                val indicatorView = View(context)
                val params = LinearLayout.LayoutParams(imageSize, imageSize).apply {
                    when(i) {
                        0 -> {
                            marginEnd = imageMargin
                        }
                        images.size - 1 -> {
                            marginStart = imageMargin
                        }
                        else -> {
                            marginStart = imageMargin
                            marginEnd = imageMargin
                        }
                    }
                }
                indicatorView.layoutParams = params
                indicatorView.setBackgroundResource(R.drawable.dot_bg)

                binding.indicators.addView(indicatorView)
            }
        }

        // Highlights the first dot. updateIndicators leaves the row untouched when its child count
        // differs from the image count.
        updateIndicators(0)
    }

    private fun resumeCarousel() {
        // Unlike the dragging path, this clears paused directly instead of waiting for the scroll
        // state to go idle.
        paused = false
        handler?.apply {
            removeCallbacks(autoScrollTask)
            postDelayed(autoScrollTask, 3000)
        }
    }

    fun updateIndicators(pos: Int) {
        // Works only when there is exactly one dot per image.
        if (binding.indicators.childCount != images.size) return
        // Past the guard above, this hides a row that holds a single dot.
        if (images.size <= 1) {
            binding.indicators.visibility = View.GONE
            return
        }
        val activeWidth = context.resources.getDimensionPixelSize(R.dimen.active_dot_width)
        val activeHeight = activeWidth
        val inactiveSize = context.resources.getDimensionPixelSize(R.dimen.dot_big)
        // The selected dot becomes a square of active_dot_width with the accent tint; every other
        // dot goes back to the dot_big size and its theme background.
        binding.indicators.forEachIndexed { i, view ->
            if (i == pos) {
                view.layoutParams = view.layoutParams.apply {
                    width = activeWidth
                    height = activeHeight
                }
                view.setBackgroundResource(R.drawable.active_dot_bg)
                ColorTints.tintAccent(activity.theme, view)
            } else {
                view.layoutParams = view.layoutParams.apply {
                    width = inactiveSize
                    height = inactiveSize
                }
                val bgRes = if (activity.theme.dark) {
                    R.drawable.indicator_
                } else {
                    R.drawable.dot_bg
                }
                view.setBackgroundResource(bgRes)
                // Clears the accent tint left from the time this dot was active.
                view.backgroundTintList = null
            }
        }
    }

    override fun show() {
        try {
            super.show()
            // Saves config.firstType under the preference key only after super.show() succeeds,
            // then starts the first 3-second advance; any exception is printed and not rethrown.
            PrefsHelper.getPrefs(activity).edit().putInt("sp_cloud_dialog_v", config.firstType).apply()
            handler?.postDelayed(autoScrollTask, 3000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
