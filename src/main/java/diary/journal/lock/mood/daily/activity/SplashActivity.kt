package diary.journal.lock.mood.daily.activity

import android.animation.Animator
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.StatFs
import android.text.TextUtils
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import java.util.Arrays
import ltd.sd.decode.Decoder
import text.StringDecoder
import app.analytics.SplashBinding
import app.analytics.AppUtils as AnalyticsAppUtils
import app.analytics.AppUtils as UtilsAppUtils
import app.cloud.AppNavigator
import app.cloud.AppPrefs
import app.cloud.CloudSync
import app.cloud.DebugPrefs
import app.cloud.DiaryRepository
import app.cloud.DiaryState
import app.cloud.DispatchRunnable
import app.tracking.EventLogger
import app.util5.PrefsHelper
import app.connectivity.ConnectivityUtils
import app.window.WindowHelper
import app.helper.TrackingHelper
import integrity.IntegrityChecker
import app.settings.SettingsPrefs
import app.startup.StartupInitializer
import app.sync.SyncAccounts
import app.util5.ActivityStack
import app.util5.ChallengeManager
import app.util5.KeyConstants
import app.util5.ActivityStack as ActivityStackAlt
import app.util3.AnalyticsLogger
import app.callback2.CallbackRegistry
import app.callback3.DeferredAction
import app.callback3.DismissHandler
import app.callback3.SplashLoader
import app.dispatch.DelayedTask
import app.dispatch4.DeveloperDialogClickListener
import app.base.BaseActivity
import app.base.StartupTask
import app.drive.DriveHelper
import app.remote.RemoteConfig
import app.dialog.StoreRedirectListener
import app.dialog.CancelListener
import app.handlers.AppHandlers
import billing2.BillingHelper
import lock.LockSettings
import diary.journal.lock.mood.daily.activity.guide.PasscodeFinishActivity
import diary.journal.lock.mood.daily.R

class SplashActivity : BaseActivity() {

    lateinit var binding: SplashBinding

    var splashAnimationDone = false
    var isDataReady = false
    var animationFinished = false

    @JvmField
    var adFinished = false
    var hasFocus = false
    var hasStarted = false
    var isRestart = false
    var sentCoreEvent = false

    var linkCode = LABEL_DEFAULT
    var sharedText = ""
    val sharedUris = ArrayList<Uri>()


    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_SPLASH_HANDLE -> {
                    UtilsAppUtils.logCommon(logTag, StringDecoder.decode("", ""))
                    proceedToNextScreen(this@SplashActivity)
                }

