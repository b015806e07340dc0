package language

import java.util.Locale

/**
 * One language the app offers: its code in the language list (e.g. "en", "zh_TW") and its locale.
 */
class LanguageItem(val code: String, @JvmField val locale: Locale) {

    /** The ISO language of the locale, e.g. "en". */
    @JvmField
    val language: String = locale.language

    val languageCode: String
        get() = code
}
