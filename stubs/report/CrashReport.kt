// Stands in for an internal of the crash-reporting SDK (its event handler, renamed by the shrinker), which the
// served Firebase Crashlytics keeps private; events handed here are dropped.
package report

open class CrashReport {
    fun handle(event: Event) {
    }

    fun report(event: Event) = handle(event)
}
