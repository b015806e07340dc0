/*
 * Holds one process-wide store of three untyped lists, created lazily under a lock on first
 * access; get and getStore return it.
 */
package app.util5

class AppStore {
    val items = ArrayList<Any>()
    val callbacks = ArrayList<Any>()
    val tasks = ArrayList<Any>()

    companion object StoreHolder {
        private val instance: AppStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppStore()
        }

        @JvmStatic
        fun get(): AppStore = instance

        @JvmStatic
        @JvmName("getStore")
        fun getInstance(): AppStore = instance
    }
}
