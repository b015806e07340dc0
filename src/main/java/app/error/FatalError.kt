/*
 * Defines an Error subclass carrying only an optional message.
 */
package app.error

class FatalError(message: String?) : Error(message)
