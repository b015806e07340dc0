package app.util

/** A value computed on first use and kept (thread-safe). */
object LazyFactory {

    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
