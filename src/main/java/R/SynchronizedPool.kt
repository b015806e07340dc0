package R

import androidx.core.util.Pools.SimplePool

/**
 * A thread-safe (synchronized) wrapper around SimplePool.
 * Use this if you share the pool between multiple threads.
 *
 * @param T The type of object being pooled.
 */
class SynchronizedPool<T : Any>(size: Int) : SimplePool<T>(size) {

    // Locking object for synchronization
    private val lock = Any()

    override fun acquire(): T? = synchronized(lock) {
        super.acquire()
    }

    override fun release(instance: T): Boolean = synchronized(lock) {
        super.release(instance)
    }
}
