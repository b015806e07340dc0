package listeners

import android.app.AlertDialog
import android.view.View
import android.widget.Toast
import app.connectivity.ConnectivityUtils
import app.error2.ErrorCodeException
import billing2.BillingHelper
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.iap.IapActivity
import logging.Logger
import monitor.InterfaceMonitor
import purchase.PurchaseListener
import purchase.PurchaseManager

/** The paywall's continue bar: starts Google Play's purchase of the plan picked (the product ids App registers). */
class CloseClickListener(private val activity: IapActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!ConnectivityUtils.isConnected(activity)) {
            Toast.makeText(activity, activity.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
            return
        }
        if (!BillingHelper.billingReady) {
            AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.billing_error))
                .setPositiveButton(activity.getString(R.string.ok), null)
                .show()
            return
        }
        val sku = when (activity.state) {
            0 -> "diary.journal.lock.mood.daily.monthly"
            1 -> "diary.journal.lock.mood.daily.yearly"
            else -> "diary.journal.lock.mood.daily.membership.lifetime"
        }
        InterfaceMonitor.getInstance().enabled = false
        PurchaseManager.instance.prepare()
        PurchaseManager.launch(activity, sku, object : PurchaseListener {
            override fun onStart() {
            }

            override fun onError(e: ErrorCodeException) {
                Logger.log("IapActivity onError ${activity.source} code ${e.code} message ${e.message}")
                Toast.makeText(activity, activity.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
            }

            override fun onSuccess() {
                activity.reportSuccess(sku, sku)
            }
        })
    }
}
