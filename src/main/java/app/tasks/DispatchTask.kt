/*
 * Bundles many unrelated one-shot actions into a single Runnable, where the integer kind picks
 * which cast of target and which action run. Each branch casts target with `as`, so a kind paired
 * with the wrong target type throws ClassCastException. Most branches touch UI state: sheet
 * settling, chip and spinner icons, toolbar collapse, theme pages, paywall text and pager scaling.
 * Kind 10 instead runs a full installation-registration pass. That pass reads the stored entry,
 * registers or refreshes it, writes it back under locks, and then reports through the registrar's
 * listeners and callbacks.
 */
package app.tasks

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import installations.CrossProcessLock
import app.cloud.AppNavigator
import app.dispatch.MultiTaskRunnable
import app.dispatch.TaskRunnable
import app.util5.ThemeUtils
import app.analytics.AppUtils
import drawable.AchievementProgressDrawable
import callback.ResultListener
import callbacks.ListUtils
import com.google.android.material.sidesheet.StateSettlingTracker
import text.StringDecoder
import diary.journal.lock.mood.daily.activity.guide.GuidePickThemeActivity
import diary.journal.lock.mood.daily.activity.iap.IapRetentionActivity
import diary.journal.lock.mood.daily.activity.setting.ResetAppActivity
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementDetailActivity
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementShareActivity
import diary.journal.lock.mood.daily.activity.setting.habit.HabitChallengeActivity
import installations.InstallationRegistrar
import installations.RegistrationException
import persistence.InstallationEntry
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus
import controller.ChipController
import controller.SpinnerPopupController
import java.io.IOException

