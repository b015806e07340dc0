package app.config

import android.content.Context
import lazy.LazyHolder

/** The backgrounds offered per language and season (the locale group ids of BackdropLoader.findItem). */
class LocaleConfig : BackdropConfig("bg_locale_config", "bg_locale") {

    fun getLocaleIds(context: Context): ArrayList<Int> = getIds(context)

    fun getActiveCodes(context: Context): ArrayList<Int> = getIds(context)

    fun getGroupIds(context: Context): ArrayList<Int> = getIds(context)

    companion object {
        @JvmField
        val instanceHolder = LazyHolder { LocaleConfig() }
    }
}
