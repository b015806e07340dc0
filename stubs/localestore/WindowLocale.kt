// Stands in for AndroidX AppCompat's AppLocalesStorageHelper (the locales AppCompat stored itself); the app
// keeps its language in its own preferences, so nothing is stored here.
package localestore

import android.content.Context

object WindowLocale {
    @JvmStatic
    fun getDefaultLocale(context: Context): String = ""
}
