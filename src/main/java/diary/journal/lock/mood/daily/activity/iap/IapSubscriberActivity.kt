package diary.journal.lock.mood.daily.activity.iap

import adapter.MoodCarouselAdapter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseActivity
import app.callback.SwitchClickListener
import app.binding.IapBinding
import app.analytics.AppUtils
import diary.journal.lock.mood.daily.R
import app.dialog.ClickDispatcher
import app.reminder.IapTopItemData
import app.util5.ScreenUtils
import strings.withSuffix
import text.StringDecoder
import touch.AdsTouchButtonListener
import locale.LocaleHelper
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class IapSubscriberActivity : BaseActivity() {
    private lateinit var binding: IapBinding

    private val items = ArrayList<IapTopItemData>()
    private var viewPager: ViewPager2? = null

    var autoScrollPaused: Boolean = false
    var handler: Handler? = null
    val autoScrollTask = AutoScrollTask()


    override fun finish() {
        super.finish()
        setResult(-1)
        overridePendingTransition(R.anim.stay, R.anim.exit_bottom)
    }

    override fun setupContentView(layoutResId: Int) {
        super.setupContentView(0)
        setSystemBarsStyle(false)

        val formatter =
            DecimalFormat(StringDecoder.decode("", ""), DecimalFormatSymbols(LocaleHelper.get(this).locale))
        val formattedNumber = formatter.format(20L)
        binding.noteCountText.text = this.getString(R.string.note, formattedNumber.withSuffix("+"))
        val formattedNumber1 = formatter.format(60L)
        binding.imageCountText.text = this.getString(R.string.image, formattedNumber1.withSuffix("+"))
        val formattedNumber2 = formatter.format(30L)
        binding.reminderCountText.text = this.getString(R.string.reminder, formattedNumber2.withSuffix("+"))

        // The pager takes 40%, 42% or 44% of the screen height depending on the screen class
        binding.apply {
            val v = touchViewPager
            if (AppUtils.isLargeScreen(v.context)) {
                val newHeight = (ScreenUtils.getScreenHeight(v.context) * 4.0f / 10.0f).toInt()
                v.layoutParams.height = newHeight
            } else if (AppUtils.isMediumScreen(v.context)) {
                val newHeight = (ScreenUtils.getScreenHeight(v.context) * 4.2f / 10.0f).toInt()
                v.layoutParams.height = newHeight
            } else {
                val newHeight = (ScreenUtils.getScreenHeight(v.context) * 4.4f / 10.0f).toInt()
                v.layoutParams.height = newHeight
            }
        }
        binding.touchViewPager.setTouchBlock(AdsTouchButtonListener(this, 5))
        viewPager = binding.touchViewPager.viewPager2
    }

    inner class AutoScrollTask : Runnable {
        override fun run() {
            if (!autoScrollPaused) {
                val vp = viewPager
                if (vp != null) {
                    val current = vp.currentItem
                    vp.setCurrentItem(current + 1)
                }

                handler?.postDelayed(this, 3000L)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IapBinding.inflate(layoutInflater)

        binding.apply {

            setContentView(root)
            setupContentView(0)
            val layoutParams = topSpace.layoutParams
            layoutParams?.height = ScreenUtils.getStatusBarHeight(this@IapSubscriberActivity)

            actionImage.setOnClickListener(SwitchClickListener(this@IapSubscriberActivity, 20))

            actionLayout.setOnClickListener(ClickDispatcher(this@IapSubscriberActivity, 25))

            val looper = Looper.myLooper()
            if (looper != null) {
                handler = Handler(looper)
            }

            val formatter =
                DecimalFormat(StringDecoder.decode("", ""), DecimalFormatSymbols(LocaleHelper.get(this@IapSubscriberActivity).locale))
            items.clear()

            val formattedNumber = formatter.format(20L)
            items.add(IapTopItemData(this@IapSubscriberActivity.getString(R.string.note, formattedNumber.withSuffix("+")), R.drawable.a10,R.drawable.a11,0,0))
            items.add(IapTopItemData(this@IapSubscriberActivity.getString(R.string.dashboard_sip_tea_end),R.drawable.a6,R.drawable.a5,1,1))
            val formattedNumber1 = formatter.format(60L)
            items.add(IapTopItemData(this@IapSubscriberActivity.getString(R.string.image, formattedNumber1.withSuffix("+")),0, R.drawable.a2,2,1))
            val formattedNumber2 = formatter.format(30L)
            items.add(IapTopItemData(this@IapSubscriberActivity.getString(R.string.reminder, formattedNumber2.withSuffix("+")),0, R.drawable.a8,3,1))
            items.add(IapTopItemData(this@IapSubscriberActivity.getString(R.string.forever),0, R.drawable.a9,4,1))
            items.add(IapTopItemData(this@IapSubscriberActivity.getString(R.string.user_reviews_no_ads),R.drawable.a12,R.drawable.a12,5,1))
            items.add(IapTopItemData(this@IapSubscriberActivity.getString(R.string.support_5),R.drawable.a13,R.drawable.a14,6,1))
            items.add(IapTopItemData(this@IapSubscriberActivity.getString(R.string.most_background),R.drawable.a16,R.drawable.a15,7,1))
            items.add(IapTopItemData(this@IapSubscriberActivity.getString(R.string.t),R.drawable.a18,R.drawable.a17,8,1))
            items.add(IapTopItemData(this@IapSubscriberActivity.getString(R.string.mood_chart),R.drawable.a20,R.drawable.a19,9,1))
            items.add(IapTopItemData(this@IapSubscriberActivity.getString(R.string.unlock),R.drawable.a21,R.drawable.a22,10,1))


            val size = resources.getDimensionPixelSize(R.dimen.dp_20)
            val margins = resources.getDimensionPixelSize(R.dimen.sp_16)
            indicatorLayout.removeAllViews()
            repeat(items.size) { index ->
                val dot = View(this@IapSubscriberActivity)
                val params = LinearLayout.LayoutParams(size, size)
                when (index) {
                    0 -> params.marginEnd = margins
                    items.size - 1 -> params.marginStart = margins
                    else -> {
                        params.marginStart = margins
                        params.marginEnd = margins
                    }
                }
                dot.layoutParams = params
                dot.setBackgroundResource(R.drawable.dot_background)
                val color = if (theme.isDark()) {
                    ColorStateList.valueOf(Color.parseColor(StringDecoder.decode("", "")))
                } else {
                    ColorStateList.valueOf(Color.parseColor(StringDecoder.decode("", "")))
                }
                dot.backgroundTintList = color
                indicatorLayout.addView(dot)
            }
            updateIndicators()


            val adapter = MoodCarouselAdapter(this@IapSubscriberActivity)
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()

            viewPager?.apply {
                this.adapter = adapter

                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        val realIndex = position % items.size

                        // The selected item gets status 0, all others status 1
                        items.forEachIndexed { index, item ->
                            when (index) {
                                realIndex -> item.status = 0
                                else -> item.status = 1
                            }
                        }

                        this@IapSubscriberActivity.updateIndicators()
                    }
                })


                setCurrentItem(items.size * 2000, false)
            }
            if (theme?.isDark() == true) {

                containerLayout.setBackgroundResource(R.drawable.sub_bg)
                scrollView.setBackgroundColor(
                    this@IapSubscriberActivity.resources.getColor(
                        R.color.black,
                        null
                    )
                )
                footerView.setBackgroundColor(
                    this@IapSubscriberActivity.resources.getColor(
                        R.color.black,
                        null
                    )
                )
                headerView.setBackgroundResource(R.drawable.ch_3)

                titleText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                noteCountText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                subtitleText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                imageCountText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                captionText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                detailText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                reminderCountText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                descriptionText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                emphasisText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                accentText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                highlightText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                footnoteText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            } else {
                titleText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                noteCountText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                subtitleText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                imageCountText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                captionText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                detailText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                reminderCountText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                descriptionText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                emphasisText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                accentText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                highlightText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                footnoteText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))


                containerLayout.setBackgroundResource(R.drawable.ch_11)
                scrollView.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")))
                footerView.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")))
                headerView.setBackgroundResource(R.drawable.ch_33)
            }
        }
    }


    private fun updateIndicators() {
        val container = binding.indicatorLayout
        val slideCount = items.size
        if (container.childCount != slideCount) return

        val defaultSize = resources.getDimensionPixelSize(R.dimen.dp_15)
        val activeSize = resources.getDimensionPixelSize(R.dimen.dp_20)

        for (index in 0 until container.childCount) {
            val dot = container.getChildAt(index)
            val isActive = (items[index].status == 0)

            if (isActive) {
                val layoutParams = dot.layoutParams
                layoutParams.width = activeSize
                layoutParams.height = activeSize
                dot.layoutParams = layoutParams

                dot.setBackgroundResource(R.drawable.dot_background)

                val color = if (theme.isDark()) {
                    ColorStateList.valueOf(Color.parseColor(StringDecoder.decode("", "")))
                } else {
                    ColorStateList.valueOf(Color.parseColor(StringDecoder.decode("", "")))
                }
                dot.backgroundTintList = color


            } else {

                val layoutParams = dot.layoutParams
                layoutParams.width = defaultSize
                layoutParams.height = defaultSize
                dot.layoutParams = layoutParams

                dot.setBackgroundResource(R.drawable.dot_gray)

                val color = ColorStateList.valueOf(Color.parseColor(StringDecoder.decode("", "")))
                dot.backgroundTintList = color
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacks(autoScrollTask)

    }

    override fun onPause() {
        super.onPause()
        handler?.removeCallbacks(autoScrollTask)

    }

    override fun onResume() {
        super.onResume()

        handler?.removeCallbacks(autoScrollTask)
        handler?.postDelayed(autoScrollTask, 3000L)

    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun initViews() {
        logTag = StringDecoder.decode("", "")
    }
}
