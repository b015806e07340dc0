package app.callback

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult
import app.log.DebugLog
import adparse.BannerParseResult
import adparse.ParseResult
import adparse.ParserErrorCode
import com.google.firebase.analytics.connector.AnalyticsConnector
import analyticsproxy.AnalyticsProxy
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.my.target.E_2
import com.my.target.X_2
import com.my.target.r_2
import com.my.target.t0_2
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.UnlockActivity
import diary.journal.lock.mood.daily.activity.diary.audio.AudioSeekbar
import diary.journal.lock.mood.daily.activity.diary.export.ExportActivity
import diary.journal.lock.mood.daily.activity.diary.video.ViewVideoActivity
import diary.journal.lock.mood.daily.activity.setting.FaqActivity
import diary.journal.lock.mood.daily.activity.setting.ThemeSelectActivity
import diary.journal.lock.mood.daily.activity.sync.SyncFaqActivity
import diary.journal.lock.mood.daily.frgment.calendar.CalendarFragment
import diary.journal.lock.mood.daily.frgment.calendar.CalendarPagerAdapter
import diary.journal.lock.mood.daily.view.NumberPickerView
import diary.journal.lock.mood.daily.view.faq.FaqExpandableView
import text.StringDecoder
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import app.base.BaseFragment
import app.cloud.DispatchRunnable as DelayedAction
import app.util5.PrefsHelper
import app.dialog.TimePickerDialog2
import app.passcode.PasscodeSetupFragment
import app.passcode.PinPadFragment
import app.base.BaseDialog
import app.dialog.TimePickerDialog2 as ValuePickerDialog
import app.cloud.DispatchRunnable
import app.editor.RecordingDialog
import app.tracking.EventLogger
import app.analytics.ActivityRef
import app.util5.ActivityStack
import app.util5.ColorTints
import app.util5.GlideRequestBuilder
import app.util5.GlideRequests
import app.util5.KeyboardHeightObserver
import app.util5.ThemeUtils
import app.analytics.AppUtils
import app.callbacks.ReportCallback
import bandwidth.BandwidthEstimator
import billing2.BillingHelper
import breadcrumbqueue.BreadcrumbHandler
import crashanalytics.AnalyticsListener
import logging.Logger
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import crashreport.NativeComponentProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.inject.Provider
import com.google.firebase.inject.Deferred
import edgetoedge.EdgeToEdgeActivity
import edgetoedge.EdgeToEdgeHost
import eventsink.BlockingEventLogger
import functional.Parser
import com.google.common.base.Supplier
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import json.JsonSink
import json.JsonValue
import mediastate.StateSnapshot
import player.PlayerEvents
import listeners.ListenerGroup as ListenerList
import scheduling.ContextScheduler
import scheduling.MetricsResetTask
import app.reminder.ExtendedJsonSource
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class DispatchCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : FaqExpandableView.ExpandListener,
    CalendarPagerAdapter.OnDateSelectedListener,
    BaseFragment.CompletionListener,
    Deferred.DeferredHandler<Any?>,
    Parser<Any?, Any?>,
    OnApplyWindowInsetsListener,
    Supplier<Any?>,
    NumberPickerView.OnValueChangeListener,
    SimpleLottieValueCallback<Any?>,
    SuccessContinuation<Any?, Any?>,
    AudioSeekbar.ProgressListener,
    ListenerList.Event<Any?>,
    RecordingDialog.OnStopListener,
    SynchronizationGuard.CriticalSection<Any?>,
    r_2.a_2,
    KeyboardHeightObserver.Listener,
    ActivityResultCallback<ActivityResult>,
    X_2.b_2,
    ExportActivity.ExportReadyCallback {



    // FaqExpandableView.ExpandListener
    override fun onExpand() {
        when (kind) {
            0 -> {
                val activity = target as SyncFaqActivity
                EventLogger.logEvent(
                    activity,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            } else -> {
                val activity = target as FaqActivity
                EventLogger.logEvent(
                    activity,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }
        }
    }

    // CalendarPagerAdapter.OnDateSelectedListener
    override fun onDateSelected(value: Long) {
        val fragment = target as CalendarFragment
        fragment.showDayEntries(value)
    }

    // BaseFragment.CompletionListener
    override fun onDone() {
        val fragment = target as PinPadFragment
        if (fragment.activity is UnlockActivity) {
            ActivityStack.getInstance().finishAll()
        }
    }

    // Deferred.DeferredHandler
    override fun handle(p0: Provider<Any?>) {
        when (kind) {
            13 -> {
                val holder = target as AnalyticsProxy
                Logger.instance.debug("AnalyticsConnector now available.")
                val analyticsConnector = p0.get() as AnalyticsConnector
                val firebaseAnalyticsObserver = ActivityRef(analyticsConnector)
                val crashCrashlyticsOriginEventCounts = AnalyticsListener()
                val analyticsConnectorRegistration = analyticsConnector.registerAnalyticsConnectorListener("clx", crashCrashlyticsOriginEventCounts)
                val analyticsConnectorRegistration2 = analyticsConnectorRegistration ?: run {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
                    }
                    val analyticsConnectorRegistration3 =
                        analyticsConnector.registerAnalyticsConnectorListener(
                            "crash",
                            crashCrashlyticsOriginEventCounts
                        )
                    if (analyticsConnectorRegistration3 != null) {
                        Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null)
                    }
                    analyticsConnectorRegistration3
                }
                if (analyticsConnectorRegistration2 != null) {
                    Logger.instance.debug("Registered Firebase Analytics listener.")
                    val handler = BreadcrumbHandler(8)
                    val timeUnit = TimeUnit.MILLISECONDS
                    val config = BlockingEventLogger()
                    config.lock = Any()
                    config.logger = firebaseAnalyticsObserver
                    config.timeUnit = timeUnit
                    synchronized(holder) {
                        for (item in holder.pendingBreadcrumbs as ArrayList<com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler>) {
                            handler.handleBreadcrumb(item)
                        }
                        crashCrashlyticsOriginEventCounts.breadcrumbReceiver = handler
                        crashCrashlyticsOriginEventCounts.eventLogger = config
                        holder.breadcrumbSource = handler
                        holder.eventLogger = config
                    }
                } else {
                    Logger.instance.warn("Could not register Firebase Analytics listener; a listener is already registered.", null as Throwable?)
                }
            }
            15 -> {
                val holder = target as NativeComponentProxy
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null as Throwable?)
                }
                holder.component.set(p0.get() as CrashlyticsNativeComponent)
            } else -> {
                (p0.get() as ReportCallback).onReport(target as CrashlyticsRemoteConfigListener)
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null as Throwable?)
                }
            }
        }
    }

    // Parser<Any?, Any?>
    override fun apply(p0: Any?): Any? {
        val value = p0 as JsonValue
        target as JsonSink
        return value
    }

    // OnApplyWindowInsetsListener
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // 135: system bars and display cutout
        val insets = windowInsets.getInsets(135)
        val holder = target as EdgeToEdgeHost
        val findViewById = (holder as EdgeToEdgeActivity).findViewById<View>(R.id.settings_bar)
        var view2 = view
        findViewById?.also {
            view2 = it
        }
        view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), view2.getPaddingRight(), insets.bottom)
        val layoutParams = view2.getLayoutParams() as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = insets.left
        layoutParams.rightMargin = insets.right
        view2.setLayoutParams(layoutParams)
        return windowInsets
    }

    // Supplier<Any?>
    override fun get(): Any? {
        val context = target as Context
        val defaults = BandwidthEstimator.defaultGroups
        return synchronized(BandwidthEstimator::class.java) {
            if (BandwidthEstimator.instance == null) {
                val builder = BandwidthEstimator.Builder(context)
                BandwidthEstimator.instance = BandwidthEstimator(
                    builder.context,
                    builder.initialEstimates,
                    builder.windowWeight,
                    builder.clock,
                    builder.resetOnNetworkChange
                )
            }
            BandwidthEstimator.instance
        }
    }

    // NumberPickerView.OnValueChangeListener
    override fun onValueChanged(p0: Int) {
        when (kind) {
            4 -> {
                val holder = target as ValuePickerDialog
                holder.amPmIndex = holder.amPmPicker.value
            } else -> {
                val picker = target as TimePickerDialog2
                picker.hour = picker.hourPicker.value
            }
        }
    }

    // SimpleLottieValueCallback<Any?>
    override fun getValue(frameInfo: LottieFrameInfo<Any?>): Any? {
        val engine = (target as BaseDialog).activity
        val bi = android.graphics.PorterDuffColorFilter(engine.theme.accentColor(), android.graphics.PorterDuff.Mode.SRC_ATOP)
        return bi
    }

    // SuccessContinuation<Any?, Any?>
    override fun then(r: Any?): Task<Any?> {
        val worker = target as com.google.firebase.remoteconfig.internal.c_2.a_2
        return Tasks.forResult<Any?>(worker)
    }

    // AudioSeekbar.ProgressListener
    override fun onProgressChanged(value: Float, fromUser: Boolean) {
        val activity = target as ViewVideoActivity
        val player = activity.mediaPlayer
        if (player != null) {
            val position = (player.duration * value).toInt()
            val handler = activity.handler
            if (fromUser) {
                activity.binding.timeText.setText(ViewVideoActivity.formatTime(position))
                handler.removeMessages(1)
                handler.removeCallbacks(activity.hideControlsTask)
            } else if (value == 1.0f) {
                activity.playState = ViewVideoActivity.PlayState.COMPLETED
                val requests = com.bumptech.glide.Glide.with(activity) as GlideRequests
                val bitmap = activity.coverBitmap
                (requests.asDrawable().load(bitmap) as GlideRequestBuilder<*>).into(activity.binding.coverImage)
                activity.binding.coverImage.setVisibility(View.VISIBLE)
                activity.showControls()
                (activity.binding.playButton as ImageView).setImageResource(2131231567)
                if (Build.VERSION.SDK_INT > 26) {
                    // 3: seek to the closest frame
                    activity.mediaPlayer!!.seekTo(position.toLong(), 3)
                } else {
                    activity.mediaPlayer!!.seekTo(position)
                }
            } else {
                if (Build.VERSION.SDK_INT > 26) {
                    activity.mediaPlayer!!.seekTo(position.toLong(), 3)
                } else {
                    activity.mediaPlayer!!.seekTo(position)
                }
                if (activity.playState == ViewVideoActivity.PlayState.PLAYING) {
                    handler.postDelayed(activity.hideControlsTask, 5000L)
                    handler.sendEmptyMessage(1)
                }
                if (activity.playState == ViewVideoActivity.PlayState.COMPLETED) {
                    activity.playState = ViewVideoActivity.PlayState.PAUSED
                    activity.binding.coverImage.setVisibility(View.GONE)
                    activity.mediaPlayer!!.pause()
                }
            }
        }
    }

    // ListenerList.Event<Any?>
    override fun invoke(r: Any?) {
        (r as PlayerEvents.Listener).onStateChanged(target as StateSnapshot)
    }

    // RecordingDialog.OnStopListener
    override fun onStop() {
        val taskHandle = target as RecordingDialog
        taskHandle.pausedElapsed = 0L
        taskHandle.resetUi()
    }

    // SynchronizationGuard.CriticalSection
    override fun execute(): Any? {
        when (kind) {
            7 -> {
                (target as MetricsResetTask).metricsStore.resetMetrics()
                return null
            } else -> {
                val r = target as ContextScheduler
                for (transportContext in r.eventStore.loadActiveContexts()) {
                    r.scheduler.schedule(transportContext, 1)
                }
                return null
            }
        }
    }

    // r_2.a_2
    override fun o(p0: ParseResult?, p1: ParserErrorCode?) {
        val result = p0 as BannerParseResult?
        val engine = target as t0_2
        if (result != null) {
            engine.b(result)
        } else {
            DebugLog.log(null as String?, "StandardAdMasterEngine: No new ad")
            val autoRefresh = engine.h
            val interval = engine.i
            if (!autoRefresh || interval <= 0) {
                return
            }
            val handler = engine.a
            val refresh = engine.d
            handler.removeCallbacks(refresh)
            handler.postDelayed(refresh, interval.toLong())
        }
    }

    // KeyboardHeightObserver.Listener
    override fun onKeyboardVisibilityChanged(z: Boolean) {
        val fragment = target  as PasscodeSetupFragment

        if (fragment.isAdded) {
            if (z) {
                //scroll to top
                fragment.scrollView.scrollTo(0, 0)
            } else {

                //scroll down to bottom
                if (!fragment.firstLayout || fragment.activity == null) {
                    fragment.scrollView.fullScroll(130)
                } else {
                    fragment.firstLayout = false

                    if (fragment.scrollOffset <= 0 || fragment.pageIndex <= 0) {
                        fragment.scrollOffset = 0
                        fragment.pageIndex = 0
                        fragment.firstLayout = true
                    }
                    val visibleFrame = Rect()
                    val rootView = fragment.footerView!!
                    rootView.getWindowVisibleDisplayFrame(visibleFrame)
                    val freeSpace = (fragment.pageIndex - visibleFrame.bottom) - fragment.resources.getDimension(R.dimen.y_12)
                    val minHeight = fragment.scrollOffset
                    if (freeSpace < minHeight) {
                        val intValue2 = (((minHeight.toFloat()) + fragment.resources.getDimension(
                            R.dimen.y_12
                        )) as Float).toInt()
                        val e02 = fragment.footerView!!
                        val layoutParams = e02.getLayoutParams() as ViewGroup.LayoutParams
                        layoutParams.height = intValue2
                        fragment.footerView!!.layoutParams = layoutParams
                    }
                    fragment.footerView!!.post(DelayedAction(fragment, 3))
                }
            }
        }
    }

    // ActivityResultCallback
    override fun onActivityResult(p0: ActivityResult) {
        val result = p0 as ActivityResult
        val activity = target as ThemeSelectActivity
        if (result.resultCode == Activity.RESULT_OK) {
            activity.applyTheme(activity.themeId)
        } else {
            if (activity.themePager != null) {
                PrefsHelper.markThemeViewed(activity.themeId, activity)
                val pagerAdapter = activity.themePager!!
                val page = pagerAdapter.findViewWithTag<View>(pagerAdapter.currentItem)
                if (page != null) {
                    val proBadge = page.findViewById<View>(R.id.pro_badge)
                    val ic_new = page.findViewById<View>(R.id.ic_new)
                    val applyBtn = page.findViewById<View>(R.id.apply_btn)
                    proBadge?.setVisibility(View.GONE)
                    ic_new?.setVisibility(View.GONE)
                    applyBtn?.also {
                        val style = ThemeUtils.getThemeById(activity.themeId, activity)
                        if (style.flags == 1 && !BillingHelper.isVip() && (style is ExtendedJsonSource) && !AppUtils.isUnlocked(activity, style as ExtendedJsonSource,   StringDecoder.decode("", ""))) {
                            it.setVisibility(View.VISIBLE)
                        } else {
                            it.setVisibility(View.GONE)
                        }
                    }
                }
            }
        }
    }

    // X_2.b_2
    override fun b(p0: Context) {
        val adConfig = target as E_2
        val google = adConfig.j
        if (google != null) {
            google.c()
        }
        adConfig.k()
        val view = adConfig.d
        val context = view.context
        adConfig.c.h(adConfig.a, context)
    }

    // ExportActivity.ExportReadyCallback
    override fun onReady() {
       val listener = target as ExportActivity.ProgressListener
        Thread(DispatchRunnable(listener, 3)).start()
    }
}