// Runs one of several small actions on [target]; [kind] selects which one.
class DispatchTask(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        // Any kind outside 0 to 10 falls to the else branch, which expects a
        // HabitChallengeActivity.
        when(kind) {
            0 -> {
                target as StateSettlingTracker
                // Clears flag b before checking whether settling should continue.
                target.b = false
                val sheetBehavior = target.`this$0`
                val dragHelper = sheetBehavior.i_2
                // If the drag helper is still settling, a is called again with the same target.a.
                // Otherwise x(target.a) runs only when h equals 2, and for any other h nothing
                // more happens.
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    if (sheetBehavior.h == 2) {
                        sheetBehavior.x(target.a)
                    }
                } else {
                    target.a(target.a)
                }
            }

            1 -> {
                (target as ChipController).animateIcon(true)
            }
            2 -> {
                target as SpinnerPopupController
                val isPopupShowing = target.textView.isPopupShowing
                // The icon follows whether the popup is showing right now. That same value is also
                // stored in popupWasShowing for later reads.
                target.setIconChecked(isPopupShowing)
                target.popupWasShowing = isPopupShowing
            }
            3 -> {
                target as Toolbar
                target.collapseActionView()
            }
            4 -> {

                target as ResultListener
                target.onFinish()
            }
            5 -> {
                target as GuidePickThemeActivity
                // Looks up the theme for the selected index and applies it to the activity before
                // any pages are tinted.
                val currentStyle = ThemeUtils.getThemeById(target.selectedIndex, target)
                target.applyTheme(currentStyle)

                val currentPage = target.pager.currentItem

                // Pages are found by a tag equal to their position, so a page that is not attached
                // or not tagged returns null and is skipped.
                val currentRoot = target.pager.findViewWithTag<View>(currentPage)
                if (currentRoot != null) {
                    // On the current page these views become visible and take the theme's primary
                    // colour as background tint.
                    currentRoot.findViewById<View?>(2131363388)?.let {
                        it.backgroundTintList =
                           ColorStateList.valueOf(currentStyle.getPrimaryColorInt())
                        it.isVisible = true
                    }
                    currentRoot.findViewById<View?>(2131363528)?.let {
                        it.isVisible = true
                        it.backgroundTintList =
                           ColorStateList.valueOf(currentStyle.getPrimaryColorInt())
                    }

                    currentRoot // Search inside specific page
                       .findViewById<ImageView?>(2131363527)?.let { tvTitle ->
                           ListUtils.applyTintColor(currentStyle, tvTitle)
                       }
                }
                // Only the direct neighbours (position minus one and plus one) have the same views
                // hidden. Pages further away are left as they are.
                val prePage = target.pager.findViewWithTag<View>(currentPage-1)
                if (prePage != null) {
                    prePage.findViewById<View?>(2131363388)?.let {
                        it.isVisible = false
                    }
                    prePage.findViewById<View?>(2131363528)?.let {
                        it.isVisible = false
                    }
                }
                val nextPage = target.pager.findViewWithTag<View>(currentPage+1)
                if (nextPage != null) {
                    nextPage.findViewById<View?>(2131363388)?.let {
                        it.isVisible = false
                    }
                    nextPage.findViewById<View?>(2131363528)?.let {
                        it.isVisible = false
                    }
                }
            }
            6 -> {
                target as IapRetentionActivity
                val binding = target.binding
                val layoutParams: ViewGroup.LayoutParams = binding.bottomTwo.layoutParams
                // Pins the layout width to the width the view currently has.
                layoutParams.width = binding.bottomTwo.width

                val textWidth = binding.bottomTwo.width.toDouble()
                // Example: with panelTwo 1000 px wide the limit is 700.0, so a bottomTwo of 750 px
                // takes the branch and one of 600 px keeps its text.
                val maxWidth = binding.panelTwo.width * 0.7
                if (textWidth > maxWidth) {

                    AppUtils.logCommon(
                        StringDecoder.decode("JHE=", "pLChPf8q"),
                        binding.bottomTwo.width.toString() + " > " + binding.panelTwo.width * 0.7
                    )

                    // Replaces the text with the message built by buildMessage(false), which runs
                    // only when the width is over the limit.
                    val buildMessage2 = target.buildMessage(false)
                    (binding.bottomTwo as android.widget.TextView).text = buildMessage2
                }

            }
            7 -> {
                target as ResetAppActivity.ResetTask.Completion
                // Navigates from the owner of the reset task's parent, tagged with the RESET
                // source.
                AppNavigator.navigate(
                    target.parent.owner,
                    AppNavigator.Source.RESET
                )
            }
            8 -> {
                val getAchievementPercent =
                    target as AchievementDetailActivity

                val level: Int = getAchievementPercent.achievement.getLevel(1)
                // Turns the percent for index 1 into a fraction, so 45 gives 0.45f.
                val tang = (getAchievementPercent.achievement.getPercent(1)) * 1.0f / 100
                val dimensionPixelSize: Int =
                    getAchievementPercent.resources.getDimensionPixelSize(2131165888)
                val achievementProgressTask = AchievementProgressDrawable(
                    getAchievementPercent,
                    level,
                    tang,
                    dimensionPixelSize
                )

                // The finished drawable is handed to the UI thread through MultiTaskRunnable kind
                // 24, together with the activity.
                getAchievementPercent.runOnUiThread(MultiTaskRunnable(24, getAchievementPercent, achievementProgressTask))
            }
            9 -> {
                target as AchievementShareActivity
                // The share file is created on whatever thread runs this task, and only the
                // follow-up TaskRunnable kind 27 runs on the UI thread.
                val file = target.createShareFile()

                target.runOnUiThread(
                    TaskRunnable(
                        27,
                        target,
                        file
                    )
                )
            }
            10 -> {
                val target = target as InstallationRegistrar

                run {
                    // The static LOCK guards in-process access to the store. CrossProcessLock
                    // guards access across processes, and it is released in finally even when read
                    // throws.
                    val rstsLock: Any = InstallationRegistrar.LOCK
                    val fisResponse: InstallationEntry = synchronized(rstsLock) {
                        val firebaseApp = target.firebaseApp
                        // checkNotDeleted runs before each store access, both for the read and for
                        // the later write.
                        firebaseApp.checkNotDeleted()
                        val sharedPreferences =
                           CrossProcessLock.acquire(firebaseApp.context)
                        try {
                            target.store.read()
                        } finally {
                            if (sharedPreferences != null) {
                                sharedPreferences.release()
                            }
                        }
                    }
                    val newPersistedInstallationEntry: InstallationEntry = try {
                        // An entry in REGISTER_ERROR or UNREGISTERED state is registered again.
                        // Any other status only refreshes the auth token, and only if it has
                        // expired.
                        if (fisResponse.registrationStatus() == RegistrationStatus.REGISTER_ERROR
                            || fisResponse.registrationStatus() == RegistrationStatus.UNREGISTERED
                        ) {
                            target.registerFid(fisResponse)
                        } else {
                            if (!target.tokenChecker.isAuthTokenExpired(fisResponse)) {
                                // A token that is still valid ends the run with no write, no
                                // listener call and no callback.
                                return
                            }
                            target.fetchAuthToken(fisResponse)
                        }
                    } catch (e: RegistrationException) {
                        // A registration failure is reported and the run stops before anything is
                        // written.
                        target.onFailure(e)
                        return
                    }
                    synchronized(rstsLock) {
                        run {
                            val firebaseApp = target.firebaseApp
                            firebaseApp.checkNotDeleted()
                            val sharedPreferences =
                               CrossProcessLock.acquire(firebaseApp.context)
                            try {
                                // The new entry is stored before listeners or callbacks run, so
                                // they see the persisted state.
                                target.store.write(newPersistedInstallationEntry)
                            } finally {
                                if (sharedPreferences != null) {
                                    sharedPreferences.release()
                                }
                            }
                        }
                    }
                    synchronized(target) {
                        // Listeners are told only when at least one exists and the fid differs
                        // between the entry that was read and the new one.
                        if (!target.fidListeners.isEmpty() && !TextUtils.equals(
                               fisResponse.fid,
                                newPersistedInstallationEntry.fid
                            )
                        ) {
                            for (listener in target.fidListeners) {
                                listener.onChanged()
                            }
                        }
                    }
                    if (newPersistedInstallationEntry.registrationStatus() === RegistrationStatus.REGISTERED) {
                        val authToken: String? = newPersistedInstallationEntry.fid
                        synchronized(target) {
                            // The fid is cached only for REGISTERED entries. Other outcomes leave
                            // cachedFid as it was.
                            target.cachedFid = authToken
                        }
                    }
                    // The new status picks exactly one outcome: a RegistrationException for
                    // REGISTER_ERROR, an IOException for NOT_GENERATED or ATTEMPT_MIGRATION, and
                    // onSuccess with the entry otherwise.
                    if (newPersistedInstallationEntry.registrationStatus() === RegistrationStatus.REGISTER_ERROR) {
                        target.onFailure(RegistrationException())
                    } else if (newPersistedInstallationEntry.status === RegistrationStatus.NOT_GENERATED
                       || newPersistedInstallationEntry.status === RegistrationStatus.ATTEMPT_MIGRATION
                    ) {
                        target.onFailure(
                            IOException(
                                "Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."
                            )
                        )
                    } else {
                        target.onSuccess(newPersistedInstallationEntry)
                    }
                }
            }
            else -> {
                target as `HabitChallengeActivity`
                val viewPager = target.binding.pager
                // Animates the pager back to full size on both axes over 300 ms.
                viewPager.animate().scaleX(1f).scaleY(1f).setDuration(300).start()
            }
        }
    }

}
