/*
 * Exception that carries a numeric error code beside its optional message.
 */
package app.error2

class ErrorCodeException(val code: Int, message: String?) : Exception(message)
