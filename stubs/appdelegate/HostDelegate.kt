// Stands in for internals of AndroidX AppCompat's AppCompatDelegate (its registry of live delegates and its
// API 33 locale helpers), which are private to the library.
package appdelegate

import android.app.LocaleManager
import android.content.Context
import android.os.LocaleList
import locales.LocaleHolder
import java.lang.ref.WeakReference

/** A live delegate; none register here. */
abstract class HostDelegate {
    abstract fun currentContext(): Context?

    object LocaleHelper {
        @JvmStatic
        fun get(localeManager: Any): LocaleList = (localeManager as LocaleManager).applicationLocales

        @JvmStatic
        fun set(localeManager: Any, locales: LocaleList) {
            (localeManager as LocaleManager).applicationLocales = locales
        }
    }

    object LocaleTags {
        @JvmStatic
        fun forTag(tags: String): LocaleList = LocaleList.forLanguageTags(tags)
    }

    companion object {
        @JvmField val registry: MutableList<WeakReference<HostDelegate>> = ArrayList()
        @JvmField var fallback: LocaleHolder? = null
        @JvmField var initialized: Boolean = false
    }
}
