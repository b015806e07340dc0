package app.iap.ui

import app.analytics.AppUtils

import app.tracking.EventLogger

import purchase.PurchaseListener

import app.error2.ErrorCodeException

import dispatch.TaskRunnable

import app.util5.ChallengeManager

import billing2.ListenerRegistry

import text.StringDecoder

import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.iap.IapRetentionActivity

class RetentionPurchaseCallback(private val eventName: String,
                                private val activity: IapRetentionActivity,
) : PurchaseListener
{
    override fun onStart()
    {
        
    }
    
    override fun onError(e: ErrorCodeException)
    {
        val msg = e.message
        AppUtils.logIap("IapRetentionActivity onError $eventName code ${e.code} message $msg")
        Toast.makeText(activity, activity.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
    }
    
    override fun onSuccess()
    {
        if (!this.eventName.isEmpty())
        {
            EventLogger.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        
        AppUtils.logIap("IapRetentionActivity onSuccess  ${eventName}_success")
        (activity.binding.bottomThree as AppCompatTextView).postDelayed(TaskRunnable(activity, 1), 200)
        ChallengeManager.factory.getInstance(activity).markHabitsFinished()
        ListenerRegistry.getInstance().notifyListeners(true)
    }
    
}
