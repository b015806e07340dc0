// Stands in for an event of the crash-reporting SDK's internals (renamed by the shrinker).
package report

class Event
