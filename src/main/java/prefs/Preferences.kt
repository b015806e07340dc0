package prefs

import app.remote.RemoteConfig

/** Reads a remotely configured value (Remote Config), or [defaultValue] without one. */
object Preferences {
    @JvmStatic
    fun read(key: String, defaultValue: String): String = RemoteConfig.getString(key, defaultValue)
}
