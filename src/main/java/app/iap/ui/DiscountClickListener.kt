package app.iap.ui

import android.app.AlertDialog
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.connectivity.ConnectivityUtils
import app.iap.DiscountManager
import billing2.BillingHelper
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.iap.IapDiscountActivity
import monitor.InterfaceMonitor
import purchase.PurchaseManager

/** The discount screen's offer button: starts Google Play's purchase of the offer's product. */
class DiscountClickListener(private val activity: IapDiscountActivity, private val mode: Int) : View.OnClickListener {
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
        val sku = DiscountManager.config.productId
        if (TextUtils.isEmpty(sku)) return
        InterfaceMonitor.getInstance().enabled = false
        PurchaseManager.instance.prepare()
        PurchaseManager.launch(activity, sku, DiscountPurchaseCallback(activity))
    }
}
