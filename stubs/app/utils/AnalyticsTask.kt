// Stands in for an internal callable of a Firebase library (renamed by the shrinker) that starts a task; the
// served library keeps it private, and nothing here posts one.
package app.utils

fun interface AnalyticsTask {
    fun call(): Any?
}
