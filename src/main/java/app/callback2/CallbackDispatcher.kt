package app.callback2

import adcore.AdContext
import adcore.AdResponse
import adcore.ExtendedResponse
import adcore.MainThread
import adcore.StandardResponse
import app.tracking.EventLogger
import app.base.BaseActivity
import app.backdrop.model.ColorItem
import app.backdrop.model.ImageItem
import app.backdrop.model.PlainItem
import billing2.BillingHelper
import app.config.DialogCloudLoader
import app.analytics.AppUtils
import app.cloud.AppPrefs
import app.cloud.DebugPrefs
import app.cloud.DiaryRepository
import app.cloud.CloudDiscount
import app.cloud.CloudUtil
import app.util5.PrefsHelper
import calendar.MonthYearPickerDialog as NumberSelectDialog
import app.dispatch.DelayedTask
import app.dispatch.DispatchTask
import extended.ExtendedResponseHandler
import app.util5.MoodStore
import app.frame.FrameHelper
import app.util5.ColorTints
import app.reminder2.ReminderScheduler
import app.runner.TaskRunner as ExportJob
import listeners.ListenerGroup
import logging.Logger as AdLog
import app.reminder.DiaryEntry
import navigator.TabNavigator
import app.dialog.TimePickerDialog2 as DualPickerDialog
import playback.DeviceMeter
import playback.PlayerCore
import player.PlayerEvents
import result.ResultCallback
import androidx.activity.result.ActivityResult
import sessions.SessionEncoding
import sessions.SessionRecord
import standard.StandardResponseHandler
import com.google.common.base.Supplier
import text.StringDecoder
import com.google.android.datatransport.Transformer
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import achievement.AchievementUtils
import work.WorkRunnable
import diary.journal.lock.mood.daily.activity.TabActivity
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import diary.journal.lock.mood.daily.activity.diary.export.ExportActivity
import diary.journal.lock.mood.daily.activity.diary.paint.zoom.ZoomLayout
import diary.journal.lock.mood.daily.activity.iap.IapDiscountActivity
import diary.journal.lock.mood.daily.activity.setting.FaqActivity
import diary.journal.lock.mood.daily.activity.setting.ReminderActivity
import diary.journal.lock.mood.daily.activity.setting.SettingActivity
import diary.journal.lock.mood.daily.activity.setting.TimeAndDateActivity
import app.dialog.ChoiceDialog
import diary.journal.lock.mood.daily.activity.setting.achievement.view.AchieveDrawerLayout
import diary.journal.lock.mood.daily.activity.setting.recycle.RecycleActivity
import diary.journal.lock.mood.daily.activity.setting.recycle.RecycleListenerHost
import diary.journal.lock.mood.daily.view.NumberPickerView
import diary.journal.lock.mood.daily.view.faq.FaqExpandableView
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ActivationContinuation
import com.google.firebase.remoteconfig.internal.ConfigFetcher
import com.my.target.X_2
import com.my.target.s0_2
import com.my.target.v_2
import org.json.JSONArray

