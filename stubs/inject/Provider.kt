// Stands in for internals of Firebase components (renamed by the shrinker), which the served libraries keep
// private; nothing is provided through them here.
package inject

fun interface Provider {
    fun get(): Any?
}
