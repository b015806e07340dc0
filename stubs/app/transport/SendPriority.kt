// Stands in for internals of Google's data-transport runtime (renamed by the shrinker), which the served libraries
// keep private; nothing is uploaded here.
package app.transport

enum class SendPriority { DEFAULT, VERY_LOW, HIGHEST }
