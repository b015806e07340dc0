package runnables

import android.view.View
import app.ads.BannerAdManager
import app.cloud.DiaryRepository
import diary.journal.lock.mood.daily.activity.TabActivity

/**
 * Work posted by the tab screen, by kind: 27 loads the banner ad (started from a worker thread,
 * loaded on the main thread); 28 ends the sync animation of the Mine tab icon.
 */
class TabActionRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        val activity = target as TabActivity
        when (kind) {
            27 -> activity.runOnUiThread {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    BannerAdManager.instance.load(activity)
                }
            }
            28 -> {
                DiaryRepository.getInstance().syncState = DiaryRepository.SyncState.IDLE
                val binding = activity.binding ?: return
                binding.profileIcon.visibility = View.VISIBLE
                binding.lottieView.pauseAnimation()
                binding.lottieView.visibility = View.GONE
            }
        }
    }
}
