package locale

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import language.LanguageItem
import java.util.Locale

/**
 * The app's language: the languages it offers, the one the user chose (kept in the "language_sp"
 * preferences, empty for the system's), and contexts whose resources use it.
 */
object LocaleHelper {

    private const val PREFS = "language_sp"
    private const val KEY_SELECTED = "languageSel"

    class State {
        @JvmField
        val items = ArrayList<LanguageItem>()

        @JvmField
        var selected = ""
    }

    private val state = State()

    /** Told when the user picks another language. */
    @JvmField
    var callback: Runnable? = null

    @JvmStatic
    fun state(): State = state

    @JvmStatic
    fun findLanguage(code: String?): LanguageItem? = state.items.firstOrNull { it.code == code }

    /** Selects the offered language at index when the user has chosen none. */
    @JvmStatic
    fun initIndex(index: Int, context: Context) {
        if (state.selected.isEmpty() && index in state.items.indices) {
            select(context, state.items[index].code)
        }
    }

    /** The index of the chosen language among the offered ones, -1 when the system's is used. */
    @JvmStatic
    fun getLocaleIndex(): Int = state.items.indexOfFirst { it.code == state.selected }

    /** Switches to the offered language at index and applies it to the activity's resources. */
    @JvmStatic
    fun applyLanguage(index: Int, activity: Activity) {
        select(activity, if (index in state.items.indices) state.items[index].code else "")
        val locale = get(activity).locale
        Locale.setDefault(locale)
        for (resources in listOf(activity.resources, activity.applicationContext.resources)) {
            val config = Configuration(resources.configuration)
            config.setLocale(locale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
        }
        callback?.run()
    }

    private fun select(context: Context, code: String) {
        state.selected = code
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_SELECTED, code).apply()
    }

    private fun systemLocale(): Locale {
        val locales = Resources.getSystem().configuration.locales
        return if (locales.isEmpty) Locale.getDefault() else locales[0]
    }

    /** The language in use: the chosen one, else the system's. */
    @JvmStatic
    fun get(context: Context?): LanguageItem {
        findLanguage(state.selected)?.let { return it }
        val locale = systemLocale()
        return LanguageItem(locale.toString(), locale)
    }

    @JvmStatic
    fun getInstance(context: Context?): LanguageItem = get(context)

    @JvmStatic
    fun current(context: Context?): LanguageItem = get(context)

    @JvmStatic
    fun getCurrent(context: Context?): LanguageItem = get(context)

    @JvmStatic
    fun from(context: Context?): LanguageItem = get(context)

    @JvmStatic
    fun settings(context: Context?): LanguageItem = get(context)

    @JvmStatic
    fun getConfig(context: Context?): LanguageItem = get(context)

    @JvmStatic
    fun getLanguage(context: Context?): LanguageItem = get(context)

    @JvmStatic
    fun getLocaleInfo(context: Context?): LanguageItem = get(context)

    @JvmStatic
    fun getLocaleConfig(context: Context?): LanguageItem = get(context)

    @JvmStatic
    fun getLocaleSetting(context: Context?): LanguageItem = get(context)

    @JvmStatic
    fun isRtl(context: Context?): Boolean =
        TextUtils.getLayoutDirectionFromLocale(get(context).locale) == View.LAYOUT_DIRECTION_RTL

    /** A context whose resources use the chosen language (the context itself when the system's is used). */
    @JvmStatic
    fun wrapContext(context: Context): Context {
        val item = findLanguage(state.selected) ?: return context
        val config = Configuration(context.resources.configuration)
        config.setLocale(item.locale)
        return context.createConfigurationContext(config)
    }

    @JvmStatic
    fun wrap(context: Context): Context = wrapContext(context)

    @JvmStatic
    fun localize(context: Context): Context = wrapContext(context)
}
