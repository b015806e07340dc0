package diary.journal.lock.mood.daily.activity

import app.ads.BannerAdManager
import app.ads.TimedInterstitialAdManager
import app.tracking.EventLogger
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import billing2.BillingHelper
import billing2.ListenerRegistry
import billing.PurchaseListener
import callbacks.TabCallbacks
import click.ClickListener as SafeClickListener
import app.analytics.AppUtils
import app.analytics.ActivityHolder
import androidx.core.content.ContextCompat
import app.remote.RemoteConfig
import app.consent.ConsentManager
import data.ActionTracker
import app.cloud.AppNavigator
import app.cloud.AppPrefs
import data.AppState
import app.cloud.CloudDiscount
import app.cloud.DiaryRepository
import app.cloud.DispatchRunnable as HabitResultTask
import app.util5.PrefsHelper
import databinding.ActivityTabBinding
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import diary.journal.lock.mood.daily.activity.diary.DiaryPreviewActivity
import diary.journal.lock.mood.daily.activity.iap.IapActivity
import diary.journal.lock.mood.daily.activity.setting.FaqActivity
import diary.journal.lock.mood.daily.activity.setting.MoodSelectActivity
import diary.journal.lock.mood.daily.activity.setting.ThemeSelectActivity
import diary.journal.lock.mood.daily.activity.sync.SyncSettingActivity
import diary.journal.lock.mood.daily.frgment.calendar.CalendarFragment
import diary.journal.lock.mood.daily.service.AutoSyncService
import app.dialog.BannerDialog
import dialogs.CloseClickListener
import app.dialog.MoodTipDialog
import dialogs.NoticeDialog
import app.dialog.SplashDialog
import app.dialog.SyncSuccessDialog
import app.drive.GoogleSignInHelper
import app.drive.DriveHelper
import app.data.DiaryLoader as EntryActions
import app.callback2.CallbackDispatcher as AfterConsentTask
import gdpr.ConsentState
import gestures.PressAlphaListener
import gestures.PressFeedbackListener
import gestures.PressScaleListener
import app.home.HomeFragment
import inspect.ComponentInspector
import app.diary.ui.InspirationItem
import app.journal.list.JournalListFragment
import app.launcher.icon.IconSwitcher
import app.dialog.ActionClickListener
import logging.Logger
import app.reminder.DiaryEntry
import model.DiaryEntryCache
import org.json.JSONArray
import org.json.JSONObject
import lock.LockSettings as PasscodeManager
import privacy.PrivacyState
import ui.menu.BooleanOrderComparator
import profile.DriveBannerViews
import ui.menu.MainFragment as DriveFragmentLike
import registry.ActivityRegistry
import app.reminder2.NotificationHelper
import app.reminder2.ReminderScheduler
import app.config.DialogCloudLoader
import app.config.MoodConfig
import results.ResultCallbacks
import app.dispatch3.DispatchTask as RewardDialogTask
import runnables.TabActionRunnable
import app.dispatch.DispatchTask as WidgetUpdateRunnable
import integrity.IntegrityChecker as SignatureVerifier
import com.google.android.material.bottomsheet.BottomSheetDialog
import startup.LaunchTracker
import text.StringDecoder
import app.callback3.AdShowRunner
import app.callback3.DeferredAction as AdShowRunnerLike
import app.callback3.ViewLookupInvoker as BannerLoadListener
import app.dispatch.DelayedTask
import app.callback3.DraftPhotoCleaner
import app.callback3.TabDialogHandler
import app.settings.ProfileConfig as ThemeStyleAlt
import app.dispatch4.ActivityTouchListener
import app.util3.AnalyticsLogger
import app.util5.RateHelper as ReviewPrompt
import transfer.TransferManager
import app.util5.ChallengeManager
import ui.ImageCache
import app.util5.RateHelper
import app.util5.ScreenUtils
import app.util5.ThemeUtils.loadThemeImage
import app.util5.ThemeUtils
import achievement.AchievementUtils
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.HashMap

class TabActivity : BaseActivity(), PurchaseListener {
    var pendingPermissionCallback: ActivityResultLauncher<String>? = null
    @JvmField
    var binding: ActivityTabBinding? = null
    @JvmField
    var fragments: Array<Fragment?>? = null
    @JvmField
    var popupWindow: PopupWindow? = null
    var progressText: TextView? = null
    var statusText: TextView? = null
    var secondPopup: PopupWindow? = null
    var lastTabRequest = 0
    var handledShare = false
    var actionReceiver: ActionReceiver? = null
    var pendingDiaryEntryListener: ActivityResultLauncher<Intent>? = null

    var showHint = false
    @JvmField
    var currentTab = -1
    var pendingTab = 0
    val keyTabSaved = StringDecoder.decode("", "")
    val keyCalendar = StringDecoder.decode("", "")
    val keyEntries = StringDecoder.decode("", "")
    val keyMood = StringDecoder.decode("", "")
    var restartFlag = false

    var pendingTag: String? = ""

    @JvmField
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    val versionCode = MoodConfig.getInstance().getConfigVersion(this@TabActivity)
                    PrefsHelper.get(this@TabActivity).edit().putLong("new_mood_dialog_version", versionCode.toLong()).apply()
                    val activityHolder = ActivityHolder(this@TabActivity)
                    val splashDialog = SplashDialog(this@TabActivity, 2131951916)
                    splashDialog.host = this@TabActivity
                    splashDialog.tabHolder = activityHolder
                    val window = splashDialog.window
                    window!!.decorView.setPadding(0, 0, 0, 0)
                    val layoutParams = window.attributes
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                    layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    window.attributes = layoutParams
                    splashDialog.show()
                    EventLogger.logEvent(this@TabActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                }

                2 -> {
                    val dialog = NoticeDialog(this@TabActivity)
                    dialog.show()
                }

                3 -> showHint = true
                4 -> {
                    val dialog = BannerDialog(this@TabActivity)
                    dialog.show()
                }

