package app.iap.ui

import click.ClickListener

import app.connectivity.ConnectivityUtils as NetworkHelper

import billing2.BillingHelper

import purchase.PurchaseManager

import monitor.InterfaceMonitor

import text.StringDecoder

import android.app.AlertDialog
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.iap.IapRetentionActivity

class RetentionButtonClickListener(private val activity: IapRetentionActivity) : ClickListener()
{
    override fun onClick(view: View)
    {
        if (!NetworkHelper.isConnected(activity))
        {
            Toast.makeText(activity, activity.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
            return
        }
        
        if (!BillingHelper.billingReady)
        {
            val adb = AlertDialog.Builder(activity)
            adb.setMessage(activity.getString(R.string.billing_error))
            adb.setPositiveButton(activity.getString(R.string.ok), null)
            adb.show()
            return
        }
        
        if (TextUtils.isEmpty(StringDecoder.decode("", "")))
        {
            return
        }
        
        val sku = StringDecoder.decode("", "")
        val eventName = StringDecoder.decode("", "")
        
        InterfaceMonitor.getInstance().enabled = false
        PurchaseManager.instance.prepare()
        PurchaseManager.launch(activity, sku, RetentionPurchaseCallback(
         eventName, activity))
    }
}
