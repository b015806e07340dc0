/*
 * Starts a consent information request through the consent SDK, guards against overlapping starts
 * with shared flags, and caches the consent status in preferences. initConsent sets the flags and
 * hands the listeners a ConsentFormCallback. When the request fails or throws, that callback
 * refreshes the status, clears the flags and the ConsentManager state, and may report false to
 * pendingCallback.
 */
package app.consent2

import android.app.Activity
import android.content.Context
import app.consent.ConsentFormListener
import app.consent.ConsentInfoListener
import app.consent.ConsentManager
import app.handlers.AppHandlers
import app.handlers.AppHandlers.ResultCallback
import logging.Logger
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.ump.ConsentRequestParameters
import gdpr.ConsentState

object GdprConsent {

    var consentBusy = false
    var formShowing = false
    var callbackPending = false
    /**
     * Holds -1000 until refreshConsentStatus first stores a status.
     */
    var consentStatusCache: Int = -1000
    var pendingCallback: ResultCallback? = null

    fun refreshConsentStatus(context: Context) {
        ConsentManager.getInstance()
        // A null result and any thrown error both fall back to 0.
        val consentStatus = try {
            zza.zza(context).zzb()?.consentStatus ?: 0
        } catch (e: Throwable) {
            e.printStackTrace()
            0
        }
        logGdpr(context, "gdpr updateCurrentConsentStatus:$consentStatus")
        consentStatusCache = consentStatus
        // Written with apply, so the key k_ics is saved asynchronously.
        val prefs = GdprPrefs.HOLDER.getInstance(context)
        prefs.prefs.edit().putInt("k_ics", consentStatusCache).apply()
    }

    /**
     * Copies only String, Int, Boolean, Float and Long entries and skips other types. Keys already
     * in spTo are overwritten, and the others there are kept.
     */
    fun copySharedPreferences(context: Activity, spFrom: String, spTo: String) {
        val sharedPreferencesFrom =
            context.getSharedPreferences(spFrom, Activity.MODE_PRIVATE)
        val sharedPreferencesTo =
            context.getSharedPreferences(spTo, Activity.MODE_PRIVATE)
        val allEntries = sharedPreferencesFrom.all
        val editor = sharedPreferencesTo.edit()
        for ((key, value1) in allEntries) {
            if (value1 is String) {
                editor.putString(key, value1)
            } else if (value1 is Int) {
                editor.putInt(key, value1)
            } else if (value1 is Boolean) {
                editor.putBoolean(key, value1)
            } else if (value1 is Float) {
                editor.putFloat(key, value1)
            } else if (value1 is Long) {
                editor.putLong(key, value1)
            }
        }
        editor.apply()
    }

    fun initConsent(context: Activity) {
        // A second call while a request or form is active is dropped.
        if (consentBusy || formShowing) return

        callbackPending = false
        // onFormLoadFailed resets it.
        consentBusy = true
        // Built on the application context, so the callback does not hold the activity.
        val formCallback = ConsentFormCallback(context.applicationContext)
        val mainHandler = AppHandlers.handler
        logGdpr(context, "gdpr init")
        val consentManager = ConsentManager.getInstance()
        val appContext = context.applicationContext
        consentManager.callback = formCallback
        try {
            Logger.getInstance()
            Logger.log("ConsentManager init...")
            val consentInformation = zza.zza(appContext).zzb()
            consentManager.consentInformation = consentInformation
            consentInformation.requestConsentInfoUpdate(
                context,
                ConsentRequestParameters.Builder().build(),
                ConsentInfoListener(consentManager, appContext, formCallback),
                ConsentFormListener(appContext, formCallback)
            )
        } catch (e: Throwable) {
            Logger.getInstance()
            Logger.logException(e)
            // Routing the exception here resets the flags the same way a failed load does.
            formCallback.onFormLoadFailed("init exception ${e.message}")
        }
    }

    fun logGdpr(context: Context, str: String) {
        val mainHandler = AppHandlers.handler
    }

    class ConsentFormCallback(val context: Context) {
        fun onFormLoadFailed(errorMessage: String) {
            refreshConsentStatus(context)
            logGdpr(context, "gdpr onFormLoadFailed? $errorMessage")
            formShowing = false
            consentBusy = false
            val consentManager = ConsentManager.getInstance()
            consentManager.consentInformation = null
            consentManager.consentForm = null
            consentManager.callback = null
            ConsentManager.instance = null
            // pendingCallback hears false only when callbackPending is not set, and initConsent
            // clears that flag at each start.
            if (!callbackPending) {
                pendingCallback?.onResult(false)
            }
            ConsentState.finish()
            val mainHandler = AppHandlers.handler
        }
    }

}
