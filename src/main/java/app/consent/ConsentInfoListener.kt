package app.consent

import android.content.Context
import app.consent2.GdprConsent
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import logging.Logger

/**
 * The consent info update succeeded: when consent is required and a form is available the form is
 * loaded and kept for ConsentManager to show; otherwise the flow ends and the waiting callback
 * hears that ads may be requested or not.
 */
class ConsentInfoListener(
    private val manager: ConsentManager,
    private val context: Context,
    private val callback: GdprConsent.ConsentFormCallback
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        GdprConsent.refreshConsentStatus(context)
        val info = manager.consentInformation
        if (info == null) {
            callback.onFormLoadFailed("consentInformation is null")
            return
        }
        Logger.log("ConsentManager ConsentStatus:" + info.getConsentStatus())
        if (info.getConsentStatus() == REQUIRED && info.isConsentFormAvailable()) {
            UserMessagingPlatform.loadConsentForm(context, { form ->
                manager.consentForm = form
                GdprConsent.consentBusy = false
            }, { error ->
                callback.onFormLoadFailed("ConsentManager loadForm FormError:" + error.message)
            })
            return
        }
        GdprConsent.consentBusy = false
        if (!GdprConsent.callbackPending) {
            GdprConsent.callbackPending = true
            GdprConsent.pendingCallback?.onResult(info.canRequestAds())
        }
    }

    private companion object {
        const val REQUIRED = 2
    }
}