class CallbackDispatcher(
	@JvmField val target: Any,
	@JvmField val kind: Int
) : SuccessContinuation<Any?, Any?>,
	OnApplyWindowInsetsListener,
	Transformer<Any?, Any?>,
	NumberPickerView.OnValueChangeListener,
	com.my.target.a_2.b_2,
	v_2.a_2,
	X_2.b_2,
	TabActivity.OnDialogDismissListener,
	ResultCallback<Any?>,
	com.google.firebase.storage.p_2.a_2<Any?, Any?>,
	Continuation<Any?, Any?>,
	ExportActivity.ExportReadyCallback,
	SimpleLottieValueCallback<Any?>,
	ZoomLayout.ZoomListener,
	FaqExpandableView.ExpandListener,
	AchieveDrawerLayout.DrawerListener,
	Supplier<Any?>,
	ListenerGroup.Event<Any?>,
	RecycleListenerHost.RecycleListener,
	ChoiceDialog.OnChoiceSelectedListener
{
	override fun a(visible: Boolean) {
		when (this.kind) {
			4 -> {
				val adView = this.target as com.my.target.a_2
				if (adView.b != null) {
					MainThread.post(DelayedTask(adView, 20))
				}
			}

			5 -> {
				val tracker = this.target as com.my.target.k_2
				val helpView = tracker.i?.get() as v_2?
				if (helpView == null) {
					AdLog.debug("ViewabilityTracker", "help view is null")
					tracker.i = null
				} else {
					val viewParent = helpView.parent
					val section = tracker.h?.get() as View?
					if (viewParent == null || viewParent !== section) {
						AdLog.debug(
							"ViewabilityTracker",
							"onStateChanged viewParent is null or not equals to rootView"
						)
						helpView.setStateChangedListener(null)
						tracker.i?.clear()
						tracker.i = null
					} else {
						AdLog.debug("ViewabilityTracker", "onViewVisibilityChanged = $visible")
						val singleTagSection = tracker.e
						val imageStat = tracker.b
						if (visible) {
							tracker.c()
							if (tracker.f) {
								imageStat.a(singleTagSection)
							}
						} else {
							imageStat.b(singleTagSection)
							tracker.b(false, 0f, section)
						}
					}
				}
			}

			else -> {
				val controller = this.target as s0_2
				if (visible) {
					controller.g.a.javaClass
				} else {
					controller.javaClass
				}
			}
		}
	}

	override fun apply(value: Any?): Any? {
		val record = value as SessionRecord
		val encoded = SessionEncoding.encoder.encode(record)
		Log.d("EventGDTLogger", "Session Event: $encoded")
		return encoded.toByteArray(Charsets.UTF_8)
	}

	override fun b(listener: Any?, snapshot: Any?) {
		val successListener = listener as OnSuccessListener<Any?>
		val state = snapshot as com.google.firebase.storage.n_2.a_2
		val task = this.target as com.google.firebase.storage.n_2
		com.google.firebase.storage.o_2.c.a(task)
		successListener.onSuccess(state)
	}

	override fun onResult(activityResult: Any?) {
		when (this.kind) {
			11 -> {
				val r1 = activityResult as ActivityResult
				val diaryActivity = this.target as DiaryActivity
				if (r1.resultCode == -1) {
					if (diaryActivity.pendingBackdrop != null) {
						if (diaryActivity.pendingBackdrop is PlainItem) {
							diaryActivity.applyDefaultBackdrop()
						} else {
							if (diaryActivity.pendingBackdrop is ColorItem) {
								StringDecoder.decode("", "")
								val copy = ColorItem().apply {
									this.minLevel = (diaryActivity.pendingBackdrop as ColorItem).minLevel
									this.maxLevel = (diaryActivity.pendingBackdrop as ColorItem).maxLevel
									this.name = (diaryActivity.pendingBackdrop as ColorItem).name
									this.summary = (diaryActivity.pendingBackdrop as ColorItem).summary
									this.dark = (diaryActivity.pendingBackdrop as ColorItem).dark
									this.threshold = (diaryActivity.pendingBackdrop as ColorItem).threshold
									this.locked = (diaryActivity.pendingBackdrop as ColorItem).locked
									this.order = (diaryActivity.pendingBackdrop as ColorItem).order
									this.count = (diaryActivity.pendingBackdrop as ColorItem).count
									this.hidden = (diaryActivity.pendingBackdrop as ColorItem).hidden
								}
								diaryActivity.backdropAdapter?.refreshAdapters(copy)
								diaryActivity.diary.background = copy
							} else if (diaryActivity.pendingBackdrop is ImageItem) {
								StringDecoder.decode("", "")
								val copy2 = ImageItem().apply {
									this.minLevel = (diaryActivity.pendingBackdrop as ImageItem).minLevel
									this.maxLevel = (diaryActivity.pendingBackdrop as ImageItem).maxLevel
									this.name = (diaryActivity.pendingBackdrop as ImageItem).name
									this.summary = (diaryActivity.pendingBackdrop as ImageItem).summary
									this.dark = (diaryActivity.pendingBackdrop as ImageItem).dark
									this.threshold = (diaryActivity.pendingBackdrop as ImageItem).threshold
									this.locked = (diaryActivity.pendingBackdrop as ImageItem).locked
									this.order = (diaryActivity.pendingBackdrop as ImageItem).order
									this.count = (diaryActivity.pendingBackdrop as ImageItem).count
									this.hidden = (diaryActivity.pendingBackdrop as ImageItem).hidden
									this.label = (diaryActivity.pendingBackdrop as ImageItem).label
								}
								diaryActivity.backdropAdapter?.refreshAdapters(copy2)
								diaryActivity.diary.background = copy2
							}
							diaryActivity.refreshBackdrop()
						}
					}
					if (diaryActivity.binding != null) {
						diaryActivity.updateTabs()
						val navigator = (diaryActivity.binding.tabIndicator.navigator as TabNavigator).adapter
						if (navigator != null) {
							navigator.observable.notifyChanged()
						}
						var flag = false
						diaryActivity.showProHint(!BillingHelper.isVip() && diaryActivity.usesProBackdrop())
						diaryActivity.refreshPreview()
						if (diaryActivity.frameView != null) {
							val j = !BillingHelper.isVip()
							if (j) {
								flag = FrameHelper.isProFrame(diaryActivity.frameView!!.frame)
							}
							diaryActivity.showFrameProHint(flag)
							diaryActivity.refreshFrame()
						}
					}
					diaryActivity.updateSaveState()
				}
				if (diaryActivity.pendingBackdrop != null) {
					if (diaryActivity.viewedBackdropIds == null) {
						diaryActivity.viewedBackdropIds = ArrayList()
					}
					if (!diaryActivity.viewedBackdropIds.contains(diaryActivity.pendingBackdrop!!.minLevel)) {
						diaryActivity.viewedBackdropIds.add(diaryActivity.pendingBackdrop!!.minLevel)
						val jsonArray = JSONArray()
						val size = diaryActivity.viewedBackdropIds.size
						var index = 0
						while (index < size) {
							jsonArray.put(diaryActivity.viewedBackdropIds[index])
							index++
						}
						AppPrefs.saveViewedBackdrops(diaryActivity, jsonArray.toString())
						val repository = diaryActivity.backdropAdapter
						if (repository != null) {
							for (key in repository.adapters.keys) {
								val snapshot = repository.adapters[key]
								snapshot?.notifyDataSetChanged()
							}
						}
					}
				}
				diaryActivity.pendingBackdrop = null
			}

			else -> {
				val isChecked = activityResult as Boolean
				val activity = this.target as SettingActivity
				if (isChecked) {
					ReminderActivity.start(true, activity)
				} else {
					val instance = MoodStore.getInstance()
					if (!instance.initialized) {
						instance.loadDefault(activity)
					}
					val config = instance.currentEntry
					config.enabled = false
					instance.saveEntry(activity, config, 0L)
					ReminderScheduler.syncReminders(activity)
				}
				activity.refreshItems()
			}
		}
	}

	override fun dismiss() {
		val activity = this.target as TabActivity
		if (!activity.handledShare) {
			if (!BillingHelper.isVip()) {
				val debugPrefs = DebugPrefs.getPrefs(activity)
				val showTest = debugPrefs?.getBoolean("debug_show_iap_discount", false) ?: false
				if (showTest || CloudDiscount.hasNewDiscount(activity) || (CloudDiscount.isNewDiscountActive(activity) && System.currentTimeMillis() - AppPrefs.getPrefs(activity).getLong("last_discount_show_time", 0L) > 86400000)) {
					activity.startActivityForResult(Intent(activity, IapDiscountActivity::class.java), 20022, null)
					activity.overridePendingTransition(0, 0)
					return
				}
			}
			val date = AppUtils.startOfDay(System.currentTimeMillis())
			val dialogInfo = DialogCloudLoader.dialogUrls
			val startTime = dialogInfo.startTime
			val handler = activity.handler
			if (date >= startTime && date <= dialogInfo.endTime) {
				val shownVersion = if (PrefsHelper.getLegacyPrefs(activity).contains("sp_cloud_dialog_v")) {
					// move the stored version from the legacy preferences
					val storedVersion = PrefsHelper.getLegacyPrefs(activity).getInt("sp_cloud_dialog_v", -1)
					PrefsHelper.getLegacyPrefs(activity).edit().remove("sp_cloud_dialog_v").apply()
					AppPrefs.getPrefs(activity).edit().putInt("sp_cloud_dialog_v", storedVersion).apply()
					storedVersion
				} else {
					AppPrefs.getPrefs(activity).getInt("sp_cloud_dialog_v", -1)
				}
				if (dialogInfo.version > shownVersion) {
					handler.sendEmptyMessageDelayed(4, 500L)
					return
				}
			}
			if (CloudUtil.shouldShowNewMoodDialog(activity)) {
				handler.sendEmptyMessageDelayed(1, 500L)
			} else if (AppPrefs.getPrefs(activity).getBoolean("show_inspiration_dialog", true)) {
				handler.sendEmptyMessageDelayed(5, 500L)
			} else {
				val textArray = AchievementUtils.checkAchievements(activity)
				if (textArray.isNotEmpty()) {
					handler.postDelayed(DispatchTask(25, activity, textArray), 200L)
				}
			}
		}
	}

	// The time format chosen on the time and date screen (kind 19).
	override fun onChoiceSelected(position: Int) {
		val activity = this.target as TimeAndDateActivity
		AppPrefs.saveInt(activity, position, "diary_time_type")
		activity.timeIndex = position
		activity.timeText.text = activity.timeOptions[position]
	}

	override fun onComplete(selectedList: ArrayList<*>) {
		val callback = this.target as RecycleActivity
		val restored = ArrayList<Any?>()
		val repository = DiaryRepository.getInstance()
		val activity = callback
		val size = repository.getEntries(activity).size
		for (index in 0 until size) {
			val entry = DiaryRepository.getInstance().getEntries(activity)[index] as DiaryEntry
			if ((selectedList as List<*>).contains(entry.id)) {
				entry.status = StringDecoder.decode("", "")
				restored.add(entry)
			}
		}
		Thread(WorkRunnable(5, callback, restored)).start()
		activity.adapter!!.selectedIds.clear()
		activity.adapter!!.notifyDataSetChanged()
	}

	override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
		val theme = this.target as BaseActivity
		val bounds = insets.getInsets(7 or 128)
		if (theme.theme.dark) {
			view.setBackgroundColor(-0x1000000)
		}
		view.setPadding(bounds.left, 0, bounds.right, bounds.bottom)
		return insets
	}

	override fun get(): Any? {
		return DeviceMeter(this.target as Context)
	}

	override fun getValue(frameInfo: LottieFrameInfo<Any?>): Any? {
		val theme = (this.target as BaseActivity).theme
		return android.graphics.PorterDuffColorFilter(theme.accentColor(), android.graphics.PorterDuff.Mode.SRC_ATOP)
	}

	override fun onReady() {
		val handler = this.target as ExportActivity.ProgressListener
		Thread(ExportJob(handler, 9)).start()
	}

	override fun then(result: Any?): Task<Any?> {
		val fetcher = this.target as ConfigFetcher
		val activated = fetcher.activatedStore.get()
		val fetched = fetcher.fetchedStore.get()
		return Tasks.whenAllComplete(
			activated,
			fetched
		).continueWithTask(fetcher.executor, ActivationContinuation(fetcher, activated, fetched, 0))
	}

	override fun invoke(listener: Any?) {
		(listener as PlayerEvents.Listener).onStateUpdated((this.target as PlayerCore.Events).`this$0`.playbackInfo)
	}

	override fun onValueChanged(newVal: Int) {
		when (this.kind) {
			3 -> {
				val dialog = this.target as NumberSelectDialog
				dialog.selectedMonth = dialog.monthPicker.getValue()
			}

			else -> {
				val dialog = this.target as DualPickerDialog
				dialog.hour = dialog.hourPicker.getValue()
			}
		}
	}

	override fun onExpand() {
		val faqActivity = this.target as FaqActivity
		EventLogger.log(faqActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
	}

	override fun onResponse(response: AdResponse?, context: AdContext) {
		when (this.kind) {
			9 -> (this.target as StandardResponseHandler).handle(response as StandardResponse?, context)
			else -> (this.target as ExtendedResponseHandler).handle(response as ExtendedResponse?, context)
		}
	}

	override fun then(task: Task<Any?>): Any? {
		val successful = task.isSuccessful
		val completionSource = this.target as TaskCompletionSource<Any?>
		if (successful) {
			completionSource.trySetResult(task.result)
		} else if (task.exception != null) {
			completionSource.trySetException(task.exception!!)
		}
		return null
	}
}
