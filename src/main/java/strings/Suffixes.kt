package strings

/** The text followed by [suffix] ("20" and "+" give "20+"). */
fun String.withSuffix(suffix: String): String = this + suffix
