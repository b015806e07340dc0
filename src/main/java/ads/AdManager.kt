package ads

import android.app.Activity
import android.content.Context
import app.consent2.GdprConsent
import app.consent2.GdprPrefs
import app.handlers.AppHandlers
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.internal.consent_sdk.zza

/**
 * Starts the ad SDK once GDPR consent allows ads, and keeps count of the full-screen ads
 * (interstitial, rewarded) on screen, which the ad adapters report as they show and close.
 */
object AdManager {

    private var appContext: Context? = null
    private var sdkStarted = false
    private var fullScreenShowing = 0

    @JvmStatic
    fun getInstance(): AdManager = this

    @JvmStatic
    fun getDisplayTracker(): AdManager = this

    /**
     * Starts the ad SDK unless it runs already; while consent isn't settled (ads may not be
     * requested) a screen's call asks for the consent status and starts the SDK once ads may be requested.
     */
    @JvmStatic
    @Synchronized
    fun init(context: Context) {
        val app = context.applicationContext ?: context
        appContext = app
        if (sdkStarted) return
        val canRequestAds = try {
            zza.zza(app).zzb().canRequestAds()
        } catch (e: Throwable) {
            false
        }
        if (!canRequestAds) {
            if (context is Activity) {
                GdprConsent.pendingCallback = object : AppHandlers.ResultCallback {
                    override fun onResult(granted: Boolean) { if (granted) init(app) }
                }
                GdprConsent.initConsent(context)
            }
            return
        }
        sdkStarted = true
        MobileAds.initialize(app)
    }

    /** Whether the ad SDK was started. */
    @JvmStatic
    val isSdkStarted: Boolean
        @Synchronized get() = sdkStarted

    @JvmStatic
    fun initAds(context: Context) = init(context)

    @JvmStatic
    fun initialize(context: Context) = init(context)

    @JvmStatic
    fun register(context: Context) = init(context)

    /** Starts the ad SDK ahead of the screens with ads, with the context an earlier call gave. */
    @JvmStatic
    fun preload() {
        val context = appContext ?: return
        init(context)
    }

    /** Whether the user's consent (UMP status "required", not yet obtained) restricts ads to non-personalized ones. */
    @JvmStatic
    fun isRestricted(context: Context): Boolean =
        GdprPrefs.HOLDER.getInstance(context).prefs.getInt("k_ics", 0) == 2

    @JvmStatic
    fun isAdAllowed(context: Context): Boolean = isRestricted(context)

    @JvmStatic
    fun isActive(context: Context): Boolean = isRestricted(context)

    /** Whether a full-screen ad is on screen now. */
    val isFullScreenShowing: Boolean
        @Synchronized get() = fullScreenShowing > 0

    @Synchronized
    fun onShow(context: Context) {
        fullScreenShowing++
    }

    @Synchronized
    fun onDismiss(context: Context) {
        if (fullScreenShowing > 0) fullScreenShowing--
    }

    fun onAdShowing(context: Context) = onShow(context)

    fun onFullScreenShow(context: Context) = onShow(context)

    fun onAdClosed(context: Context) = onDismiss(context)

    fun onFullScreenDismiss(context: Context) = onDismiss(context)
}
