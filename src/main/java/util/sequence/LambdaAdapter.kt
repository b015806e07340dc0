/*
 * One invoke call is routed to one of six bodies chosen by arbiter. Each body casts receiver and
 * p1 to the types it expects, so a mismatch throws ClassCastException. GeneratorSequence calls
 * this class as its nextFunction, passing the previous value as p1.
 */
package util.sequence

import app.passcode.PasscodeSetupFragment
import diary.journal.lock.mood.daily.activity.RewardLoadingActivity
import diary.journal.lock.mood.daily.activity.iap.IapActivity
import diary.journal.lock.mood.daily.activity.iap.IapSubscriberActivity
import kotlin.Function1
import supplier.ValueSupplier

// One Function1 implementation shared by several lambdas; arbiter selects the body to run.
class LambdaAdapter(
    val receiver: Any, val arbiter: Int
) : Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any? {
        when (arbiter) {
            // This body ignores p1. As a GeneratorSequence step, it calls the supplier again on
            // each step until the supplier returns null.
            0 -> return (receiver as ValueSupplier).invoke()
            1 -> {
                // p1 is the String title argument.
                val t = p1 as String
                val debug = receiver as PasscodeSetupFragment
                // Flips showAll and moves the title to the front of titles. For example, [a, b, t]
                // with t becomes [t, a, b]. A title that was not in the list is still inserted at
                // index 0.
                debug.showAll = !debug.showAll
                debug.savedTitle = t
                debug.titles.remove(t)
                debug.titles.add(0, t)
                debug.updateItemVisibility()
                return Unit
            }

            2 -> {
                val loaded = p1 as Boolean
                if (!loaded) {
                    val activityH = receiver as RewardLoadingActivity
                    activityH.canFinish = true
                    // A failed load is flagged before the result message is sent, so the handler
                    // sees canFinish set.
                    activityH.handler.sendEmptyMessage(activityH.MSG_TIMEOUT)
                } else {
                    RewardLoadingActivity.Companion
                }
                return Unit
            }

            3 -> {
                // An identity match with receiver gives "(this Collection)". A null p1 gives
                // "null" through Kotlin's nullable toString.
                return if (p1 === receiver) "(this Collection)"
                else p1.toString()
            }

            4 -> {
                val booleanValue = p1 as Boolean
                val activity = receiver as IapActivity
                activity.userTouching = booleanValue
                val handler = activity.timerHandler
                if (booleanValue) {
                    // A touch cancels the pending 1002 message; letting go schedules it 3000 ms
                    // later.
                    handler.removeMessages(1002)
                } else {
                    handler.sendEmptyMessageDelayed(1002, 3000L)
                }
                return Unit
            }

            else -> {
                // Every arbiter outside 0 to 4 lands here, including negative values.
                val booleanValue = p1 as Boolean
                val activity = receiver as IapSubscriberActivity
                activity.autoScrollPaused = booleanValue
                val timeoutRunnable = activity.autoScrollTask
                // A value of true stops autoScrollTask, and false posts it again after 3000 ms.
                // When handler is null, neither happens, but autoScrollPaused is still updated.
                if (booleanValue) {
                    val handler = activity.handler
                    if (handler != null) {
                        handler.removeCallbacks(timeoutRunnable)
                    }
                } else {
                    val handler = activity.handler
                    if (handler != null) {
                        handler.postDelayed(timeoutRunnable, 3000L)
                    }
                }
                return Unit
            }
        }
    }
}
