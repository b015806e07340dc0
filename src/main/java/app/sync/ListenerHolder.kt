/*
 * One shared instance, created lazily under a lock, holds an untyped mutable list.
 */
package app.sync

class ListenerHolder {
    val items = mutableListOf<Any>()

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ListenerHolder() }
    }
}
