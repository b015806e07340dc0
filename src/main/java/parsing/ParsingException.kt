package parsing

import java.io.IOException

/** Input that could not be parsed. */
class ParsingException(message: String?, cause: Throwable?) : IOException(message, cause) {
    companion object {
        @JvmStatic
        fun create(cause: Throwable?, message: String?): ParsingException = ParsingException(message, cause)
    }
}
