package strings

import java.util.Locale

object StringUtils {
    @JvmStatic
    fun capitalize(text: String): String {
        if (text.isEmpty()) return text
        return text.substring(0, 1).uppercase(Locale.getDefault()) + text.substring(1)
    }

    // "Time And Date" -> "Time and date": the first word keeps its case, the others start in lower case
    @JvmStatic
    fun lowerCaseAfterFirstWord(text: String): String {
        val words = text.split(" ")
        val builder = StringBuilder()
        for (i in words.indices) {
            if (i > 0) builder.append(' ')
            val word = words[i]
            builder.append(if (i == 0 || word.isEmpty()) word else word.substring(0, 1).lowercase(Locale.getDefault()) + word.substring(1))
        }
        return builder.toString()
    }

    @JvmStatic
    fun concatWithInt(value: Int, prefix: String, suffix: String): String {
        return prefix + value + suffix
    }

    @JvmStatic
    fun hasPrefix(text: String, prefix: String, ignoreCase: Boolean): Boolean {
        return text.startsWith(prefix, ignoreCase)
    }

    @JvmStatic
    fun replacePrefix(text: String, prefix: String, replacement: String): String {
        return if (text.startsWith(prefix)) replacement + text.substring(prefix.length) else text
    }

    /** A word with its first letter in upper case, as in titles. */
    @JvmStatic
    fun convert(word: String): String = capitalize(word)

    @JvmStatic
    fun appendSuffix(text: String, suffix: String): String = text + suffix

    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String =
        if (oldValue.isEmpty()) text else text.replace(oldValue, newValue)

    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean =
        text.startsWith(prefix, ignoreCase)
}
