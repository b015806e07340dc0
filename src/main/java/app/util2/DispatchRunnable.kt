/*
 * Runs one of eleven deferred actions chosen by kind, using target, extra and payload as that
 * action's arguments. Each branch casts the three fields to the types it needs, so whoever builds
 * the runnable must pair a kind with matching objects. A mismatch surfaces as a ClassCastException
 * only when run is called. Most branches forward the fields to another object. The rest resize a
 * splash animation, return a result from PaintActivity, build an achievement badge drawable, or
 * remove a pending entry and notify its listener.
 */
package app.util2

import achievement.Achievement
import achievement.AchievementAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Pair
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.J_2
import app.callback3.ViewAnimatorListener
import app.dispatch.MultiTaskRunnable
import app.util5.ScreenUtils
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.remoteconfig.internal.b_2
import com.inmobi.media.ec
import com.inmobi.media.m6_2
import com.inmobi.media.v6_2
import config.Constants
import content.MessageConfig
import core.Controller
import core.Payload
import core.PopupBinding
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.WelcomeActivity
import diary.journal.lock.mood.daily.activity.diary.paint.PaintActivity
import events.EventData
import events.EventSource
import java.io.File
import java.util.ArrayList
import model.Record
import drawable.AchievementProgressDrawable
import service.ServiceHolder
import tasks.TaskExecutor
import tasks.TaskGroup

/**
 * Runnable that performs one of several deferred actions, selected by [kind].
 */
