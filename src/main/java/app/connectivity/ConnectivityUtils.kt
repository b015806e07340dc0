package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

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
            override fun onAvailable(network: Network) {
                isConnected = true
            }

            override fun onLost(network: Network) {
                isConnected = false
            }
        })
        registered = true
    }
}
