package ads.pangle

import account.AccountHolder
import android.content.Context
import app.util.CommonHelper

/** A failed Pangle app-open load, reported on the UI thread. */
class PangleAppOpenErrorRunnable(
    private val adapter: ImageLoaderHelper,
    private val context: Context,
    private val code: Int,
    private val message: String,
) : Runnable {
    override fun run() {
        val error = "${adapter.logTag}:onError code=$code message=$message"
        adapter.listener?.onError(context, AccountHolder(error, 1))
        CommonHelper.logAnalyticsEvent(error)
    }
}