class DispatchRunnable(
    val target: Any?,
    val extra: Any?,
    val payload: Any?,
    val kind: Int
) : Runnable {

    /**
     * Fixes kind at 7 and stores the message in extra and the file in payload, the reverse of the
     * parameter order. Branch 7 reads them back the same way.
     */
    constructor(activity: PaintActivity, info: File?, message: String?)
            : this(activity, message, info, kind = 7)

    override fun run() {
        when (kind) {
            0 -> {
                // The cast checks only the raw BiConsumer type, since generic arguments are
                // erased. The String and b_2 arguments are checked by their own casts.
                val listener = target as BiConsumer<String, b_2>
                listener.accept(extra as String, payload as b_2)
            }

            1 -> {
                val ctx = target as ServiceHolder
                val prop = Constants.version
                // Delivers the Record with its Payload to the output reached through the holder's
                // callback chain.
                ctx.callback.outer.output.deliver(extra as Record, payload as Payload)
            }

            2 -> {
                // Forwards the three fields unchanged to the static helper.
                m6_2.a(
                    target as m6_2,
                    extra as ec,
                    payload as Context
                )
            }

            3 -> {
                v6_2.a(
                    target  as v6_2,
                    extra   as String,
                    payload as String
                )
            }

            4 -> {
                val loadingLatch = target as TaskExecutor
                val task         = payload as TaskGroup.Task
                val deferred = extra as Runnable
                // The deferred Runnable is not run here. It is wrapped with the task in a
                // MultiTaskRunnable built with the value 18 and handed to the executor, so it runs
                // on whatever thread that executor uses.
                loadingLatch.executor.execute(
                    MultiTaskRunnable(
                        18,
                        deferred,
                        task
                    )
                )
            }

            5 -> {
                val ctx = target as WelcomeActivity
                val lav = extra as LottieAnimationView
                val ratio                  : Int
                val verticalMargin         : Int
                var master                 : Int
                var rootParent             : ConstraintLayout
                // The animation view is first sized to the full screen height.
                master = ScreenUtils.getScreenHeight(ctx)
                // A view without layout params fails with a NullPointerException carrying an
                // encoded message. The params must be ConstraintLayout ones, or the cast throws.
                val lparams = (lav.layoutParams
                    ?: throw NullPointerException(text.StringDecoder.decode(
                        "InUbbEhjBW4Lb0YgOGVDYwBzRSAOb1duIG5FbjpsPCA4eQdlSGEKZBdvW2QiLgBvD3NFchtpGXQjYRFvOnR-dyVkEGUcLidvC3NGcjtpDXQtYUhvD3RZTC55B3U7UDFyLW1z",
                        "U6jZOhOP"))) as ConstraintLayout.LayoutParams
                lparams.height = master

                rootParent = payload as ConstraintLayout

                // When the screen is taller than the measured root, the top constraint is cleared
                // (-1 is ConstraintLayout's UNSET) and the bottom is tied to the parent (0 is
                // PARENT_ID). The bottom margin becomes the negative overflow: a 2000 px screen in
                // an 1800 px root gives -200. An unmeasured root reports 0, so it also takes this
                // branch. Otherwise the existing constraints stay.
                if (master > rootParent.measuredHeight) {
                    ratio = -1
                    verticalMargin = 0
                    lparams.topToTop = ratio
                    lparams.bottomToBottom = verticalMargin
                    lparams.bottomMargin = rootParent.measuredHeight - master
                }

                // Reassigning the params makes the view apply the changed height and constraints.
                lav.layoutParams = lparams
                lav.addAnimatorListener(ViewAnimatorListener(lav))
            }

            6 -> {
                val all = target as ArrayList<*>
                val part = extra as J_2.b_2
                // The callback fires only if the entry was still in the list, and the entry is
                // removed first. Running this again, or after another path removed the entry, does
                // nothing.
                if (all.contains(part)) {
                    all.remove(part)
                    val aobj = part.c
                    val view = aobj.H
                    val listener = part.a
                    listener.a(view)
                }
            }

            7 -> {
                val TAG = PaintActivity.TAG
                val ctx = target as PaintActivity
                val info = payload as File?
                if (info != null) {
                    val data = Intent()
                    data.putExtra(text.StringDecoder.decode("JXMkdAFjD2Vy", "WImBzK2U"), ctx.resultValue)
                    data.putExtra(text.StringDecoder.decode("NWEQaA==", "N0oh5hgf"), info.absolutePath)
                    data.putExtra(text.StringDecoder.decode("K2EJZQ==", "0Rf35Zzr"), extra as String?)
                    ctx.setResult(Activity.RESULT_OK, data)
                }
                ctx.finish()
            }

            8 -> {
                val presenter = target as AchievementAdapter
                val achievement = extra as Achievement
                val badgeRes = achievement.getBadgeRes(achievement.getLevel())
                // Progress for the current level is divided by 100f, so 45 becomes 0.45.
                val progress = achievement.getProgress(achievement.getLevel()) / 100f
                val activity = presenter.activity
                val indicatorThickness = activity.resources.getDimensionPixelSize(R.dimen._14sdp)
                val indicatorDrawable = AchievementProgressDrawable(
                    activity, badgeRes, progress, indicatorThickness
                )
                val callback = payload as AchievementAdapter.AchievementViewHolder
                // The drawable is built on the calling thread, and only setting it on the holder's
                // icon is posted to the UI thread. This branch may therefore be run off the main
                // thread.
                activity.runOnUiThread { callback.iconView.setImageDrawable(indicatorDrawable) }
            }

            9 -> {
                val ctx       = target  as PopupBinding
                val config    = extra   as MessageConfig.Item
                val message   = config.getMessage()
                val cdata     = payload as EventSource.NameCallback

                // Publishes the item's message together with the name callback through the
                // binding's delegate.
                ctx.delegate.publish(message, cdata)
            }

            else -> {
                // Any kind outside 0 to 9, negative values included, lands here. extra must be a
                // Pair whose first element is an Int and whose second is a NameCallback, and
                // payload must be an EventData.
                val service = target as Controller.Forwarder
                val handler = service.outer.listener
                val pair    = extra as Pair<*, *>

                handler.dispatch(
                    pair.first as Int,
                    pair.second as EventSource.NameCallback,
                    payload as EventData
                )
            }
        }
    }
}
