// Stands in for internals of Google's data-transport runtime (renamed by the shrinker), which the served libraries
// keep private; nothing is uploaded here.
package app.crash

class ReportSender(@JvmField val transport: Any?)
