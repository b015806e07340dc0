package lazy

/** A value made on first use (thread-safe), for the configurations' single instances. */
class LazyHolder<T>(initializer: () -> T) {
    val value: T by lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
}
