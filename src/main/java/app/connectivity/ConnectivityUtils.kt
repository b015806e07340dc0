package app.connectivity

import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.widget.Toast

/** Follows whether the device has a network with internet access. */
object ConnectivityUtils {
    /** What to listen for: by default any network that offers internet access. */
    class Options {
        @JvmField
        var requireInternet = true
    }

    @Volatile
    @JvmStatic
    var isConnected = false
        private set

    private var registered = false

    @JvmStatic
    fun register(context: Context, options: Options) {
        if (registered) return
        val manager = context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return
        val request = NetworkRequest.Builder().apply {
            if (options.requireInternet) addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }.build()
        manager.registerNetworkCallback(request, object : ConnectivityManager.NetworkCallback() {
            private val networks = mutableSetOf<Network>()

            override fun onAvailable(network: Network) {
                networks.add(network)
                isConnected = true
            }

            override fun onLost(network: Network) {
                networks.remove(network)
                isConnected = networks.isNotEmpty()
            }
        })
        registered = true
    }

    /** Whether a network with internet access is up now (the ad adapters ask before a load). */
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val manager = context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = isConnected(context)

    /** Whether the device is silenced (ringer not normal): ads then load muted, or not at all where sound is needed. */
    @JvmStatic
    fun isMuted(context: Context): Boolean {
        val audio = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager? ?: return false
        return audio.ringerMode != AudioManager.RINGER_MODE_NORMAL
    }

    @JvmStatic
    fun isRestricted(context: Context): Boolean = isMuted(context)

    @JvmStatic
    fun isUnsupported(context: Context): Boolean = isMuted(context)

    /** Tells the user a short result (e.g. a copied address): the title, and the description when there is one. */
    @JvmStatic
    fun showTip(context: Context, title: String, description: String, color: Int) {
        val text = if (description.isEmpty()) title else title + "\n" + description
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
