package common

/** The account signed in during this process; cleared when the screen leaves the sign-in flow. */
object SessionHolder {
    @JvmField
    var user: Any? = null
}
