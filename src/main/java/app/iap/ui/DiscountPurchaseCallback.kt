package app.iap.ui

import app.analytics.AppUtils

import app.tracking.EventLogger

import purchase.PurchaseListener

import app.error2.ErrorCodeException

import restart.RestartRunnable

import billing2.ListenerRegistry

import text.StringDecoder

import android.widget.Toast

import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.iap.IapDiscountActivity

class DiscountPurchaseCallback(private val activity: IapDiscountActivity) : PurchaseListener
{
    override fun onStart()
    {
    }
    
    override fun onError(e: ErrorCodeException)
    {
        val message = e.message
        AppUtils.logIap("IapDiscountActivity onError code ${e.code} message $message")
        Toast.makeText(activity, activity.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
    }
    
    override fun onSuccess()
    {
        AppUtils.logIap(StringDecoder.decode("", ""))
        EventLogger.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        activity.binding.titleText.postDelayed(RestartRunnable(activity, 2), 200)
        ListenerRegistry.getInstance().notifyListeners(true)
    }
}
