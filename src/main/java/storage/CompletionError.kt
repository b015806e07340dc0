package storage

/** The error a Completer ends with. */
open class CompletionError(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
