/*
 * Shows a consent form that was stored beforehand and handles its dismissal. The caller must set
 * consentForm and callback on the shared instance from getInstance before calling showConsentForm.
 * Any failure reaches the caller only through callback.onFormLoadFailed. A missing form, a
 * dismissal error and any Throwable thrown while showing the form all take that route. A clean
 * dismissal logs the consent status and clears the app's preferences file. It then resets this
 * instance's fields and the singleton, dismisses the tab holder's dialog and calls
 * ConsentState.finish().
 */
package app.consent

import android.app.Activity
import app.consent2.GdprConsent
import app.dispatch.ErrorReporter
import app.util.CommonHelper
import com.google.android.gms.internal.consent_sdk.zzj
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import gdpr.ConsentState
import app.handlers.AppHandlers
import logging.Logger

class ConsentManager {
    /**
     * Read after dismissal to get the numeric consent status. It is nulled on the shared instance
     * once the form is dismissed without error.
     */
    var consentInformation: zzj? = null

    var consentForm: ConsentForm? = null

    var callback: GdprConsent.ConsentFormCallback? = null

    /**
     * Nothing is thrown to the caller, because the catch block takes every Throwable and passes
     * its message to callback.
     */
    fun showConsentForm(activity: Activity) {
        val applicationContext = activity.applicationContext
        try {
            val consentForm2 = this.consentForm
            if (consentForm2 != null) {
                val callback1 = this.callback
                if (callback1 != null) {
                    callback1.context!!
                    AppHandlers.mainHandler
                }
                consentForm2.show(activity, object : ConsentForm.OnConsentFormDismissedListener {
                    override fun onConsentFormDismissed(formError: FormError?) {
                        val info = consentInformation
                        // The success branch needs both no form error and non-null consent
                        // information.
                        if (formError == null && info != null) {
                            CommonHelper.getInstance()
                            CommonHelper.logAnalyticsEvent(
                                "ConsentManager ConsentStatus:" + when (info.getConsentStatus()) {
                                    1 -> "NOT_REQUIRED"
                                    2 -> "REQUIRED"
                                    3 -> "OBTAINED"
                                    else -> "UNKNOWN"
                                }
                            )
                            val aVar = this@ConsentManager.callback
                            if (aVar != null) {
                                info.getConsentStatus()
                                val context = aVar.context
                                // The file name is the package name, then "_preferences_", then
                                // AppHandlers.preferencesSuffix. It is opened in mode 0 and every
                                // key in it is cleared.
                                val sharedPreferences = context.getSharedPreferences(
                                    context.packageName + "_preferences_" + AppHandlers.preferencesSuffix, 0
                                )
                                sharedPreferences.edit().clear().apply()
                                GdprConsent.formShowing = false
                                // Clearing the fields and then nulling the static instance makes
                                // the next getInstance() call build a fresh manager.
                                val instance = getInstance()
                                instance.consentInformation = null
                                instance.consentForm = null
                                instance.callback = null
                                ConsentManager.instance = null
                                val tabHolder = AppHandlers.tabHolder
                                if (tabHolder != null) {
                                    tabHolder.dialog.dismiss()
                                }
                            }
                            // This runs after a clean dismissal even when callback is null.
                            ConsentState.finish()
                            return
                        }
                        val message = "ConsentManager onConsentFormDismissed:" + formError!!.message
                        Logger.log(message)
                        val aVar2 = this@ConsentManager.callback
                        if (aVar2 != null) {
                            aVar2.onFormLoadFailed(message)
                        }
                    }
                })
                // Returning here keeps the "consentForm is null" failure for the case where no
                // form was set.
                return
            }
            val aVar3 = this.callback
            if (aVar3 != null) {
                aVar3.onFormLoadFailed("consentForm is null")
            }
        } catch (th: Throwable) {
            ErrorReporter.reportError(th)
            val aVar4 = this.callback
            if (aVar4 != null) {
                aVar4.onFormLoadFailed("showConsentForm exception " + th.message)
            }
        }
    }

    companion object {
        @JvmField
        var instance: ConsentManager? = null

        /**
         * Creates the manager on the first call, and again after a successful dismissal has set
         * instance back to null.
         */
        fun getInstance(): ConsentManager {
            if (instance == null) {
                instance = ConsentManager()
            }
            return instance!!
        }
    }
}
