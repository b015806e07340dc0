package purchase

/** The paywall notes here that a purchase went through; nothing reads it (the purchase state is Play Billing's). */
class ConfigHolder private constructor() {

    @Volatile
    private var purchased = false

    fun setPurchased(value: Boolean) {
        purchased = value
    }

    companion object {
        private val shared by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ConfigHolder() }

        @JvmStatic
        fun getInstance(): ConfigHolder = shared
    }
}
