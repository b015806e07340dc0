package language

import java.util.Locale

/** Every language the app has texts for; assets/app_languages.properties picks the ones offered. */
object LanguageRegistry {
    @JvmField
    val languages: List<LanguageItem> = listOf(
        LanguageItem("en", Locale.ENGLISH),
        LanguageItem("es", Locale("es")),
        LanguageItem("pt", Locale("pt")),
        LanguageItem("fr", Locale.FRENCH),
        LanguageItem("de", Locale.GERMAN),
        LanguageItem("it", Locale.ITALIAN),
        LanguageItem("ru", Locale("ru")),
        LanguageItem("ja", Locale.JAPANESE),
        LanguageItem("ko", Locale.KOREAN),
        LanguageItem("zh", Locale.SIMPLIFIED_CHINESE),
        LanguageItem("ar", Locale("ar")),
        LanguageItem("tr", Locale("tr")),
        LanguageItem("in", Locale("in")),
        LanguageItem("vi", Locale("vi")),
        LanguageItem("th", Locale("th")),
        LanguageItem("pl", Locale("pl")),
        LanguageItem("nl", Locale("nl"))
    )
}
