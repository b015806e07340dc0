package app.home

import app.base.BaseFragment
import app.binding.HomeBinding
import app.binding.PopupMenuBinding
import app.cloud.AppPrefs
import app.cloud.CloudDiscount
import app.cloud.CloudUtil
import app.cloud.DebugPrefs
import app.cloud.DiaryRepository
import app.util5.PrefsHelper
import app.journal.list.JournalListFragment
import app.reminder.MediaDiaryManager
import app.reminder2.ReminderScheduler
import app.tracking.EventLogger
import app.analytics.AppUtils
import app.util5.ChallengeManager
import app.util5.ColorTints
import app.util5.ScreenUtils
import app.tracking.EventLogger as UsageTracker
import adapter.TagAdapter
import ads.AdManager
import analytics.TrackingHelper
import bigday.BigDayItem
import bigday.BigDayUtils
import billing2.BillingHelper
import billing2.ChangeListener
import billing2.ListenerRegistry
import app.callback2.CallbackDispatcher
import callbacks.ListUtils
import click.ClickListener
import com.bumptech.glide.RequestBuilder
import diary.journal.lock.mood.daily.activity.SearchActivity
import diary.journal.lock.mood.daily.activity.TabActivity
import diary.journal.lock.mood.daily.activity.iap.IapActivity
import diary.journal.lock.mood.daily.activity.iap.IapRetentionActivity
import diary.journal.lock.mood.daily.activity.iap.IapSubscriberActivity
import diary.journal.lock.mood.daily.frgment.calendar.CalendarFragment
import diary.journal.lock.mood.daily.frgment.home.SlideRecyclerView
import com.bumptech.glide.Glide
import ui.menu.BooleanOrderComparator as EntryComparator
import logging.Logger
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import java.util.ArrayList
import java.util.HashMap
import text.StringDecoder

class HomeFragment : BaseFragment(), ChangeListener {

    lateinit var binding: HomeBinding
    var recyclerView: SlideRecyclerView? = null
    var adapter: DiaryAdapter? = null
    var tagList: ArrayList<String>? = null
    var inspiration: BigDayItem? = null
    var tagAdapter: TagAdapter? = null
    @JvmField
    var selectedTag = ""
    var spanCount = 1
    var toggled = false
    var animating = false
    var paused = false

    /** The views once the layout is inflated; the premium button carries the offer banner's animation. */
    val bannerBinding: HomeBinding?
        get() = if (this::binding.isInitialized) binding else null

