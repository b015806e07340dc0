package V8

import android.content.Context
import android.content.Intent
import app.cloud.AppNavigator
import text.StringDecoder

/**
 * Clears the app's cached files for the reset screen and tells it the outcome by an in-package
 * broadcast (the action it listens for).
 */
object ResetService {

    enum class Mode { FULL }

    @JvmStatic
    fun reset(context: Context, mode: Mode) {
        val done = try {
            AppNavigator.clearCache(context)
            if (mode == Mode.FULL) {
                context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        val action = if (done) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        context.sendBroadcast(Intent(action).setPackage(context.packageName))
    }
}
