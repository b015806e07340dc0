package ads.inmobi

import android.content.Context
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener

/**
 * The InMobi sources of the ad mediation: the class names of their adapters, which the ad request
 * lists name, and the SDK's one-time start with the account id. Only the video adapter is in the
 * app; a request naming another finds no adapter and fails.
 */
object AccountSource {

    @JvmField
    val videoName: String = "ads.inmobi.InmobiVideoAdapter"

    @JvmField
    val interstitialName: String = "ads.inmobi.InmobiInterstitialAdapter"

    @JvmField
    val bannerName: String = "ads.inmobi.InmobiBannerAdapter"

    @JvmField
    val nativeName: String = "ads.inmobi.InmobiNativeBannerAdapter"

    @JvmField
    val VIDEO: String = videoName

    @JvmField
    val INTERSTITIAL: String = interstitialName

    @JvmField
    val BANNER: String = bannerName

    @JvmField
    val NATIVE: String = "ads.inmobi.InmobiNativeAdapter"

    @JvmField
    val NATIVE_BANNER: String = nativeName

    private var started = false
    private var starting = false
    private val waiting = ArrayList<InitResultListener>()

    /** Starts the InMobi SDK with [accountId] once; [listener] hears whether it runs. */
    @JvmStatic
    fun initialize(context: Context, accountId: String, listener: InitResultListener) {
        synchronized(this) {
            if (started) {
                listener.onInitResult(true)
                return
            }
            waiting.add(listener)
            if (starting) return
            starting = true
        }
        InMobiSdk.init(context.applicationContext, accountId, null, object : SdkInitializationListener {
            override fun onInitializationComplete(error: Error?) {
                val listeners: List<InitResultListener>
                synchronized(this@AccountSource) {
                    starting = false
                    started = error == null
                    listeners = ArrayList(waiting)
                    waiting.clear()
                }
                listeners.forEach { it.onInitResult(error == null) }
            }
        })
    }
}