    /** Whether the offer banner's animation was stopped (it is not restarted then). */
    var bannerAnimationStopped: Boolean
        get() = paused
        set(value) {
            paused = value
        }
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            val fragment = this@HomeFragment
            if (!fragment.isAdded) return
            when (message.what) {
                0 -> {
                    fragment.animating = true
                    fragment.binding.emptyLayout.setVisibility(View.VISIBLE)
                    fragment.binding.emptyImage.setVisibility(View.VISIBLE)
                    fragment.binding.emptyTitle.setVisibility(View.VISIBLE)
                    fragment.binding.emptySubtitle.setVisibility(View.VISIBLE)
                    fragment.binding.emptyLayout.startAnimation(message.obj as AnimationSet)
                }
                1 -> {
                    if (message.arg1 == 1) fragment.toggled = true
                    fragment.binding.emptyLayout.startAnimation(message.obj as TranslateAnimation)
                }
                2 -> fragment.binding.emptyLayout.startAnimation(message.obj as TranslateAnimation)
                60001 -> {
                    if (CloudDiscount.isNewDiscountActive(fragment.activity)) {
                        fragment.handler.removeMessages(60001)
                        fragment.handler.removeMessages(60002)
                        fragment.handler.sendEmptyMessage(60002)
                        return
                    }
                    if (this@HomeFragment::binding.isInitialized) {
                        ListUtils.setEncodedText("ZkYiNgI5QQ==", "U3q0N8Mk", fragment.binding.countdownText)
                    }
                    updateBanner(fragment)
                    val retentionStartTime = PrefsHelper.retentionStartTime(fragment.activity)
                    val remaining = 3600000L - (System.currentTimeMillis() - retentionStartTime)
                    if (remaining <= 0 || remaining >= 3600000L) {
                        sendEmptyMessage(70001)
                        return
                    }
                    val hours = (remaining / 3600000L).toInt()
                    val minutes = ((remaining % 3600000L) / 60000L).toInt()
                    val seconds = ((remaining % 60000L) / 1000L).toInt()
                    val timeText = StringBuilder().append(IapRetentionActivity.TimeFormatter.pad(hours)).append(StringDecoder.decode("", "")).append(IapRetentionActivity.TimeFormatter.pad(minutes)).append(StringDecoder.decode("", "")).append(IapRetentionActivity.TimeFormatter.pad(seconds)).toString()
                    fragment.binding.countdownText.setText(timeText)
                    sendEmptyMessageDelayed(60001, 1000L)
                }
                60002 -> {
                    if (this@HomeFragment::binding.isInitialized) {
                        ListUtils.setEncodedText("SEYhMkE2RQ==", "chkgq8W8", fragment.binding.countdownText)
                    }
                    updateBanner(fragment)
                    val discountUpdateTime = PrefsHelper.prefs(fragment.activity).getLong("new_discount_update_time", 0L)
                    val remaining = 259200000L - (System.currentTimeMillis() - discountUpdateTime)
                    if (remaining <= 0 || remaining >= 259200000L) {
                        sendEmptyMessage(70001)
                        return
                    }
                    val hours = (remaining / 3600000L).toInt()
                    val minutes = ((remaining % 3600000L) / 60000L).toInt()
                    val seconds = ((remaining % 60000L) / 1000L).toInt()
                    val timeText = StringBuilder().append(IapRetentionActivity.TimeFormatter.pad(hours)).append(StringDecoder.decode("", "")).append(IapRetentionActivity.TimeFormatter.pad(minutes)).append(StringDecoder.decode("", "")).append(IapRetentionActivity.TimeFormatter.pad(seconds)).toString()
                    fragment.binding.countdownText.setText(timeText)
                    sendEmptyMessageDelayed(60002, 1000L)
                }
                70001 -> {
                    updateBanner(fragment)
                    for (listener in ListenerRegistry.InstanceHolder.getInstance().queued as ArrayList<*>) {
                        (listener as ChangeListener).onChanged(true)
                    }
                    fragment.refreshBackground()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        spanCount = if (ScreenUtils.pxToDp(activity, ScreenUtils.getScreenWidth(activity)) > 720) 2 else 1
        val view = layoutInflater.inflate(2131558578, null, false)

        // Looks up a required child of the inflated layout and fails with its resource name when it is missing.
        fun findRequiredView(id: Int): View {
            val child: View? = StringDecoder.findChildViewById(id, view)
            if (child == null) {
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException(StringDecoder.decode("", "") + resourceName)
            }
            return child
        }

        val discountButton = findRequiredView(2131362563) as ImageView
        val premiumButton = findRequiredView(2131362604) as ImageView
        val menuRedPoint = findRequiredView(2131362673) as AppCompatImageView
        val emptyImage = findRequiredView(2131362677) as ImageView
        val searchButton = findRequiredView(2131362753) as ImageView
        val menuButton = findRequiredView(2131362761) as ImageView
        val emptyLayout = findRequiredView(2131362894) as LinearLayout
        findRequiredView(2131363218) as ConstraintLayout
        val clearDataBar = findRequiredView(2131363291) as RelativeLayout
        val diaryList = findRequiredView(2131363456) as SlideRecyclerView
        val tagRecyclerView = findRequiredView(2131363498) as RecyclerView
        val countdownText = findRequiredView(2131363644) as TextView
        val emptyTitle = findRequiredView(2131363716) as TextView
        val emptySubtitle = findRequiredView(2131363717) as TextView
        val titleText = findRequiredView(2131363844) as AppCompatTextView
        val menuAnchor = findRequiredView(2131363931)
        val clearDataTip = findRequiredView(2131363947)
        binding = HomeBinding(
            view as RelativeLayout, discountButton, premiumButton, menuRedPoint, emptyImage, searchButton,
            menuButton, emptyLayout, clearDataBar, diaryList, tagRecyclerView, countdownText, emptyTitle,
            emptySubtitle, titleText, menuAnchor, clearDataTip
        )

        binding.menuButton.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                val fragment = this@HomeFragment
                EventLogger.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                val popupBinding = try {
                    PopupMenuBinding.inflate(LayoutInflater.from(activity))
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                val redDot: ImageView = popupBinding.secondRedPoint
                val smallRedDot: ImageView = popupBinding.bigDayRedPoint
                lateinit var popupWindow: PopupWindow
                var allEmpty = false

                try {
                    popupWindow = PopupWindow(popupBinding.root as RelativeLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    popupWindow.isFocusable = true
                    popupWindow.setBackgroundDrawable(ColorDrawable(0))
                    popupWindow.animationStyle = 2131952004
                    popupWindow.showAsDropDown(binding.menuAnchor, 0, 0)

                    ColorTints.setTextColorFromTheme(activity, activity.theme, popupBinding.bigDayText)
                    popupBinding.bigDayIcon.setColorFilter(activity.theme.iconColor())
                    smallRedDot.setImageResource(if (activity.theme.dark) 2131231797 else 2131231796)
                    smallRedDot.visibility = if (PrefsHelper.prefs(activity).getBoolean("is_show_big_day_red_point", true)) View.VISIBLE else View.INVISIBLE

                    ColorTints.setTextColorFromTheme(activity, activity.theme, popupBinding.secondText)
                    popupBinding.secondIcon.setColorFilter(activity.theme.iconColor())
                    redDot.setImageResource(if (activity.theme.dark) 2131231797 else 2131231796)
                    redDot.visibility = if (PrefsHelper.redPointCount(activity) == 0) View.VISIBLE else View.INVISIBLE

                    allEmpty = DiaryRepository.getInstance().getEntries(activity).isEmpty()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }

                val sortDivider: ImageView = popupBinding.sortDivider
                val sortOptionsRow = popupBinding.sortOptionsRow as LinearLayout
                val sortTitleRow = popupBinding.sortTitleRow as LinearLayout
                var sortDescending = false
                try {
                    if (allEmpty) {
                        sortDivider.visibility = View.GONE
                        sortTitleRow.visibility = View.GONE
                        sortOptionsRow.visibility = View.GONE
                    } else {
                        sortDivider.visibility = View.VISIBLE
                        sortTitleRow.visibility = View.VISIBLE
                        sortOptionsRow.visibility = View.VISIBLE
                    }

                    sortDescending = AppPrefs.isDiarySortDefault(activity)

                    ColorTints.setTextColorFromTheme(activity, activity.theme, popupBinding.sortTitleText)
                    val theme = activity.theme
                    if (theme.dark) {
                        ColorTints.setDarkBackground(theme, popupBinding.sortPanel as LinearLayout)
                    }
                    ColorTints.setTextColorFromTheme(activity, activity.theme, popupBinding.sortOptionText)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }

                val ascendingCheck: ImageView = popupBinding.ascendingCheck
                val descendingCheck: ImageView = popupBinding.descendingCheck
                val ascendingOption = popupBinding.ascendingOption as RelativeLayout
                val descendingOption = popupBinding.descendingOption as RelativeLayout

                try {
                    if (sortDescending) {
                        descendingOption.setBackgroundResource(2131232025)
                        ColorTints.setAccentBackground(activity.theme, descendingOption)
                        descendingCheck.setImageResource(2131232024)
                        descendingCheck.setColorFilter(activity.theme.accentColor())
                        ascendingOption.setBackgroundResource(2131232026)
                        ascendingCheck.setImageResource(0)
                        if (activity.theme.dark) ascendingOption.alpha = 0.5f
                    } else {
                        descendingOption.setBackgroundResource(2131232026)
                        descendingCheck.setImageResource(0)
                        ascendingOption.setBackgroundResource(2131232025)
                        ColorTints.setAccentBackground(activity.theme, ascendingOption)
                        ascendingCheck.setImageResource(2131232024)
                        ascendingCheck.setColorFilter(activity.theme.accentColor())
                        if (activity.theme.dark) descendingOption.alpha = 0.5f
                    }

                    (popupBinding.bigDayItem as RelativeLayout).setOnClickListener(PopupItemClickListener(0, fragment, popupWindow))
                    (popupBinding.secondItem as RelativeLayout).setOnClickListener(PopupTargetClickListener(fragment, popupWindow))
                    sortTitleRow.setOnClickListener(PopupSwitchClickListener(fragment, sortDescending, popupWindow))
                    sortOptionsRow.setOnClickListener(PopupSwitchClickListener(fragment, sortDescending, popupWindow))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        binding.searchButton.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                EventLogger.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                val tabActivity = activity as TabActivity
                val intent = Intent(tabActivity, SearchActivity::class.java)
                intent.putExtra(SearchActivity.EXTRA_MODE, spanCount)
                tabActivity.startActivityForResult(intent, 3)
            }
        })
        binding.premiumButton.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                if (BillingHelper.hasMissingSkus()) {
                    val hostActivity = activity
                    hostActivity.startActivity(Intent(hostActivity, IapSubscriberActivity::class.java))
                    hostActivity.overridePendingTransition(2130772026, 2130772007)
                } else {
                    EventLogger.logEvent(
                        activity,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    IapActivity.start(activity, 0, StringDecoder.decode("", ""))
                }
            }
        })
        binding.discountButton.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                if (BillingHelper.hasMissingSkus()) {
                    val hostActivity = activity
                    hostActivity.startActivity(Intent(hostActivity, IapSubscriberActivity::class.java))
                    hostActivity.overridePendingTransition(2130772026, 2130772007)
                } else {
                    EventLogger.logEvent(
                        activity,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    IapActivity.start(activity, 0, StringDecoder.decode("", ""))
                }
            }
        })
        binding.discountButton.isClickable = false
        binding.discountButton.isFocusable = false
        binding.premiumButton.isClickable = true
        binding.premiumButton.isFocusable = true
        refreshBackground()
        binding.titleText.maxWidth = (ScreenUtils.getScreenWidth(binding.titleText.context) * 0.5f).toInt()
        if (ScreenUtils.pxToDp(activity, ScreenUtils.getScreenHeight(activity)) < 700 || ScreenUtils.getWidthHeightRatio(activity) > 0.75) {
            val diaryParams = binding.emptyLayout.layoutParams as RelativeLayout.LayoutParams
            diaryParams.width = (ScreenUtils.getScreenHeight(activity) * 0.34).toInt()
            diaryParams.height = (ScreenUtils.getScreenHeight(activity) * 0.32).toInt()
            binding.emptyLayout.layoutParams = diaryParams
            val manParams = binding.emptyImage.layoutParams as LinearLayout.LayoutParams
            manParams.width = (diaryParams.height * 0.71).toInt()
            manParams.height = (diaryParams.height * 0.58).toInt()
            manParams.setMargins(0, resources.getDimensionPixelSize(2131165944), 0, resources.getDimensionPixelSize(2131165781))
            binding.emptyImage.layoutParams = manParams
        }

        recyclerView = binding.diaryList
        val layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        binding.diaryList.setLayoutManager(layoutManager)
        binding.diaryList.setItemAnimator(null)
        val tagLayoutManager = LinearLayoutManager(activity)
        tagLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.tagRecyclerView.setLayoutManager(tagLayoutManager)

        val mediaManager = MediaDiaryManager.instance
        val safeEntries = DiaryRepository.getInstance().getEntries(activity)
        val safeItems = mediaManager.entries
        safeItems.clear()
        safeItems.addAll(safeEntries)
        tagAdapter = TagAdapter(activity, tagList, CallbackDispatcher(this, 4))
        binding.tagRecyclerView.setAdapter(tagAdapter)
        refreshHeader(false)
        ListenerRegistry.InstanceHolder.getInstance().addListener(this)
        val context = requireContext()
        TrackingHelper.init(context)
        AdManager.init(context)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ListenerRegistry.InstanceHolder.getInstance().listeners.remove(this)
        ListenerRegistry.InstanceHolder.getInstance().queued.remove(this)
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        paused = true
        val recyclerView = this.recyclerView
        if (recyclerView != null) {
            val openedView = recyclerView.openedItemView
            if (openedView != null && openedView.scrollX != 0) {
                recyclerView.openedItemView.scrollTo(0, 0)
            }
        }
        if (isAdded && CloudDiscount.isNewDiscountActive(activity)) {
            if (::binding.isInitialized) {
                binding.premiumButton.clearAnimation()
            }
        }
        super.onPause()
    }

    override fun onAttached() {
        tag = StringDecoder.decode("", "")
    }

    fun sortEntries(descending: Boolean) {
        DiaryRepository.getInstance().getAllEntries(activity).sortWith(EntryComparator(descending))
        try {
            val calendarFragment = (activity as TabActivity).fragments!![1] as CalendarFragment
            if (calendarFragment.isAdded) {
                calendarFragment.refreshView()
            }
            val journalListFragment = (activity as TabActivity).fragments!![2] as JournalListFragment
            if (journalListFragment.isAdded) {
                journalListFragment.loadEntries()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshHeader(fromBackPressed: Boolean) {
        binding.menuRedPoint.setImageResource(if (activity.theme.dark) 2131231990 else 2131231989)
        val isShowRedPoint = PrefsHelper.prefs(activity).getBoolean("is_show_big_day_red_point", true)
        binding.menuRedPoint.visibility = if (isShowRedPoint || PrefsHelper.redPointCount(activity) == 0) View.VISIBLE else View.INVISIBLE
        ColorTints.setImageFilterTheme(activity.theme, activity, binding.menuButton)
        ColorTints.setImageFilterTheme(activity.theme, activity, binding.searchButton)
        ColorTints.setTextColorFromTheme(activity, activity.theme, binding.titleText)
        binding.clearDataBar.visibility = if (DiaryRepository.getInstance().clearDataPending) View.VISIBLE else View.GONE
        var shouldShowGuide = false
        if (DiaryRepository.getInstance().clearDataPending) {
            val guideShown = PrefsHelper.prefs(activity).getBoolean("finish_clear_data", true)
            if (guideShown) {
                shouldShowGuide = true
            }
        }
        binding.clearDataTip.visibility = if (shouldShowGuide) View.VISIBLE else View.GONE
        binding.clearDataTip.setBackgroundResource(if (activity.theme.dark) 2131230923 else 2131230922)

        val tipDrawable = GradientDrawable()
        tipDrawable.cornerRadius = resources.getDimension(2131165844)
        val config = CloudDiscount.config
        if (activity.theme.dark) {
            if (!TextUtils.isEmpty(config.footer)) {
                tipDrawable.setColor(Color.parseColor(config.footer))
            } else {
                tipDrawable.setColor(Color.parseColor(StringDecoder.decode("", "")))
            }
        } else {
            if (!TextUtils.isEmpty(config.subtitle)) {
                tipDrawable.setColor(Color.parseColor(config.subtitle))
            } else {
                tipDrawable.setColor(Color.parseColor(StringDecoder.decode("", "")))
            }
        }

        refreshBackground()
        try {
            val totalEntries = DiaryRepository.getInstance().getEntries(activity).size
            PrefsHelper.prefs(activity).edit().putLong("app_diary_size", totalEntries.toLong()).apply()
            if (totalEntries > 0 && AppPrefs.getBigDays(activity, false).isEmpty()) {
                var daysSince = 0L
                if (AppPrefs.isDiarySortDefault(activity)) {
                    var i = totalEntries - 1
                    while (i >= 0) {
                        val entry = DiaryRepository.getInstance().getEntries(activity)[i]
                        if (StringDecoder.decode("", "") == entry.status) {
                            daysSince = entry.date
                            break
                        }
                        i--
                    }
                } else {
                    var i = 0
                    while (i < totalEntries) {
                        val entry = DiaryRepository.getInstance().getEntries(activity)[i]
                        if (StringDecoder.decode("", "") == entry.status) {
                            daysSince = entry.date
                            break
                        }
                        i++
                    }
                }
                if (daysSince != 0L) {
                    val jsonConfig = StringDecoder.decode("", "") +
                        AppUtils.formatDate(daysSince) +
                        StringDecoder.decode("", "")
                    AppPrefs.putString(activity, "big_days_config", jsonConfig, 0L)
                    ReminderScheduler.update(activity)
                }
            }
            val entryItems = ArrayList<HashMap<String, Any>>()
            tagList = ArrayList<String>()
            inspiration = BigDayUtils.nextBigDay(activity)
            if (totalEntries == 0) {
                binding.searchButton.visibility = View.GONE
                tagAdapter!!.setTags(null)
                if (fromBackPressed || !CloudUtil.isGuideHidden(activity)) {
                    playSlideAnimation()
                    binding.emptyLayout.setBackgroundResource(2131231775)
                    binding.emptyLayout.setBackgroundTintList(ColorStateList.valueOf(if (activity.theme.dark) -14078665 else -518))
                    binding.emptyImage.setImageResource(if (activity.theme.dark) 2131231422 else 2131231421)
                    binding.emptyTitle.setTextColor(if (activity.theme.dark) -1 else -12567754)
                    binding.emptySubtitle.setTextColor(if (activity.theme.dark) -1711276033 else -10922672)
                } else {
                    binding.emptyLayout.setVisibility(View.GONE)
                }
            } else {
                for (i in 0 until totalEntries) {
                    val entry = DiaryRepository.getInstance().getEntries(activity)[i]
                    for (index in 0 until entry.tags.size) {
                        val tagName = entry.tags[index]
                        if (!tagList!!.contains(tagName)) {
                            tagList!!.add(tagName)
                        }
                    }
                }
                if (tagList!!.size > 4 && DiaryRepository.getInstance().getEntries(activity).size > 3) {
                    tagAdapter!!.setTags(tagList)
                    if (!tagList!!.contains(selectedTag)) {
                        selectedTag = ""
                    }
                } else {
                    selectedTag = ""
                    tagAdapter!!.setTags(null)
                }
                binding.searchButton.visibility = View.VISIBLE
                binding.emptyLayout.clearAnimation()
                animating = false
                binding.emptyLayout.setVisibility(View.GONE)
                binding.emptyImage.setVisibility(View.GONE)
                binding.emptyTitle.setVisibility(View.GONE)
                binding.emptySubtitle.setVisibility(View.GONE)
                handler.removeMessages(0)
                handler.removeMessages(1)
                handler.removeMessages(2)
                binding.emptyLayout.setBackgroundResource(0)
                binding.emptyImage.setImageResource(0)

                var hasItems = false
                for (i in 0 until totalEntries) {
                    val entry = DiaryRepository.getInstance().getEntries(activity)[i]
                    if (TextUtils.isEmpty(selectedTag) || entry.tags.contains(selectedTag)) {
                        val entryItem = HashMap<String, Any>()
                        entryItem[StringDecoder.decode("", "")] = 0
                        entryItem[StringDecoder.decode("", "")] = entry
                        entryItems.add(entryItem)
                        hasItems = true
                    }
                }
                if (hasItems) {
                    val listHeader = HashMap<String, Any>()
                    listHeader[StringDecoder.decode("", "")] = 6
                    listHeader[StringDecoder.decode("", "")] = activity.getString(2131886418)
                    entryItems.add(0, listHeader)

                    if (DiaryRepository.getInstance().clearDataPending && PrefsHelper.prefs(activity).getBoolean("finish_clear_data", true)) {
                        val guideItem = HashMap<String, Any>()
                        guideItem[StringDecoder.decode("", "")] = 2
                        entryItems.add(guideItem)
                    }
                    val footerItem = HashMap<String, Any>()
                    footerItem[StringDecoder.decode("", "")] = 1
                    entryItems.add(footerItem)
                }
            }
            if (inspiration != null) {
                val bigDayItem = HashMap<String, Any>()
                bigDayItem[StringDecoder.decode("", "")] = 5
                bigDayItem[StringDecoder.decode("", "")] = inspiration as BigDayItem
                entryItems.add(0, bigDayItem)

                val bigDayHeader = HashMap<String, Any>()
                bigDayHeader[StringDecoder.decode("", "")] = 6
                bigDayHeader[StringDecoder.decode("", "")] = activity.getString(2131886835)
                entryItems.add(0, bigDayHeader)
            } else {
                val context = requireContext()
                val preferences = with(DebugPrefs) { context.getPreferences() }
                val lastAddTime = if (preferences?.getBoolean("show_diary_inspiration", false) == true) {
                    0L
                } else {
                    AppPrefs.prefs(context).getLong("last_add_diary_date", 0L)
                }
                val shouldTrack = lastAddTime < AppUtils.startOfDay(System.currentTimeMillis())
                if (shouldTrack) {
                    val trackItem = HashMap<String, Any>()
                    trackItem[StringDecoder.decode("", "")] = 4
                    entryItems.add(0, trackItem)
                }
                val hasSubscription = BillingHelper.hasMissingSkus()
                if (hasSubscription) {
                    ChallengeManager.getInstance(activity).markHabitsFinished()
                } else {
                    val challengeManager = ChallengeManager.getInstance(activity)
                    if (!(challengeManager.isMoodHabitFinished() && challengeManager.isThemeHabitFinished())) {
                        val lastClosedTime = AppPrefs.prefs(activity).getLong("closed_habit_card_timestamp", 0L)
                        if (!AppUtils.isSameDay(lastClosedTime, System.currentTimeMillis())) {
                            if (ChallengeManager.getInstance(activity).getFinishDays() == 3) {
                                if (ChallengeManager.getInstance(activity).isMoodReward()) {
                                    if (!ChallengeManager.getInstance(activity).isMoodHabitFinished()) {
                                        AppPrefs.putBoolean(activity, "3_day_habit_finish_mood", true)
                                        ChallengeManager.getInstance(activity).setRewardType(1)
                                        ChallengeManager.getInstance(activity).resetFinishDays()
                                        AppPrefs.putLong(activity, "closed_habit_card_timestamp", System.currentTimeMillis())
                                    } else {
                                        val closeTime = AppPrefs.habitFinishTime(activity)
                                        if (!AppUtils.isSameDay(closeTime, System.currentTimeMillis())) {
                                            ChallengeManager.getInstance(activity).setRewardType(1)
                                            ChallengeManager.getInstance(activity).resetFinishDays()
                                        }
                                    }
                                } else if (ChallengeManager.from(activity).rewardType == 1) {
                                    if (!ChallengeManager.from(activity).isThemeHabitFinished()) {
                                        AppPrefs.putBoolean(activity, "3_day_habit_finish_theme", true)
                                        ChallengeManager.from(activity).setRewardType(0)
                                        ChallengeManager.from(activity).resetFinishDays()
                                        AppPrefs.putLong(activity, "closed_habit_card_timestamp", System.currentTimeMillis())
                                    } else {
                                        val closeTime = AppPrefs.habitFinishTime(activity)
                                        if (!AppUtils.isSameDay(closeTime, System.currentTimeMillis())) {
                                            ChallengeManager.from(activity).setRewardType(0)
                                            ChallengeManager.from(activity).resetFinishDays()
                                        }
                                    }
                                }
                            } else if (!shouldTrack &&
                                (ChallengeManager.from(activity).getFinishDays() != 3 ||
                                    !AppUtils.isSameDay(AppPrefs.habitFinishTime(activity), System.currentTimeMillis())) &&
                                !AppUtils.isSameDay(lastClosedTime, System.currentTimeMillis())
                            ) {
                                val habitItem = HashMap<String, Any>()
                                habitItem[StringDecoder.decode("", "")] = 3
                                entryItems.add(0, habitItem)

                                if (!PrefsHelper.isHabitCardShown(activity)) {
                                    PrefsHelper.setHabitCardShown(activity)
                                    UsageTracker.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                }
                            }
                        }
                    }
                }
            }
            ReminderScheduler.update(activity)
            MediaDiaryManager.Companion.getInstance().setItems(entryItems)
            Logger.log(tag, StringDecoder.decode("", "") + tagList!!.size + StringDecoder.decode("", "") + DiaryRepository.getInstance().getEntries(activity).size)
            val adapter = adapter
            if (adapter == null) {
                this.adapter = DiaryAdapter(activity, spanCount, entryItems, CallbackDispatcher(this, 4))
                binding.diaryList.setAdapter(this.adapter)
            } else {
                adapter.setItems(entryItems)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        scheduleCountdown()
    }

    fun scheduleCountdown() {
        handler.removeMessages(60001)
        handler.removeMessages(60002)
        if (CloudDiscount.isNewDiscountActive(activity)) {
            handler.sendEmptyMessage(60002)
        } else {
            if (BillingHelper.isWithinCooldown(activity)) {
                handler.sendEmptyMessage(60001)
            } else {
                handler.sendEmptyMessage(70001)
            }
        }
    }

    fun playSlideAnimation() {
        if (binding.emptyLayout.getVisibility() == View.VISIBLE) return
        binding.emptyLayout.clearAnimation()
        handler.removeMessages(0)
        handler.removeMessages(1)
        handler.removeMessages(2)
        val targetY = -resources.getDimensionPixelSize(2131165887)
        val enterAnim = AnimationSet(false)
        val slideIn = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.5f, Animation.RELATIVE_TO_SELF, 0f)
        slideIn.interpolator = DecelerateInterpolator()
        slideIn.duration = 800
        val scaleIn = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleIn.duration = 400
        val fadeIn = AlphaAnimation(0f, 1f)
        fadeIn.duration = 400
        enterAnim.addAnimation(slideIn)
        enterAnim.addAnimation(scaleIn)
        enterAnim.addAnimation(fadeIn)
        val slideUp = TranslateAnimation(0f, 0f, 0f, targetY.toFloat())
        slideUp.duration = 100
        slideUp.setFillAfter(true)
        val slideDown = TranslateAnimation(0f, 0f, targetY.toFloat(), 0f)
        slideDown.duration = 100
        enterAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                if (animating) {
                    val msg = Message.obtain()
                    msg.what = 1
                    msg.obj = slideUp
                    msg.arg1 = 1
                    handler.sendMessageDelayed(msg, 200L)
                }
            }
            override fun onAnimationRepeat(animation: Animation) {}
        })
        slideUp.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                if (animating) {
                    val msg = Message.obtain()
                    msg.what = 2
                    msg.obj = slideDown
                    handler.sendMessage(msg)
                }
            }
            override fun onAnimationRepeat(animation: Animation) {}
        })
        slideDown.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                if (animating) {
                    // Every second bounce waits two seconds before the next one.
                    val delay = if (toggled) 2000L else 0L
                    toggled = !toggled
                    val msg = Message.obtain()
                    msg.what = 1
                    msg.obj = slideUp
                    msg.arg1 = 0
                    handler.sendMessageDelayed(msg, delay)
                }
            }
            override fun onAnimationRepeat(animation: Animation) {}
        })
        val msg = Message.obtain()
        msg.what = 0
        msg.obj = enterAnim
        handler.sendMessageDelayed(msg, 200L)
    }

    fun refreshBackground() {
        val config = CloudDiscount.config
        if (CloudDiscount.isNewDiscountActive(activity)) {
            val url = CloudDiscount.buildResourceUrl(config.mediaType)
            (Glide.with(activity).load(url).error(2131231987) as RequestBuilder<*>).into(binding.premiumButton)
        } else {
            binding.premiumButton.setImageResource(2131231987)
        }
        if (CloudDiscount.isNewDiscountActive(activity) && binding.premiumButton.animation == null && !paused) {
            binding.premiumButton.setVisibility(View.VISIBLE)
            val anim = AnimationUtils.loadAnimation(activity, 2130772010)
            binding.premiumButton.setAnimation(anim)
        }
    }

    override fun onChanged(value: Boolean) {}

    companion object {
        fun updateBanner(fragment: HomeFragment) {
            if (fragment.isAdded) {
                val isDiscountActive = BillingHelper.isWithinCooldown(fragment.activity) ||
                    CloudDiscount.isNewDiscountActive(fragment.activity)
                fragment.binding.countdownText.setVisibility(if (isDiscountActive) View.VISIBLE else View.GONE)
                fragment.binding.discountButton.setVisibility(if (isDiscountActive) View.VISIBLE else View.GONE)
                fragment.binding.discountButton.setClickable(isDiscountActive)
                fragment.binding.discountButton.setFocusable(isDiscountActive)
                fragment.binding.premiumButton.setClickable(!isDiscountActive)
                fragment.binding.premiumButton.setFocusable(!isDiscountActive)
                if (isDiscountActive) {
                    val drawable = ResourcesCompat.getDrawable(fragment.resources, 2131231006, null) as GradientDrawable
                    drawable.colors = intArrayOf(
                        fragment.resources.getColor(if (fragment.activity.theme.dark) 2131099696 else 2131100567),
                        fragment.resources.getColor(2131100551)
                    )
                    fragment.binding.discountButton.setBackground(drawable)
                }
                if (isDiscountActive && fragment.binding.premiumButton.animation == null && !fragment.paused) {
                    val anim = AnimationUtils.loadAnimation(fragment.activity, 2130772010)
                    fragment.binding.premiumButton.setAnimation(anim)
                }
                if (BillingHelper.hasMissingSkus()) {
                    fragment.handler.removeMessages(60001)
                    fragment.handler.removeMessages(60002)
                }
            }
        }
    }
}
