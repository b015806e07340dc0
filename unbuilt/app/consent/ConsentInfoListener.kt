package app.consent

import android.content.Context
import app.consent2.GdprConsent
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * The consent info update succeeded: when consent is required the form is loaded for
 * [ConsentManager.showConsentForm]; otherwise the flow ends here and the waiting caller learns
 * whether ads may be requested.
 */
class ConsentInfoListener(
    val manager: ConsentManager,
    val context: Context,
    val callback: GdprConsent.ConsentFormCallback
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        val info = manager.consentInformation
        if (info != null && info.consentStatus == STATUS_REQUIRED) {
            UserMessagingPlatform.loadConsentForm(
                context,
                { form -> manager.consentForm = form },
                { error -> callback.onFormLoadFailed("ConsentManager loadForm:" + error.message) }
            )
            return
        }
        GdprConsent.refreshConsentStatus(context)
        GdprConsent.consentBusy = false
        if (!GdprConsent.callbackPending) {
            GdprConsent.callbackPending = true
            GdprConsent.pendingCallback?.onResult(info?.canRequestAds() ?: false)
        }
    }

    companion object {
        /** ConsentInformation's REQUIRED status. */
        const val STATUS_REQUIRED = 2
    }
}