                MSG_TIMEOUT -> {
                    UtilsAppUtils.logCommon(logTag, StringDecoder.decode("", ""))
                    adFinished = true
                    proceedToNextScreen(this@SplashActivity)
                }
            }
        }
    }

    override fun setupContentView(l: Int) {
        super.setupContentView(0)
        binding.renderData.setBackgroundResource(if (ThemeFlags.isDark) R.mipmap.bg_app_splash_dark else R.mipmap.bg_app_splash)

        ActivityStackAlt.init()

        binding.insertionAdapter.setPadding(
            0,
            0,
            0,
            (resources.displayMetrics.heightPixels * 0.14f).toInt()
        )

        if (ThemeFlags.isDark) {
            binding.insertionAdapter.setAnimation("lottie_splash_new_dark.json")
            binding.insertionAdapter.setImageAssetsFolder("images_dark")
        } else {
            binding.insertionAdapter.setAnimation("lottie_splash_new.json")
            binding.insertionAdapter.setImageAssetsFolder("images")
        }

        binding.insertionAdapter.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                animationFinished = true
                scheduleNavigation()
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        binding.insertionAdapter.playAnimation()
        AnalyticsAppUtils.enableLottieSystemAnimations(binding.insertionAdapter)

        val layoutParams = binding.database.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = (resources.displayMetrics.widthPixels * 0.8f).toInt()
        layoutParams.height = (layoutParams.width / 440.0f * 25.0f).toInt()
        binding.database.layoutParams = layoutParams
        AnalyticsAppUtils.enableLottieSystemAnimations(binding.database)
    }

    override fun initData() {}

    override fun onWindowFocusChanged(z: Boolean) {
        super.onWindowFocusChanged(z)
        if (!isRestrictedOemDevice()) {
            this.hasFocus = true
            return
        }
        this.hasFocus = z
        if (z) {
            if ("vivo".equals(Build.MANUFACTURER, ignoreCase = true)) {
                this.handler.sendEmptyMessageDelayed(
                    MSG_SPLASH_HANDLE,
                    if (this.animationFinished) 2500 else 3000.toLong()
                )
            } else {
                this.handler.sendEmptyMessageDelayed(
                    MSG_SPLASH_HANDLE,
                    if (this.animationFinished) 1000 else 3000.toLong()
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        this.hasFocus = !isRestrictedOemDevice()
    }

    override fun onDestroy() {
        super.onDestroy()

        handler.removeCallbacksAndMessages(null)
        if (!::binding.isInitialized) return // the decoder check failed: no views were bound
        binding.insertionAdapter.cancelAnimation()
        binding.database.cancelAnimation()
    }

    override fun finish() {
        super.finish()
        handler.removeCallbacksAndMessages(null)
        if (::binding.isInitialized) binding.insertionAdapter.cancelAnimation()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == SPASH_TIMING_CODE) {
            if (PrefsHelper.isNewUser(this)) {
                PasscodeFinishActivity.start(this, true)
            } else {
                if (linkCode == LABEL_LINK) {
                    TabActivity.launch(this, false, 0, sharedText, sharedUris, "resource_splash_link")
                } else {
                    TabActivity.launch(this, false, 0, sharedText, sharedUris, "resource_splash_unlock")
                }
            }
            finish()
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putBoolean("restore_ad_finish", this.adFinished)
        bundle.putBoolean("restore_has_start", this.hasStarted)
        bundle.putInt("link_code", this.linkCode)
        bundle.putBoolean("isHasSendCoreEvent", this.sentCoreEvent)
    }

    override fun initViews() {
        logTag = "SplashActivity"
    }

    override fun onCreate(bundle: Bundle?) {
        try {
            val versionCodeStr = PrefsHelper.getPreferences(this).getString("versionCode", "")!!
            if (versionCodeStr.isEmpty()) {
                val prefs = AppPrefs.getPrefs(this)
                if (prefs.contains(StringDecoder.decode("", ""))) {
                    PrefsHelper.setVersionCode(
                        this,
                        StringDecoder.decode("", "") + 86.toString()
                    )
                    UtilsAppUtils.logCommon(
                        KeyConstants.TAG_INT_VERSION_CODE, StringDecoder.decode(
                            "",
                            ""
                        ) + 86.toString()
                    )
                } else {
                    PrefsHelper.setVersionCode(
                        this,
                        86.toString()
                    )
                    UtilsAppUtils.logCommon(
                        KeyConstants.TAG_INT_VERSION_CODE, StringDecoder.decode(
                            "",
                            ""
                        ) + 86.toString()
                    )
                }
            } else {
                val intVersionCodeCut =
                    versionCodeStr.indexOf(StringDecoder.decode("", ""))
                if (intVersionCodeCut == -1) {
                    val version: Int =
                        versionCodeStr.toInt()
                    if (86 != version) {
                        PrefsHelper.setVersionCode(
                            this,
                            versionCodeStr + StringDecoder.decode("", "") + 86
                        )
                        UtilsAppUtils.logCommon(
                            KeyConstants.TAG_INT_VERSION_CODE, StringDecoder.decode(
                                "",
                                ""
                            ) + versionCodeStr + StringDecoder.decode(
                                "",
                                ""
                            ) + 86
                        )
                    }
                } else {
                    val version: Int =
                        versionCodeStr.substring(intVersionCodeCut + 1).toInt()
                    if (86 != version) {
                        PrefsHelper.setVersionCode(
                            this,
                            version.toString() + StringDecoder.decode("", "") + 86
                        )
                        UtilsAppUtils.logCommon(
                            KeyConstants.TAG_INT_VERSION_CODE, StringDecoder.decode(
                                "",
                                ""
                            ) + version + StringDecoder.decode("", "") + 86
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (bundle == null) {
            ActivityStack.getInstance().isExiting = false
        }


        DiaryRepository.getInstance().pendingLaunch = false
        DiaryRepository.getInstance().pendingResume = false
        StringDecoder.isActive = false

        super.onCreate(bundle)
        @Suppress("SpellCheckingInspection") val appUrl = "https://play.google.com/store/apps/details?id=$packageName"

        if (Decoder.isValid) {
            val inflate = layoutInflater.inflate(R.layout.activity_splash, null, false)
            val missingId: Int
            val renderIcon = StringDecoder.findChildViewById(R.id.render_icon, inflate) as LottieAnimationView?
            if (renderIcon != null) {
                val titleView = StringDecoder.findChildViewById(R.id.title_view, inflate) as LottieAnimationView?
                if (titleView != null) {
                    val constraintLayout =
                        StringDecoder.findChildViewById(R.id.constraintLayout, inflate) as ConstraintLayout?
                    if (constraintLayout != null) {
                        val root = inflate as RelativeLayout
                        binding = SplashBinding(
                            root,
                            renderIcon,
                            titleView,
                            constraintLayout
                        )
                        setContentView(root)
                        setupContentView(0)
                        AppHandlers.init(this)
                        DiaryState.reset()
                        if (bundle != null) {
                            this.adFinished = bundle.getBoolean("restore_ad_finish", this.adFinished)
                            this.hasStarted =
                                bundle.getBoolean("restore_has_start", this.hasStarted)
                            linkCode = bundle.getInt("link_code", linkCode)
                            sentCoreEvent =
                                bundle.getBoolean("isHasSendCoreEvent", sentCoreEvent)
                            if (adFinished) animationFinished = true
                            scheduleNavigation()

                        }
                        DiaryRepository.getInstance().splashStarted = true

                        val preferences = with(DebugPrefs) { getPreferences() }
                        if (preferences != null && preferences.getBoolean(
                                "debug_new_user_guide_is_show",
                                false
                            )
                        ) {
                            val prefs = AppPrefs.getPrefs(this)
                            prefs.edit().putInt("uid", -1).apply()
                            PrefsHelper.setNewUser(
                                this,
                                true
                            )
                            PrefsHelper.setGuideCompleted(false, this)
                            PrefsHelper.getPreferences(this).edit()
                                .putBoolean("sp_go_guide_security", false)
                                .apply()
                            PrefsHelper.getPreferences(this).edit()
                                .putBoolean("show_iap_after_guide", true).apply()
                        }

                        if (AppPrefs.getPrefs(this).getInt("uid", -1) == -1) {
                            if (TextUtils.equals(
                                    RemoteConfig.getString(
                                        StringDecoder.decode("", ""),
                                        StringDecoder.decode("", "")
                                    ),
                                    StringDecoder.decode("", "")
                                )
                            ) {
                                AnalyticsLogger.logEvent(this, "newguide_67", "show_0")
                            } else {
                                AnalyticsLogger.logEvent(this, "newuser_newguide_r", "show_0")
                            }
                            PrefsHelper.setNewUser(this, true)
                            val dateVersion = AnalyticsAppUtils.toDateNumber(System.currentTimeMillis()).toInt()
                            PrefsHelper.getPreferences(this).edit().putBoolean("show_inspiration_dialog", false).apply()
                            PrefsHelper.setRedPointClicked(this, true)
                            PrefsHelper.getPreferences(this).edit().putBoolean("is_show_five_min_free_red_point", false).apply()
                            PrefsHelper.setShowRedPoint(this, false)
                            PrefsHelper.getPreferences(this).edit().putBoolean("setting_export_show_red_point", false).apply()
                            PrefsHelper.getPreferences(this).edit().putBoolean("setting_export_csv_show_red_point", false).apply()
                            PrefsHelper.getPreferences(this).edit().putBoolean("faq_show_red_point", false).apply()
                            val dateVersionLong = dateVersion.toLong()
                            PrefsHelper.getPreferences(this).edit().putLong("sticker_red_point_version", dateVersionLong).apply()
                            PrefsHelper.saveSeenList(this, "[34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53]")
                            PrefsHelper.getPreferences(this).edit().putString("mood_view_list", "[1,2,3]").apply()
                            PrefsHelper.getPreferences(this).edit()
                                .putString("theme_view_list", "[1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,9999]")
                                .apply()
                            PrefsHelper.getPreferences(this).edit().putLong("new_mood_dialog_version", dateVersionLong).apply()
                            PrefsHelper.getPreferences(this).edit().putInt("sp_cloud_dialog_v", dateVersion).apply()
                            PrefsHelper.getPreferences(this).edit().putBoolean("show_new_mood_anim", false).apply()
                            SettingsPrefs.getPreferences(this).edit()
                                .putBoolean(StringDecoder.decode("", ""), false)
                                .apply()
                        } else {
                            if (PrefsHelper.isNewUser(this) && (PrefsHelper.hasRestoredData(this) ||
                                        !PrefsHelper.getPreferences(this).getBoolean("finish_new_user_restore", true))
                            ) {
                                PrefsHelper.setNewUser(this, false)
                            }
                            val launchIntent = intent
                            isRestart = launchIntent.getBooleanExtra("is_restart", false)
                            val type = launchIntent.type
                            if (type != null) {
                                val action = launchIntent.action
                                UtilsAppUtils.logCommon(logTag, "type: $type action: $action")
                                if ("android.intent.action.SEND" == action) {
                                    AnalyticsLogger.logEvent(this, "share", "share_total")
                                    AnalyticsLogger.logEvent(this, "share", "share_send")
                                    val stringExtra = launchIntent.getStringExtra("android.intent.extra.TEXT")
                                    if (stringExtra != null) {
                                        sharedText = stringExtra
                                    }
                                    if (type.startsWith("image/")) {
                                        handleSharedUri(launchIntent.getParcelableExtra<Uri>("android.intent.extra.STREAM"))
                                    }
                                } else if ("android.intent.action.SEND_MULTIPLE" == action) {
                                    AnalyticsLogger.logEvent(this, "share", "share_total")
                                    AnalyticsLogger.logEvent(this, "share", "share_send_multiple")
                                    if (type.startsWith("image/")) {
                                        val uris = launchIntent.getParcelableArrayListExtra<Uri>("android.intent.extra.STREAM")
                                        if (uris != null) {
                                            for (index in 0 until uris.size) {
                                                handleSharedUri(uris[index])
                                            }
                                        }
                                    } else if (type.startsWith("*/*")) {
                                        val uris = launchIntent.getParcelableArrayListExtra<Uri>("android.intent.extra.STREAM")
                                        if (uris != null) {
                                            for (index in 0 until uris.size) {
                                                handleSharedUri(uris[index])
                                            }
                                        }
                                    }
                                }
                            }
                            val data = intent.data
                            if (data != null && TextUtils.equals(data.host, "links.example")
                                && data.getQueryParameter("bg_id") != null
                            ) {
                                val bgId = data.getQueryParameter("bg_id")!!.toIntOrNull() ?: LABEL_DEFAULT
                                if (bgId == LABEL_LINK && this.linkCode == 0) {
                                    this.linkCode = bgId
                                }
                            }
                            AppNavigator.onLaunch(this)
                        }
                        if (PrefsHelper.isNewUser(this)) {
                            val currentTimeMillis = System.currentTimeMillis()
                            PrefsHelper.getPreferences(this).edit().putLong("new_user_first_day_open_app", currentTimeMillis).apply()
                        }
                        if (!sentCoreEvent) {
                            StringDecoder.decode("", "")
                            TrackingHelper.logEvent(this, "newguide_show_0")
                            if (PrefsHelper.getPreferences(this).getBoolean("is_new_user_first_diary_save", false)) {
                                DriveHelper.reportFirstDiarySave(this)
                            }
                            if (PrefsHelper.hasRestoredData(this)) {
                                DriveHelper.reportRestoredUser(this)
                            }
                            sentCoreEvent = true
                        }
                        CallbackRegistry.getInstance().listener = SplashLoader(this, 0)
                        if (bundle == null && !isRestart) {
                            Thread(DeferredAction(this, 0)).start()
                        }
                        Handler().postDelayed(DelayedTask(this, 26), 3000L)
                        val timeoutDelay: Long
                        if (isRestart) {
                            timeoutDelay = 1000L
                        } else {
                            var configuredDelay = 10000L
                            try {
                                configuredDelay = RemoteConfig.getString(
                                    StringDecoder.decode("", ""),
                                    10000L.toString()
                                ).toLong()
                            } catch (e: Exception) {
                            }
                            timeoutDelay = configuredDelay
                        }
                        handler.sendEmptyMessageDelayed(MSG_TIMEOUT, timeoutDelay)
                        BillingHelper.init(this)
                        Thread(StartupTask(this, 22)).start()
                        val connectivityOptions = ConnectivityUtils.Options()
                        try {
                            ConnectivityUtils.register(this, connectivityOptions)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        var freeSpace: Float
                        try {
                            val dataDirectory = Environment.getDataDirectory()
                            freeSpace = StatFs(dataDirectory.path).availableBytes / 1024.0f / 1024.0f
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            freeSpace = 0.0f
                        }
                        val freeMB = freeSpace.toInt()
                        if (freeMB < 10) {
                            try {
                                showLowStorageDialog(freeMB)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            return
                        }
                        try {
                            if (Build.VERSION.SDK_INT >= 28) {
                                val attributes = window.attributes
                                WindowHelper.applyCutoutMode(attributes)
                                window.addFlags(67108864)
                                window.attributes = attributes
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        StartupInitializer.init(this)
                        // Compare part of the app signature with the expected hash
                        try {
                            val signature = IntegrityChecker.getSignature(this).substring(2676, 2707)
                            val actual = signature.toByteArray()
                            val expected = "558f62e14c393d5e00c7beea759ab3a".toByteArray()
                            if (System.currentTimeMillis() % 2 == 0L) {
                                val checkLength = IntegrityChecker.random.nextInt(actual.size / 2)
                                var index = 0
                                var result: Int
                                while (true) {
                                    if (index > checkLength) {
                                        result = 134217728
                                        break
                                    }
                                    if (actual[index] != expected[index]) {
                                        result = 16
                                        break
                                    }
                                    index++
                                }
                                if ((result xor 0x8000000) != 0) {
                                    IntegrityChecker.fail()
                                }
                            } else if (!Arrays.equals(expected, actual)) {
                                IntegrityChecker.fail()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            IntegrityChecker.fail()
                        }
                        val challengeManager = ChallengeManager.getInstance(this)
                        val challengeContext = challengeManager.context
                        challengeManager.rewardType = AppPrefs.getPrefs(challengeContext).getInt("3_day_challenge_reward_type", 0)
                        challengeManager.days = AppPrefs.getPrefs(challengeContext).getInt("habit_challenge_finish_days", 0)
                        challengeManager.challengeStartTime = AppPrefs.getChallengeStartTime(challengeContext)
                        challengeManager.save()
                        if (!isRestart) {
                            val lastOpenTime = PrefsHelper.getPreferences(this).getLong("today_open_app_time", 0L)
                            val currentTimeMillis = System.currentTimeMillis()
                            PrefsHelper.getPreferences(this).edit().putLong("today_open_app_time", currentTimeMillis).apply()
                            EventLogger.log(this, "Enter")
                            AnalyticsLogger.logEvent(this, PrefsHelper.getUserType(this), "app_open")
                            if (!AnalyticsAppUtils.isSameDay(lastOpenTime, System.currentTimeMillis())) {
                                PrefsHelper.getPreferences(this).edit().putBoolean("add_diary_today", false).apply()
                                PrefsHelper.getPreferences(this).edit().putInt("save_diary_count", 0).apply()
                                val openTimes = PrefsHelper.getPreferences(this).getInt("open_app_times", 0) + 1
                                PrefsHelper.getPreferences(this).edit().putInt("open_app_times", openTimes).apply()
                                AnalyticsLogger.logEvent(this, PrefsHelper.getUserType(this), "app_open_$openTimes")
                            }
                        }
                        var noAccounts = true
                        try {
                            noAccounts = SyncAccounts.getInstance().getAccounts().isEmpty()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (noAccounts) {
                            Handler().postDelayed(DispatchRunnable(this, 21), 3000L)
                        } else {
                            CloudSync.sync(this)
                        }
                        return
                    }
                    missingId = R.id.constraintLayout
                } else {
                    missingId = R.id.title_view
                }
            } else {
                missingId = R.id.render_icon
            }
            throw NullPointerException(
                StringDecoder.decode(
                    "",
                    ""
                ) + inflate.resources.getResourceName(missingId)
            )
        }


        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setMessage(R.string.divider)
        builder.setPositiveButton(2131886174, StoreRedirectListener(this, appUrl))
        builder.setNegativeButton(2131886173, CancelListener(this))
        builder.setCancelable(false)
        builder.create().show()
    }

    fun scheduleNavigation() {
        if (animationFinished && splashAnimationDone && (adFinished || BillingHelper.hasMissingSkus())) {
            handler.sendEmptyMessageDelayed(MSG_SPLASH_HANDLE, 500)
        }
    }

    fun handleSharedUri(uri: Uri?) {
        if (uri != null) {
            try {
                val type = contentResolver.getType(uri)
                if (type != null && type.startsWith("image/")) {
                    grantUriPermission("diary.journal.lock.mood.daily", uri, 1)
                    sharedUris.add(uri)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val LABEL_DEFAULT: Int = 0

        fun proceedToNextScreen(instance: SplashActivity) {
            UtilsAppUtils.logCommon(
                instance.logTag, "mActivityHasFocus: " + instance.hasFocus + "  isHasStart:" + instance
                    .hasStarted
            )

            if (instance.hasFocus && !instance.hasStarted) {
                instance.hasStarted = true
                val splashStarted = DiaryRepository.getInstance().splashStarted
                if (!splashStarted) {
                    instance.finish()
                    return
                }
                instance.handler.removeMessages(MSG_SPLASH_HANDLE)
                instance.handler.removeMessages(MSG_TIMEOUT)
                val unlockValid = LockSettings.getInstance(instance).isOpenPasscodeProtect && AppPrefs.isOpenFiveMinuteFree(instance) && System.currentTimeMillis() - PrefsHelper.getPreferences(
                    instance
                ).getLong("switch_background_time", 0) > 300000L

                when {
                    unlockValid -> {
                        UnlockActivity.launch(
                            instance,
                            SPASH_TIMING_CODE,
                            false,
                            7
                        )
                    }
                    LockSettings.getInstance(instance).isOpenPasscodeProtect && !AppPrefs.isOpenFiveMinuteFree(instance) -> {
                        UnlockActivity.launch(
                            instance,
                            SPASH_TIMING_CODE,
                            false,
                            7
                        )
                    }
                    else -> {
                        if (PrefsHelper.isNewUser(instance)) {
                            instance.startActivity(Intent(instance, WelcomeActivity::class.java))
                        } else {
                            val code01 = instance.linkCode
                            val v1sharedUris = instance.sharedUris
                            if (code01 == LABEL_LINK) {
                                TabActivity.launch(
                                    instance,
                                    false,
                                    0,
                                    instance.sharedText,
                                    v1sharedUris,
                                    "resource_splash_link"
                                )
                            } else {
                                TabActivity.launch(instance, false, 0, instance.sharedText, v1sharedUris, "resource_splash")
                            }
                        }
                        instance.finish()
                    }
                }
            }
        }

        private const val SPASH_TIMING_CODE = 50001

        private const val LABEL_LINK = 20241022

        private const val MSG_SPLASH_HANDLE = 1
        private const val MSG_TIMEOUT = 2

        const val DEFAULT_INT = 0

        fun isRestrictedOemDevice(): Boolean {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                return false
            }
            return ("oppo".equals(
                Build.MANUFACTURER,
                ignoreCase = true
            ) || "vivo".equals(Build.MANUFACTURER, ignoreCase = true) || "realme".equals(
                Build.MANUFACTURER,
                ignoreCase = true
            ) || "oneplus".equals(
                Build.MANUFACTURER, ignoreCase = true
            ) || "meizu".equals(Build.MANUFACTURER, ignoreCase = true))
        }
    }

    fun showLowStorageDialog(freeMB: Int) {
        val context = this@SplashActivity

        val dynamicText = getString(R.string.common_permission, freeMB.toString())

        val builder = AlertDialog.Builder(context)
        builder.setMessage(dynamicText)
        builder.setPositiveButton(2131886526, DeveloperDialogClickListener(context, 2))
        builder.setOnDismissListener(DismissHandler(context, 0))
        if (!context.isFinishing && !context.isDestroyed) {
            builder.show()
        }
    }
}