                5 -> {
                    PrefsHelper.get(this@TabActivity).edit().putBoolean("show_inspiration_dialog", false).apply()
                    val moodTipDialog = MoodTipDialog(this@TabActivity)
                    moodTipDialog.show()
                }
            }
        }
    }

    override fun initTag() {
        tag = StringDecoder.decode("", "")
    }

    override fun initViews(id: Int) {
        super.initViews(0)

        binding!!.homeTab.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                switchTab(0)
            }
        })

        binding!!.calendarTab.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                EventLogger.logEvent(
                    this@TabActivity,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                switchTab(1)
            }
        })

        binding!!.addButton.setOnTouchListener(PressScaleListener(this, 3))
        binding!!.addButton.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                EventLogger.logEvent(
                    this@TabActivity,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )

                val spK = PrefsHelper.getUserGroup(this@TabActivity)
                val spV = StringDecoder.decode("", "")
                EventLogger.logEvent(this@TabActivity, spK, spV)

                val spValue = StringDecoder.decode("", "")
                AnalyticsLogger.log(this@TabActivity, spValue)
                if (!PrefsHelper.get(this@TabActivity).getBoolean("add_diary_today", false)) {
                    PrefsHelper.get(this@TabActivity).edit().putBoolean("add_diary_today", true).apply()
                    val sp2K = PrefsHelper.get(this@TabActivity)
                    val sp2V = sp2K.getInt("open_app_times", 0)
                    EventLogger.logEvent(this@TabActivity, PrefsHelper.getUserGroup(
                        this@TabActivity
                    ), StringDecoder.decode("", "") + sp2V)
                }
                EventLogger.logEvent(this@TabActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))

                openDiaryEntry(4, 0)
            }
        })

        binding!!.listTab.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                EventLogger.logEvent(
                    this@TabActivity,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                switchTab(2)
            }
        })
        AppUtils.setupLottie(binding!!.lottieView)
        binding!!.profileTab.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                EventLogger.logEvent(
                    this@TabActivity,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                switchTab(3)
            }
        })

        binding!!.swipeArea.setOnTouchListener(ActivityTouchListener(this, 1))
        binding!!.swipeAreaBar.setOnTouchListener(PressAlphaListener(this, 1))
        binding!!.swipeAreaEdge.setOnTouchListener(PressFeedbackListener(this, 3))

        if (DiaryRepository.getInstance().isSyncing && DiaryRepository.getInstance().getProgress() > 0) {
            binding!!.progressLayout.visibility = View.VISIBLE
            binding!!.progressBar.setProgress(DiaryRepository.getInstance().getProgress())
            ThemeUtils.tint(themeStyle, this, binding!!.progressArrow)

            if (PrefsHelper.get(this@TabActivity).getBoolean("finish_new_user_restore", true) && PrefsHelper.get(this@TabActivity)
                    .getBoolean("finish_restore_data", true)
            ) {
                binding!!.progressArrow.rotation = 270f
            } else {
                binding!!.progressArrow.rotation = 90f
            }
        } else {
            binding!!.progressLayout.visibility = View.GONE
            binding!!.progressBar.setProgress(0)
        }

        binding!!.progressLayout.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                showHintPopup()
            }
        })

        applyTabIcons()
    }

    override fun onPurchaseChanged(isVip: Boolean) {
        if (isVip) {
            binding!!.adContainer.visibility = View.GONE
            BannerAdManager.instance.destroy(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Logger.info(StringDecoder.decode("", "") + ComponentInspector.describe(
                StringDecoder.decode("", "")))
        Logger.info(StringDecoder.decode("", "") + ComponentInspector.describe(
                StringDecoder.decode("", "")))
        Logger.info(StringDecoder.decode("", "") + ComponentInspector.describe(
                StringDecoder.decode("", "")))
        Logger.info(StringDecoder.decode("", "") + ComponentInspector.describe(
                StringDecoder.decode("", "")))
        Logger.info(StringDecoder.decode("", "") + BillingHelper.isVip())

        restartFlag = intent.getBooleanExtra(EXTRA_RESTART_FLAG, false)

        val longEx = PrefsHelper.get(this).getLong("today_open_app_time", 0L)
        if (longEx != 0L && !AppUtils.isSameDay(longEx, System.currentTimeMillis())) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            if (AppUtils.isSameDay(longEx, calendar.timeInMillis)) {
                var constant = PrefsHelper.get(this).getInt("constant_open_app_days", 1)
                constant++
                PrefsHelper.get(this).edit().putInt("constant_open_app_days", constant).apply()
            } else {
                PrefsHelper.get(this).edit().putInt("constant_open_app_days", 1).apply()
            }
        }
        ReminderScheduler.schedule(this)

        pendingTag = intent.getStringExtra(EXTRA_SOURCE)

        pendingDiaryEntryListener = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultCallbacks(9)
        )
        pendingPermissionCallback = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            TabCallbacks(this, 9)
        )

        var dialogConfig = StringDecoder.decode(
            "",
            ""
        )
        val remoteConfig = RemoteConfig.getString(StringDecoder.decode("", ""), dialogConfig)
        if (!TextUtils.isEmpty(remoteConfig)) {
            dialogConfig = remoteConfig
        }
        val configJson = if (TextUtils.isEmpty(dialogConfig))
            StringDecoder.decode(
                "",
                ""
            ) else dialogConfig
        try {
            val jsonObject = JSONObject(configJson)
            DialogCloudLoader.config.parse(jsonObject)
            DialogCloudLoader.apply(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        CloudDiscount.load(this)
        if (CloudDiscount.hasNewDiscount(this)) {
            PrefsHelper.get(this).edit().putLong("new_discount_update_time", System.currentTimeMillis()).apply()
            val discountVersion = CloudDiscount.config.version
            PrefsHelper.get(this@TabActivity).edit().putInt("sp_cloud_discount_v", discountVersion).apply()
        }

        ListenerRegistry.getInstance().addListener(this)

        val activities = ActivityRegistry.instance.activities
        if (!activities.contains(this)) {
            activities.add(this)
        }

        if (savedInstanceState == null) {
            if (SOURCE_GUIDE == pendingTag) {
                val remote = PrefsHelper.get(this).getBoolean("show_iap_after_guide", true)
                if (remote) {
                    PrefsHelper.get(this).edit().putBoolean("show_iap_after_guide", false).apply()
                    runAfterConsent(TabDialogHandler(this))
                }
            } else if (SOURCE_NEW_DIARY == pendingTag) {
                DiaryActivity.startWithTime(this, System.currentTimeMillis(), 1, 5)
            } else {
                var showed = false
                if (!PrivacyState.needConsent && SOURCE_LAUNCH == pendingTag && !AppNavigator.isLockShowing(this) && !handledShare) {
                    showed = TimedInterstitialAdManager.instance.showIfAllowed(this)
                }

                if (!showed) {
                    runAfterConsent(AfterConsentTask(this, 10))
                } else {
                    TimedInterstitialAdManager.instance.onAdClosed = AdShowRunnerLike(this, 1)
                }
            }
        }

        if (savedInstanceState == null) {
            fragments = arrayOfNulls(4)
            fragments!![0] = HomeFragment()
            fragments!![1] = CalendarFragment()
            fragments!![2] = JournalListFragment()
            fragments!![3] = DriveFragmentLike()
        } else {
            pendingTab = savedInstanceState.getInt(EXTRA_TAB_INDEX)
            fragments = arrayOfNulls(4)
            val home = supportFragmentManager.getFragment(savedInstanceState, keyTabSaved) as HomeFragment?
            fragments!![0] = if (home != null) home else HomeFragment()

            val calendar = supportFragmentManager.getFragment(savedInstanceState, keyCalendar) as CalendarFragment?
            fragments!![1] = if (calendar != null) calendar else CalendarFragment()

            val entries = supportFragmentManager.getFragment(savedInstanceState, keyEntries) as JournalListFragment?
            fragments!![2] = if (entries != null) entries else JournalListFragment()

            val mood = supportFragmentManager.getFragment(savedInstanceState, keyMood) as DriveFragmentLike?
            fragments!![3] = if (mood != null) mood else DriveFragmentLike()
        }

        CloudDiscount.schedule(this)
        lastTabRequest = AppPrefs.getListStyle(this)

        binding = ActivityTabBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        initViews(0)

        if (savedInstanceState != null || handleIntent(intent)) {
            switchTab(pendingTab)
        }

        BannerAdManager.instance.onLoaded = BannerLoadListener(this, 1)

        if (BannerAdManager.instance.adView != null) {
            binding!!.adContainer.visibility = View.VISIBLE
            BannerAdManager.instance.show(this, binding!!.adContainer)
        } else {
            Thread(TabActionRunnable(this, 27)).start()
        }

        registerBroadcastReceiver()

        val switcher = IconSwitcher.SingletonHolder.INSTANCE
        try {
            val applicationContext = applicationContext
            switcher.packageManager = applicationContext.packageManager
            switcher.defaultAlias = StringDecoder.decode("", "")
            switcher.populateAliases()
            val it = switcher.aliases.iterator()
            var enabledFound = false
            while (it.hasNext()) {
                val string = it.next() as String
                val componentName = ComponentName(applicationContext, string)
                if (switcher.packageManager.getComponentEnabledSetting(componentName) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    switcher.currentAlias = string
                    enabledFound = true
                    break
                }
            }
            // no enabled alias: the default one is active
            if (!enabledFound) {
                switcher.currentAlias = switcher.defaultAlias
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (savedInstanceState == null) {
            checkDraftPhotos()
        }

        // compares part of the signing certificate with the expected value
        try {
            val substring = SignatureVerifier.getSignature(this).substring(187, 218)
            val charset = Charsets.UTF_8
            val bytes = substring.toByteArray(charset)
            val expected = "50407130d4d6f756e7461696e205669".toByteArray(charset)
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = SignatureVerifier.random.nextInt(bytes.size / 2)
                var result: Int
                var i = 0
                while (true) {
                    if (i > limit) {
                        result = 134217728
                        break
                    }
                    if (bytes[i] != expected[i]) {
                        result = 16
                        break
                    }
                    i++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureVerifier.fail()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }

        LaunchTracker.onLaunch(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            ListenerRegistry.getInstance().listeners.remove(this)
            ListenerRegistry.getInstance().callbacks.remove(this)
            ActivityRegistry.instance.activities.remove(this)
            unregisterReceiverSafely()
            val transferManager = TransferManager.getInstance()
            val executor = transferManager.executor
            if (executor != null) {
                executor.shutdown()
            }
            transferManager.executor = null
            transferManager.taskCount = 0
            val transferHandler = transferManager.handler
            if (transferHandler != null) {
                transferHandler.removeCallbacks(transferManager.timeoutRunnable)
            }
            transferManager.handler = null
            try {
                val pool = AppUtils.executor
                if (pool != null) {
                    pool.shutdown()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                AppUtils.executor = null
            }
            handler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + keyCode)
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DiaryRepository.getInstance().currentEntry = null
            BannerAdManager.instance.destroy(this)
            ActionTracker.track(this, StringDecoder.decode("", ""))
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackAction() {
        if (currentTab == 1) {
            switchTab(0)
        } else {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        updateBannerAnimation(false, false)
        handler.removeMessages(3)
        showHint = false
    }

    override fun onResume() {
        super.onResume()
        updateProgressBanner()
        if (DiaryRepository.getInstance().syncState != DiaryRepository.SyncState.IDLE) {
            updateLottieAnimation()
        }

        updateBannerAnimation(currentTab != 0, true)

        NotificationHelper(this).createChannel(StringDecoder.decode("", ""), NotificationHelper.KEY_TERTIARY).cancel(2)

        val holder = ChallengeManager.get(this)
        var resultFlag = false
        if (!holder.refreshHandled) {
            resultFlag = holder.pendingRefresh
            if (resultFlag) {
                holder.refreshHandled = true
            }
        }
        if (resultFlag) {
            refreshAll()
        }

        handler.sendEmptyMessageDelayed(3, 500L)

        if (DiaryRepository.getInstance().showSyncDialog) {
            val dialog = SyncSuccessDialog(this, TabDialogHandler(this))
            dialog.show()
        }

        val day = Calendar.getInstance().get(Calendar.DATE)
        binding!!.calendarDayText.text = day.toString()
    }

    override fun onStart() {
        super.onStart()
        registerBroadcastReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiverSafely()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val manager = supportFragmentManager
        if (fragments!![0] != null && fragments!![0]!!.isAdded) {
            manager.putFragment(outState, keyTabSaved, fragments!![0]!!)
        }
        if (fragments!![1] != null && fragments!![1]!!.isAdded) {
            manager.putFragment(outState, keyCalendar, fragments!![1]!!)
        }
        if (fragments!![2] != null && fragments!![2]!!.isAdded) {
            manager.putFragment(outState, keyEntries, fragments!![2]!!)
        }
        if (fragments!![3] != null && fragments!![3]!!.isAdded) {
            manager.putFragment(outState, keyMood, fragments!![3]!!)
        }
        outState.putInt(EXTRA_TAB_INDEX, currentTab)
        super.onSaveInstanceState(outState)
    }

    fun registerBroadcastReceiver() {
        try {
            if (!isFinishing && !isDestroyed) {
                val intentFilter = IntentFilter()
                intentFilter.addAction(StringDecoder.decode("", ""))
                intentFilter.addAction(StringDecoder.decode("", ""))
                intentFilter.addAction(StringDecoder.decode("", ""))
                intentFilter.addAction(StringDecoder.decode("", ""))
                intentFilter.addAction(StringDecoder.decode("", ""))
                intentFilter.addAction(StringDecoder.decode("", ""))
                if (actionReceiver == null) {
                    actionReceiver = ActionReceiver()
                    ContextCompat.registerReceiver(this, actionReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }
    }

    fun unregisterReceiverSafely() {
        try {
            val receiver = actionReceiver
            if (receiver != null) {
                unregisterReceiver(receiver)
                actionReceiver = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            actionReceiver = null
        } catch (e: Error) {
            e.printStackTrace()
            actionReceiver = null
        }
    }

    fun openDiaryEntry(requestCode: Int, enterIndex: Int) {
        val date = Calendar.getInstance()
        date.setTimeInMillis(System.currentTimeMillis())
        if (requestCode != 2 && requestCode != 3) {
            if (fragments!![1] != null && fragments!![1]!!.isAdded) {
                val currentDate = Calendar.getInstance()
                val calendarState = (fragments!![1] as CalendarFragment).calendarAdapter
                val calendar = if (calendarState == null) AppUtils.getCurrentCalendarDate() else calendarState.getSelectedDate()
                currentDate.setTimeInMillis(calendar)
                date.set(Calendar.YEAR, currentDate.get(Calendar.YEAR))
                date.set(Calendar.MONTH, currentDate.get(Calendar.MONTH))
                date.set(Calendar.DATE, currentDate.get(Calendar.DATE))
            }
        } else {
            if (fragments!![1] != null && fragments!![1]!!.isAdded) {
                if (fragments!![1] is CalendarFragment) {
                    val calendarFragment = fragments!![1] as CalendarFragment
                    calendarFragment.showDate(calendarFragment.today)
                }
            }
            switchTab(0)
        }
        DiaryActivity.start(this, -1L, date.timeInMillis, -1, "", ArrayList(), 1, requestCode, enterIndex)
    }

    fun postStartupTask() {
        if (!AppState.isLaunchHandled()) {
            handler.postDelayed(AdShowRunner(this, 0), 500L)
        }
    }

    fun checkDraftPhotos() {
        val storedDate = PrefsHelper.get(this).getLong("sp_need_check_draft_photo", -1L)
        if (storedDate != -1L) {
            val th = Thread(DraftPhotoCleaner(this, storedDate))
            th.start()
        }
    }

    fun updateLottieAnimation() {
        if (DiaryRepository.getInstance().syncState != DiaryRepository.SyncState.IDLE && BillingHelper.isVip()) {
            if (DiaryRepository.getInstance().syncState == DiaryRepository.SyncState.RUNNING) {
                Logger.debug(
                    tag,
                    StringDecoder.decode("", "") + DiaryRepository.getInstance().syncState.name + StringDecoder.decode("", "") + binding!!.lottieView.isAnimating
                )

                binding!!.lottieView.setAnimation(
                    if (themeStyle.isDark())
                        StringDecoder.decode("", "")
                    else
                        StringDecoder.decode("", "")
                )
                binding!!.lottieView.setMinFrame(6)
                binding!!.lottieView.setMaxFrame(30)
                binding!!.lottieView.repeatCount = ValueAnimator.INFINITE

                if (binding!!.lottieView.isAnimating) {
                    binding!!.lottieView.resumeAnimation()
                } else {
                    binding!!.profileIcon.visibility = View.GONE
                    binding!!.lottieView.visibility = View.VISIBLE
                    binding!!.lottieView.playAnimation()
                }

            } else if (DiaryRepository.getInstance().syncState == DiaryRepository.SyncState.FINISHING) {
                Logger.debug(
                    tag,
                    StringDecoder.decode("", "") + DiaryRepository.getInstance().syncState.name + StringDecoder.decode("", "") + binding!!.lottieView.isAnimating
                )

                if (binding!!.lottieView.isAnimating) {
                    DiaryRepository.getInstance().syncState = DiaryRepository.SyncState.FINISHED

                    binding!!.lottieView.setAnimation(
                        if (themeStyle.isDark())
                            StringDecoder.decode("", "")
                        else
                            StringDecoder.decode("", "")
                    )
                    binding!!.lottieView.setMinFrame(6)
                    binding!!.lottieView.setMaxFrame(120)
                    binding!!.lottieView.repeatCount = 0

                    binding!!.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            runOnUiThread(
                                TabActionRunnable(
                                    this@TabActivity,
                                    28
                                )
                            )
                        }

                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {}
                    })
                    binding!!.lottieView.resumeAnimation()

                } else {
                    DiaryRepository.getInstance().syncState = DiaryRepository.SyncState.IDLE
                    binding!!.profileIcon.visibility = View.VISIBLE
                    binding!!.lottieView.pauseAnimation()
                    binding!!.lottieView.visibility = View.GONE
                }
            } else {
                DiaryRepository.getInstance().syncState = DiaryRepository.SyncState.IDLE
                binding!!.profileIcon.visibility = View.VISIBLE
                binding!!.lottieView.pauseAnimation()
                binding!!.lottieView.visibility = View.GONE
            }
        } else {
            DiaryRepository.getInstance().syncState = DiaryRepository.SyncState.IDLE
            binding!!.profileIcon.visibility = View.VISIBLE
            binding!!.lottieView.pauseAnimation()
            binding!!.lottieView.visibility = View.GONE
        }
    }

    fun updateBannerAnimation(allowRotation: Boolean, forceStart: Boolean) {
        if (fragments!![0] == null || !fragments!![0]!!.isAdded) {
            return
        }
        if (allowRotation) {
            val homeFragment = fragments!![0] as HomeFragment
            if (homeFragment.isAdded && CloudDiscount.isDiscountActive(homeFragment.hostActivity)) {
                val banner = homeFragment.bannerBinding
                if (banner != null) {
                    banner.premiumButton.clearAnimation()
                }
            }
        } else {
            val homeFragment = fragments!![0] as HomeFragment
            if (homeFragment.isAdded) {
                if (forceStart) {
                    homeFragment.bannerAnimationStopped = false
                }
                if (CloudDiscount.isDiscountActive(homeFragment.hostActivity)) {
                    val banner = homeFragment.bannerBinding
                    if (banner != null && banner.premiumButton.animation == null && !homeFragment.bannerAnimationStopped) {
                        val animation = AnimationUtils.loadAnimation(homeFragment.hostActivity, 2130772010)
                        homeFragment.bannerBinding!!.premiumButton.setAnimation(animation)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 14 || requestCode == 1) {
            var diaryEntry: DiaryEntry? = null
            var goToCreate = false
            if (data != null) {
                val entryId = data.getLongExtra(StringDecoder.decode("", ""), -1L)
                diaryEntry = DiaryRepository.getInstance().getEntry(this, entryId)
                goToCreate = data.getBooleanExtra(StringDecoder.decode("", ""), false)
            }
            if (requestCode == 14) {
                if (restartFlag) {
                    EventLogger.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                } else {
                    AnalyticsLogger.log(this, StringDecoder.decode("", ""))
                    EventLogger.logEvent(
                        this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    if (resultCode == -1) {
                        AnalyticsLogger.log(this, StringDecoder.decode("", ""))
                        EventLogger.logEvent(
                            this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    }
                }
                runAfterConsent(AfterConsentTask(this, 10))
            }

            var succeeded = false
            if (resultCode == -1) {
                var saveCount = PrefsHelper.get(this).getInt("save_diary_count", 0)
                if (saveCount < 5) {
                    PrefsHelper.get(this).edit().putInt("save_diary_count", ++saveCount).apply()
                }
                PrefsHelper.saveRateCounter(PrefsHelper.getRateCounter(this) + 1, this)
                EventLogger.logEvent(this, PrefsHelper.getUserGroup(this), StringDecoder.decode("", "") + saveCount)
                checkDraftPhotos()
                if (currentTab == 2 || currentTab == 3) {
                    switchTab(0)
                }
                refreshAll()
                succeeded = handleDiaryResult(diaryEntry, goToCreate)

                val pdfScheduled = if (requestCode == 1) ReviewPrompt.shouldShowRate(this) else false

                if (diaryEntry != null && StringDecoder.decode("", "") == diaryEntry.type && AppPrefs.getBigDays(this, false).isEmpty()) {
                    AppPrefs.putString(
                        this, "big_days_config",
                        StringDecoder.decode(
                            "",
                            ""
                        ) + AppUtils.getCurrentCalendarDate() + StringDecoder.decode(
                            "",
                            ""
                        ), 0L
                    )

                    ReminderScheduler.schedule(this)
                }

                // An entry was saved: the auto backup (on, with a signed-in account) backs the diary up.
                if (AppPrefs.isAutoBackupEnabled(this)) startService(Intent(this, AutoSyncService::class.java))

                if (!pdfScheduled && DiaryRepository.getInstance().syncState == DiaryRepository.SyncState.RUNNING) {
                    handler.postDelayed(DelayedTask(this, 0), if (!showHint) 500L else 0L)
                }
            }
            if (!succeeded) {
                refreshAll()
            }
        } else if (requestCode == 2) {
            if (resultCode == -1) {
                if ((if (data != null) data.getIntExtra(StringDecoder.decode("", ""), 1) else 1) == 1) {
                    refreshAll()
                    if (!RateHelper.shouldShowRate(this) && DiaryRepository.getInstance().syncState == DiaryRepository.SyncState.RUNNING) {
                        handler.postDelayed(DelayedTask(this, 0), if (showHint) 0L else 500L)
                    }
                } else {
                    val entryId = data!!.getLongExtra(StringDecoder.decode("", ""), -1L)
                    val entry = DiaryRepository.getInstance().getEntry(this, entryId)
                    if (entry != null) {
                        EntryActions.open(this, entry, StringDecoder.decode("", ""))
                        refreshAll()
                    }
                }
            } else if (resultCode == 0) {
                refreshAll()
            }
        } else if (requestCode == 99) {
            refreshAll()
            if (resultCode == 101) {
                var draftEntry: DiaryEntry? = null
                var scrollToComment = false
                if (data != null) {
                    val entryId = data.getLongExtra(StringDecoder.decode("", ""), -1L)
                    draftEntry = DiaryRepository.getInstance().getEntry(this, entryId)
                    scrollToComment = data.getBooleanExtra(StringDecoder.decode("", ""), false)
                }
                handleDiaryResult(draftEntry, scrollToComment)
                ReviewPrompt.shouldShowRate(this)
            } else if (resultCode == 201) {
                resetAndRefresh()
            }
        } else if (requestCode == 20022) {
            refreshAll()
        } else if (requestCode == 23) {
            if (resultCode == -1 && data != null) {
                val selectedItem = data.getSerializableExtra(StringDecoder.decode("", "")) as InspirationItem?
                val promptList = selectedItem!!.prompts
                val sb = StringBuilder()
                for (idx in 0 until promptList.size) {
                    sb.append(promptList[idx])
                    sb.append("\n\n\n")
                }
                val moodIndex = selectedItem.moodIndex()
                DiaryActivity.start(this, -1L, System.currentTimeMillis(), moodIndex, sb.toString(), ArrayList(), 1, 0, 0)
            }
        } else if (requestCode == 13) {
            if (resultCode == -1 && data != null) {
                val typeCode = data.getIntExtra(StringDecoder.decode("", ""), 0)
                if (typeCode != 0) {
                    when (typeCode) {
                        6 -> {
                            val id = StringDecoder.decode("", "")
                            IapActivity.start(this, 0, id)
                        }

                        7 -> {
                            val idMood = StringDecoder.decode("", "")
                            MoodSelectActivity.start(this, idMood)
                        }

                        9 -> {
                            val currentBg = themeStyle.themeId
                            ThemeSelectActivity.start(this, currentBg)
                        }

                        10 -> {
                            val intentFaq = Intent(this, FaqActivity::class.java)
                            startActivity(intentFaq)
                        }

                        11 -> {
                            SyncSettingActivity.startSyncSettingActivity(this)
                        }

                        else -> {
                            EventLogger.logEvent(
                                this,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + typeCode
                            )
                            openDiaryEntry(6, typeCode)
                        }
                    }
                }
            }
        } else {
            if (requestCode == 15 || requestCode == 16) {
                refreshAll()
            } else if (resultCode == -1) {
                if (requestCode == 3) {
                    refreshAll()
                } else if (requestCode == 12) {
                    PasscodeManager.get(this).refresh(this, true)
                } else if (requestCode == 1500) {
                    handler.postDelayed(HabitResultTask(this, 22), 200L)
                } else if (requestCode == 21) {
                    var habitType: DiaryEntry? = null
                    var habitTypeFlag = false
                    if (data != null) {
                        val habitPos = data.getLongExtra(StringDecoder.decode("", ""), -1L)
                        habitType = DiaryRepository.getInstance().getEntry(this, habitPos)
                        habitTypeFlag = data.getBooleanExtra(StringDecoder.decode("", ""), false)
                    }
                    handleDiaryResult(habitType, habitTypeFlag)
                    refreshAll()

                    RateHelper.shouldShowRate(this)
                } else if (requestCode == 6) {
                    resetAndRefresh()
                }
            } else if (resultCode == 101) {
                var entry: DiaryEntry? = null
                var insightDone = false
                if (data != null) {
                    val adId = data.getLongExtra(
                        StringDecoder.decode(
                            "",
                            ""
                        ), -1L
                    )
                    entry = DiaryRepository.getInstance().getEntry(this, adId)
                    insightDone = data.getBooleanExtra(StringDecoder.decode("", ""), false)
                }
                handleDiaryResult(entry, insightDone)
                ReviewPrompt.shouldShowRate(this)
            } else if (resultCode == 201) {
                resetAndRefresh()
            } else if (resultCode == 0) {
                if (requestCode == 1500) {
                    refreshAll()
                }
            } else if (resultCode == 100) {
                refreshAll()
            } else {
                val via = AppPrefs.getListStyle(this)
                if (lastTabRequest != via) {
                    lastTabRequest = via
                    refreshAll()
                }
                refreshTab(currentTab)
            }
        }

        if (currentTab == 3) {
            val drive = fragments!![currentTab] as DriveFragmentLike
            if (requestCode == 22) {
                if (resultCode == -1 && data != null) {
                    if (data.getBooleanExtra(StringDecoder.decode("", ""), false)) {
                        val activity1 = drive.hostActivity
                        if (activity1 is TabActivity) {
                            val tab = activity1.currentTab
                            if (tab == 2 || tab == 3) {
                                activity1.switchTab(0)
                            }
                            activity1.refreshAll()
                        }
                    } else {
                        // A theme or language set in the hub: the tab screen is built again with it
                        drive.hostActivity!!.recreate()
                    }
                } else {
                    val activity2 = drive.hostActivity
                    if (activity2 is TabActivity) {
                        activity2.refreshAll()
                    }
                }
            } else if (requestCode == 10 && resultCode == -1) {
                ImageCache.cache = null
                PasscodeManager.cached = null
                val finish = if (data != null) data.getBooleanExtra(StringDecoder.decode("", ""), false) else false
                if (finish) {
                    drive.hostActivity!!.finish()
                    val activity = drive.hostActivity!!
                    val source = StringDecoder.decode("", "")
                    startTabActivity(activity, false, 3, "", ArrayList<Uri>(), source)
                } else {
                    val activity5 = drive.hostActivity
                    if (activity5 is TabActivity) {
                        val type = AppPrefs.isDiarySortDefault(activity5)
                        DiaryRepository.getInstance().getDiaryList(drive.hostActivity!!)
                            .sortWith(BooleanOrderComparator(type))
                        (drive.hostActivity as TabActivity).resetAndRefresh()
                    }
                }
            }
            if (requestCode == 601 && resultCode == 602) {
                EventLogger.logEvent(
                    drive.hostActivity,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                val host = drive.hostActivity
                if (requestCode == 601 && resultCode == 602) {
                    val helper = BottomSheetDialog(host, FeedbackActivity.q)
                    helper.setCancelable(true)
                    helper.setContentView(2131558574)
                    val titleView = helper.findViewById<View>(2131363551)
                    if (titleView != null) {
                        titleView.setOnClickListener(CloseClickListener(helper, 13))
                    }
                    val messageView = helper.findViewById<View>(2131361958)
                    if (messageView != null) {
                        messageView.setOnClickListener(ActionClickListener(helper, 15))
                    }
                    helper.show()
                }
            }
        }

        val widgetInfo = AchievementUtils.checkAchievements(this)
        if (!widgetInfo.isEmpty()) {
            handler.postDelayed(WidgetUpdateRunnable(25, this, widgetInfo), 200L)
        }
    }

    fun refreshAll() {
        updateProgressBanner()
        val homeFragment = fragments!![0] as HomeFragment
        if (homeFragment.isAdded) {
            homeFragment.refreshHeader(true)
        }

        val calendarFragment = fragments!![1] as CalendarFragment
        if (calendarFragment.isAdded) {
            calendarFragment.refreshView()
        }

        val journalFragment = fragments!![2] as JournalListFragment
        if (journalFragment.isAdded) {
            journalFragment.loadEntries()
        }

        val drive = fragments!![3] as DriveFragmentLike
        if (drive.isAdded) {
            drive.refreshMenu()
        }
    }

    fun refreshTab(tab: Int) {
        if (tab == 0) {
            val home = fragments!![0] as HomeFragment
            if (home.isAdded && home.isAdded && home.hostActivity != null) {
                val cache = DiaryEntryCache.instance
                val entries = DiaryRepository.getInstance().getEntries(home.hostActivity!!)
                val cachedEntries = cache.entries
                cachedEntries.clear()
                cachedEntries.addAll(entries)
            }
        } else if (tab == 1) {
            val calendarFragment = fragments!![1] as CalendarFragment
            if (calendarFragment.isAdded) {
                calendarFragment.groupEntriesByDate()
            }
        }
    }

    fun resetAndRefresh() {
        DiaryRepository.getInstance().currentEntry = null
        applyTheme()
        super.initViews(0)
        applyTabIcons()
        refreshAll()
    }

    fun updateDriveBanner() {
        if (PrefsHelper.get(this@TabActivity).getLong("last_click_drive_time", 0L) != 0L) {
            binding!!.driveBanner.visibility = View.GONE
            return
        }
        val layoutParams = binding!!.statusBarSpace.layoutParams
        layoutParams.height = ScreenUtils.getStatusBarHeight(this)
        binding!!.statusBarSpace.layoutParams = layoutParams
        val variables = HashMap<String, Any?>()
        if (GoogleSignInHelper.hasRequiredScopes(this)) {
            variables[StringDecoder.decode("", "")] = 5
            if (AppPrefs.isAutoBackupEnabled(this)) {
                variables[StringDecoder.decode("", "")] = getString(2131886210)
            }
            variables[StringDecoder.decode("", "")] = DriveHelper.getAccountName(this)
        } else {
            variables[StringDecoder.decode("", "")] = 4
        }
        var size: Int
        try {
            size = JSONArray(DriveHelper.getIdList(this)).length()
        } catch (e: Exception) {
            e.printStackTrace()
            size = 0
        }
        variables[StringDecoder.decode("", "")] = size
        val type = variables[StringDecoder.decode("", "")] as Int
        var view: View? = null
        if (type != 4) {
            if (type == 5) {
                view = DriveBannerViews.createSignedInView(this, variables)
            }
        } else {
            view = DriveBannerViews.createSignedOutView(this, variables)
        }
        if (view != null) {
            binding!!.driveBannerContent.removeAllViews()
            binding!!.driveBannerContent.addView(view)
        }

        binding!!.driveBannerButtonText.text = getString(if (BillingHelper.isVip()) 2131886403 else 2131886402)
        binding!!.driveBanner.visibility = View.VISIBLE
        binding!!.driveBannerContent.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                binding!!.driveBanner.visibility = View.GONE
                SyncSettingActivity.startSyncSettingActivity(this@TabActivity)
            }
        })
        binding!!.driveBanner.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                val drive = fragments!![3] as DriveFragmentLike
                if (drive.isAdded) {
                    drive.refreshMenu()
                }
                PrefsHelper.get(this@TabActivity).edit().putLong("last_click_drive_time", 1L).apply()
                binding!!.driveBanner.visibility = View.GONE
            }
        })
    }

    fun updateProgressBanner() {
        if (DiaryRepository.getInstance().isSyncing && DiaryRepository.getInstance().getProgress() > 0) {
            binding!!.progressLayout.visibility = View.VISIBLE
            binding!!.progressBar.setProgress(DiaryRepository.getInstance().getProgress())
            ThemeUtils.tint(themeStyle, this, binding!!.progressArrow)
            if (PrefsHelper.get(this@TabActivity).getBoolean("finish_new_user_restore", true) && PrefsHelper.get(this@TabActivity)
                    .getBoolean("finish_restore_data", true)
            ) {
                binding!!.progressArrow.rotation = 270f
            } else {
                binding!!.progressArrow.rotation = 90f
            }
            if (popupWindow == null) {
                showHintPopup()
            } else {
                updatePopupText()
            }
        } else {
            binding!!.progressLayout.visibility = View.GONE
            binding!!.progressBar.setProgress(0)
            try {
                if (popupWindow != null && popupWindow!!.isShowing()) {
                    popupWindow!!.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            popupWindow = null
            progressText = null
            statusText = null
        }
    }

    fun showHintPopup() {
        if (!showHint) {
            return
        }

        try {
            val view = LayoutInflater.from(this).inflate(2131558516, null as ViewGroup?)
            popupWindow = PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            popupWindow!!.setFocusable(true)
            popupWindow!!.setBackgroundDrawable(ColorDrawable(0))
            popupWindow!!.setAnimationStyle(2131952004)
            popupWindow!!.showAsDropDown(binding!!.popupAnchor, 0, 0)

            progressText = view.findViewById<TextView>(2131363747)
            statusText = view.findViewById<TextView>(2131363797)
            updatePopupText()
        } catch (e: Exception) {
            e.printStackTrace()
            popupWindow = null
            progressText = null
            statusText = null
        }
    }

    fun updatePopupText() {
        try {
            if (popupWindow == null) {
                return
            }

            if (progressText != null) {
                progressText!!.setTextColor(if (themeStyle.isDark()) -14342875 else -10922672)
                val repository = DiaryRepository.getInstance()
                progressText!!.setText(
                    if (repository.progressValue == 0) StringDecoder.decode("", "")
                    else " " + repository.getProgress() + StringDecoder.decode("", "")
                )
            }

            if (statusText != null) {
                statusText!!.setTextColor(if (themeStyle.isDark()) -14342875 else -10922672)
                if (PrefsHelper.get(this@TabActivity).getBoolean("finish_new_user_restore", true) && PrefsHelper.get(this@TabActivity)
                        .getBoolean("finish_restore_data", true)
                ) {
                    if (!PrefsHelper.get(this@TabActivity).getBoolean("finish_sync_data", true)) {
                        statusText!!.setText(getString(2131887069))
                    } else if (!PrefsHelper.get(this@TabActivity).getBoolean("finish_clear_data", true)) {
                        statusText!!.setText(getString(2131886371))
                    }
                } else {
                    statusText!!.setText(getString(2131886976))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun applyTabIcons() {
        binding!!.tabBarBackground.setBackgroundResource(0)
        binding!!.addButton.setBackgroundResource(0)
        binding!!.tabBarBackground.setImageResource(0)
        binding!!.addButton.setImageResource(0)

        if (themeStyle is ThemeStyleAlt) {
            loadThemeImage(this, binding!!.homeSelectedBg, themeStyle, StringDecoder.decode("", ""))
            loadThemeImage(this, binding!!.calendarSelectedBg, themeStyle, StringDecoder.decode("", ""))
            loadThemeImage(this, binding!!.listSelectedBg, themeStyle, StringDecoder.decode("", ""))
            loadThemeImage(this, binding!!.profileSelectedBg, themeStyle, StringDecoder.decode("", ""))
            loadThemeImage(this, binding!!.tabBarBackground, themeStyle, StringDecoder.decode("", ""))
            loadThemeImage(this, binding!!.addButton, themeStyle, StringDecoder.decode("", ""))
        } else {
            binding!!.homeSelectedBg.setImageResource(themeStyle.selectedBgRes)
            binding!!.calendarSelectedBg.setImageResource(themeStyle.selectedBgRes)
            binding!!.listSelectedBg.setImageResource(themeStyle.selectedBgRes)
            binding!!.profileSelectedBg.setImageResource(themeStyle.selectedBgRes)
            binding!!.tabBarBackground.setBackgroundResource(themeStyle.tabBarBgRes)
            binding!!.addButton.setImageResource(themeStyle.addIconRes)
        }

        binding!!.calendarDayText.setTextColor(if (currentTab == 1) themeStyle.accentColor() else -6777708)
        when (currentTab) {
            0 -> if (themeStyle is ThemeStyleAlt) {
                loadThemeImage(this, binding!!.homeIcon, themeStyle, StringDecoder.decode("", ""))
            } else {
                binding!!.homeIcon.setImageResource(themeStyle.homeIconRes)
            }

            1 -> if (themeStyle is ThemeStyleAlt) {
                loadThemeImage(this, binding!!.calendarIcon, themeStyle, StringDecoder.decode("", ""))
            } else {
                binding!!.calendarIcon.setImageResource(themeStyle.calendarIconRes)
            }

            2 -> if (themeStyle is ThemeStyleAlt) {
                loadThemeImage(this, binding!!.listIcon, themeStyle, StringDecoder.decode("", ""))
            } else {
                binding!!.listIcon.setImageResource(themeStyle.listIconRes)
            }

            3 -> if (themeStyle is ThemeStyleAlt) {
                loadThemeImage(this, binding!!.profileIcon, themeStyle, StringDecoder.decode("", ""))
            } else {
                binding!!.profileIcon.setImageResource(themeStyle.profileIconRes)
            }
        }
    }

    fun switchTab(index: Int) {
        val keyMood = this.keyMood
        val keyEntries = this.keyEntries
        val keyCalendar = this.keyCalendar
        val keyTabSaved = this.keyTabSaved
        if (currentTab != index) {
            currentTab = index
            try {
                val transaction = supportFragmentManager.beginTransaction()
                if (currentTab == 0) {
                    binding!!.driveBanner.visibility = View.GONE
                    binding!!.homeSelectedBg.visibility = View.VISIBLE
                    if (themeStyle is ThemeStyleAlt) {
                        loadThemeImage(this, binding!!.homeIcon, themeStyle, StringDecoder.decode("", ""))
                    } else {
                        binding!!.homeIcon.setImageResource(themeStyle.homeIconRes)
                    }
                    if (!fragments!![0]!!.isAdded && supportFragmentManager.findFragmentByTag(keyTabSaved) == null) {
                        transaction.add(2131362273, fragments!![0]!!, keyTabSaved)
                    } else {
                        transaction.show(fragments!![0]!!)
                    }
                } else {
                    binding!!.homeSelectedBg.visibility = View.GONE
                    binding!!.homeIcon.setImageResource(2131231533)
                    if (fragments!![0]!!.isAdded) {
                        transaction.hide(fragments!![0]!!)
                    }
                }

                if (1 == currentTab) {
                    binding!!.calendarDayText.setTextColor(themeStyle.accentColor())
                    binding!!.driveBanner.visibility = View.GONE
                    binding!!.calendarSelectedBg.visibility = View.VISIBLE
                    if (themeStyle is ThemeStyleAlt) {
                        loadThemeImage(this, binding!!.calendarIcon, themeStyle, StringDecoder.decode("", ""))
                    } else {
                        binding!!.calendarIcon.setImageResource(themeStyle.calendarIconRes)
                    }
                    if (!fragments!![1]!!.isAdded && supportFragmentManager.findFragmentByTag(keyCalendar) == null) {
                        transaction.add(2131362273, fragments!![1]!!, keyCalendar)
                    } else {
                        transaction.show(fragments!![1]!!)
                        (fragments!![1] as CalendarFragment).groupEntriesByDate()
                    }
                } else {
                    binding!!.calendarDayText.setTextColor(-6777708)
                    binding!!.calendarSelectedBg.visibility = View.GONE
                    binding!!.calendarIcon.setImageResource(2131231525)
                    if (fragments!![1]!!.isAdded) {
                        transaction.hide(fragments!![1]!!)
                    }
                }

                if (2 == currentTab) {
                    binding!!.driveBanner.visibility = View.GONE
                    binding!!.listSelectedBg.visibility = View.VISIBLE
                    if (themeStyle is ThemeStyleAlt) {
                        loadThemeImage(this, binding!!.listIcon, themeStyle, StringDecoder.decode("", ""))
                    } else {
                        binding!!.listIcon.setImageResource(themeStyle.listIconRes)
                    }
                    if (!fragments!![2]!!.isAdded && supportFragmentManager.findFragmentByTag(keyEntries) == null) {
                        transaction.add(2131362273, fragments!![2]!!, keyEntries)
                    } else {
                        transaction.show(fragments!![2]!!)
                    }
                } else {
                    binding!!.listSelectedBg.visibility = View.GONE
                    binding!!.listIcon.setImageResource(2131231541)
                    if (fragments!![2]!!.isAdded) {
                        transaction.hide(fragments!![2]!!)
                    }
                }

                if (3 == currentTab) {
                    updateDriveBanner()
                    binding!!.profileSelectedBg.visibility = View.VISIBLE
                    if (themeStyle is ThemeStyleAlt) {
                        loadThemeImage(this, binding!!.profileIcon, themeStyle, StringDecoder.decode("", ""))
                    } else {
                        binding!!.profileIcon.setImageResource(themeStyle.profileIconRes)
                    }
                    if (!fragments!![3]!!.isAdded && supportFragmentManager.findFragmentByTag(keyMood) == null) {
                        transaction.add(2131362273, fragments!![3]!!, keyMood)
                    } else {
                        transaction.show(fragments!![3]!!)
                    }
                } else {
                    binding!!.profileSelectedBg.visibility = View.GONE
                    binding!!.profileIcon.setImageResource(2131231549)
                    if (fragments!![3]!!.isAdded) {
                        transaction.hide(fragments!![3]!!)
                    }
                }

                updateLottieAnimation()

                transaction.commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (index != 1) {
            Handler().postDelayed(AdShowRunner(this, 1), 200L)
        }

        if (index != 0) {
            val home = fragments!![0] as HomeFragment
            val recyclerView = home.recyclerView
            if (recyclerView != null) {
                val openedItem = recyclerView.openedItem
                if (openedItem != null && openedItem.scrollX != 0) {
                    recyclerView.openedItem!!.scrollTo(0, 0)
                }
            }
        }

        updateBannerAnimation(index != 0, false)
    }

    fun runAfterConsent(callback: DismissCallback) {
        var consentShowed = false
        if (PrivacyState.needConsent) {
            val remote = RemoteConfig.getString("remote_gdpr_show_firebase_open", "1")
            if (!TextUtils.equals(remote, "-1")) {
                ConsentState.onFinished = { callback.dismiss() }
                ConsentManager.getInstance().showConsentForm(this)
                consentShowed = true
            }
        }

        if (!consentShowed) {
            callback.dismiss()
        }
    }

    fun openEntry(entry: DiaryEntry) {
        if (StringDecoder.decode("", "") == entry.type) {
            DiaryActivity.startForEdit(this, entry.id, 21)
        } else {
            var tab = 0
            if (currentTab != 0) {
                if (currentTab != 1) {
                    if (currentTab == 2) {
                        tab = 2
                    }
                } else {
                    tab = 1
                }
            }
            DiaryPreviewActivity.start(this, entry.id, tab)
        }
    }

    fun handleIntent(intent: Intent?): Boolean {
        if (intent != null) {
            val magnetId = intent.getLongExtra(EXTRA_TIMESTAMP, 0L)
            val isDriveEntry = intent.getBooleanExtra(StringDecoder.decode("", ""), false)
            DiaryRepository.getInstance().fromNotification = isDriveEntry
            if (isDriveEntry) {
                if (magnetId > DiaryRepository.getInstance().lastIntentTime) {
                    DiaryRepository.getInstance().lastIntentTime = magnetId
                    pendingTab = intent.getIntExtra(EXTRA_TAB_INDEX, 0)
                    val target = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0)
                    val nm = getSystemService(StringDecoder.decode("", "")) as NotificationManager
                    nm.cancel(target)
                    if (target != 0) {
                        if (target == 1) {
                            switchTab(3)
                            if (fragments!![3] != null && fragments!![3]!!.isAdded) {
                                val drive = fragments!![3] as DriveFragmentLike
                                try {
                                    (drive.binding.recyclerView as RecyclerView).scrollToPosition(0)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                } catch (e: Error) {
                                    e.printStackTrace()
                                }
                            }
                            return false
                        }
                        if (target != 2) {
                            return true
                        }
                    }
                    openDiaryEntry(3, 0)
                }
            } else {
                val content = intent.getStringExtra(StringDecoder.decode("", ""))
                val images = intent.getParcelableArrayListExtra<Uri>(StringDecoder.decode("", ""))
                val ready = images ?: ArrayList()
                if (!TextUtils.isEmpty(content) || !ready.isEmpty()) {
                    handledShare = true
                    DiaryActivity.start(this, -1L, System.currentTimeMillis(), -1, content, ready, 1, 0, 0)
                }
            }
        }
        return true
    }

    fun handleDiaryResult(entry: DiaryEntry?, mood: Boolean): Boolean {
        refreshAll()
        if (entry == null) {
            return false
        }
        ChallengeManager.get(this).justCompleted = false

        if (StringDecoder.decode("", "") != entry.type && !mood) {
            val challenge = ChallengeManager.get(this)
            if ((!challenge.isActive() || !challenge.isJoined()) && !BillingHelper.isVip()) {
                if (AppUtils.isSameDay(ChallengeManager.get(this).lastRecordTime, System.currentTimeMillis())) {
                    return false
                }
                val habitBasic = ChallengeManager.get(this)
                val createdTime = entry.createdTime
                val finishedDays = habitBasic.days
                val ctx = habitBasic.context
                if (finishedDays == 0) {
                    EventLogger.logEvent(
                        ctx, PrefsHelper.getUserGroup(ctx),
                        StringDecoder.decode("", "")
                    )
                } else if (finishedDays == 2) {
                    EventLogger.logEvent(
                        ctx, PrefsHelper.getUserGroup(ctx),
                        StringDecoder.decode("", "")
                    )
                }
                val days = habitBasic.days + 1
                habitBasic.days = days
                habitBasic.justCompleted = days == 3
                habitBasic.lastRecordTime = createdTime
                AppPrefs.putInt(ctx, days, "habit_challenge_finish_days")
                AppPrefs.putLong(ctx, "today_create_first_diary_time", habitBasic.lastRecordTime)
                ReminderScheduler.schedule(ctx)
                if (!ChallengeManager.get(this).hasNewReward()) {
                    return false
                }
                val rewards = ArrayList(ChallengeManager.get(this).rewards)
                handler.postDelayed(RewardDialogTask(16, this, rewards), 200L)
                return true
            }
        }
        return false
    }

    // Names under which other screens reach this one
    @JvmField
    var useVariant = false

    val iapLauncher: ActivityResultLauncher<Intent>?
        get() = pendingDiaryEntryListener

    fun openDiary(entry: DiaryEntry) = openEntry(entry)

    fun refresh() = refreshAll()

    /** A press on the strip above the tab bar closes the backup progress hint. */
    fun onTouchDown() {
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
        }
    }

    fun selectTab(index: Int, source: Int) = switchTab(index)

    fun switchTab(index: Int, source: Int) = switchTab(index)

    fun dispatchCallback(callback: DismissCallback) = runAfterConsent(callback)

    interface DismissCallback {
        fun dismiss()
    }

    interface PremiumListener : DismissCallback {
        fun openPremium()
    }

    interface OnDialogDismissListener : DismissCallback

    inner class ActionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            Logger.debug(tag, StringDecoder.decode("", "") + action + StringDecoder.decode("", "") + showHint)
            if (TextUtils.equals(action, StringDecoder.decode("", ""))
                || TextUtils.equals(action, StringDecoder.decode("", ""))
                || TextUtils.equals(action, StringDecoder.decode("", ""))) {
                val calendarTab = fragments!![1]
                if (calendarTab != null && calendarTab.isAdded) {
                    val calendarFragment = fragments!![1] as CalendarFragment
                    calendarFragment.today = AppUtils.getCurrentCalendarDate()
                    calendarFragment.showDate(calendarFragment.today)
                    calendarFragment.monthTitle.setText(AppUtils.getCalendarDate(this@TabActivity, calendarFragment.today))
                }
                val journalTab = fragments!![2]
                if (journalTab != null && journalTab.isAdded) {
                    (fragments!![2] as JournalListFragment).loadEntries()
                }
                val homeTab = fragments!![0]
                if (homeTab != null && homeTab.isAdded) {
                    (fragments!![0] as HomeFragment).refreshHeader(DiaryRepository.getInstance().getEntries(this@TabActivity).isEmpty())
                }
            } else if (TextUtils.equals(action, StringDecoder.decode("", ""))) {
                val currentState = DiaryRepository.getInstance().syncState
                DiaryRepository.getInstance().syncState = currentState
                ImageCache.cache = null
                PasscodeManager.cached = null
                resetAndRefresh()
                updateLottieAnimation()
            } else if (showHint) {
                if (TextUtils.equals(
                        action,
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                ) {
                    updateProgressBanner()
                    val homeFragment = fragments!![0] as HomeFragment
                    if (homeFragment.isAdded) {
                        homeFragment.refreshHeader(true)
                    }
                    val calendarFragment = fragments!![1] as CalendarFragment
                    if (calendarFragment.isAdded) {
                        calendarFragment.refreshView()
                    }
                    val journalFragment = fragments!![2] as JournalListFragment
                    if (journalFragment.isAdded) {
                        journalFragment.loadEntries()
                    }
                } else if (TextUtils.equals(
                        action,
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                ) {
                    refreshAll()
                    if (DiaryRepository.getInstance().showSyncDialog) {
                        val syncSuccessDialog = SyncSuccessDialog(this@TabActivity, TabDialogHandler(this@TabActivity))
                        syncSuccessDialog.show()
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val EXTRA_SOURCE: String = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_TIMESTAMP: String = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_NOTIFICATION_ID: String = StringDecoder.decode("", "")
        @JvmField
        val SOURCE_LAUNCH: String = StringDecoder.decode("", "")
        @JvmField
        val SOURCE_NEW_DIARY: String = StringDecoder.decode("", "")

        init {
            StringDecoder.decode("", "")
        }

        @JvmField
        val SOURCE_GUIDE: String = StringDecoder.decode("", "")

        init {
            StringDecoder.decode("", "")
        }

        @JvmField
        val EXTRA_RESTART_FLAG: String = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_TAB_INDEX: String = StringDecoder.decode("", "")

        @JvmStatic
        fun startTabActivity(
            context: Context,
            fromNotification: Boolean,
            notifyId: Int,
            text: String?,
            uris: ArrayList<Uri>,
            source: String?
        ) {
            if (!TextUtils.isEmpty(text) || !uris.isEmpty()) {
                EventLogger.logEvent(
                    context,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }
            val intent = Intent(context, TabActivity::class.java)
            intent.putExtra(EXTRA_RESTART_FLAG, fromNotification)
            intent.putExtra(EXTRA_TIMESTAMP, System.currentTimeMillis())
            intent.putExtra(EXTRA_TAB_INDEX, notifyId)
            intent.putExtra(EXTRA_SOURCE, source)
            intent.putExtra(StringDecoder.decode("", ""), text)
            intent.putParcelableArrayListExtra(
                StringDecoder.decode("", ""),
                uris
            )
            context.startActivity(intent)
        }

        @JvmField
        val TAG: String = "TabActivity"

        @JvmStatic
        fun launch(context: Context, fromNotification: Boolean, notifyId: Int, text: String?, uris: ArrayList<Uri>, source: String?) =
            startTabActivity(context, fromNotification, notifyId, text, uris, source)

        @JvmStatic
        fun start(context: Context, fromNotification: Boolean, notifyId: Int, text: String?, uris: ArrayList<Uri>, source: String?) =
            startTabActivity(context, fromNotification, notifyId, text, uris, source)

        @JvmStatic
        fun go(context: Context, notifyId: Int, text: String?, uris: ArrayList<Uri>, source: String?) =
            startTabActivity(context, false, notifyId, text, uris, source)
    }
}
