// Stands in for internals of Firebase components (renamed by the shrinker), which the served libraries keep
// private; nothing provides values through them here.
package app.events

fun interface EventHandler {
    fun handle(event: Event)
}
