package language

import java.util.Locale

/** The languages the app can be shown in, by the codes its language list (app_languages.properties) uses. */
object LanguageRegistry {

    private val codes = listOf(
        "en", "ar", "de", "es", "fr", "hi", "in", "it", "ja", "ko", "nl", "pl", "pt", "ru", "th", "tr", "uk", "vi",
        "zh_CN", "zh_TW"
    )

    @JvmField
    val languages: List<LanguageItem> = codes.map { code ->
        val parts = code.split("_")
        LanguageItem(code, if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(parts[0]))
    }
}
