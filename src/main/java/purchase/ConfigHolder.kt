package purchase

/** Remembers, for the running process, that a purchase went through on the paywall. */
class ConfigHolder private constructor() {

    @Volatile
    private var purchased = false

    fun isPurchased(): Boolean = purchased

    fun setPurchased(value: Boolean) {
        purchased = value
    }

    companion object {
        private val shared by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ConfigHolder() }

        @JvmStatic
        fun getInstance(): ConfigHolder = shared
    }
}
