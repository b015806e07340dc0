// Stands in for internals of Firebase components (renamed by the shrinker), which the served libraries keep
// private; nothing is provided through them here.
package components

import com.google.firebase.inject.Provider

class Pool {
    @JvmField var ready: MutableList<Any?>? = null
    @JvmField val pending: MutableList<Provider<*>> = ArrayList()
}
