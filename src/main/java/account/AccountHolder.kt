package account

/**
 * Why an ad could not be loaded or shown: a message naming the adapter and the cause, and a code
 * (1 = the load or show failed, 4 = no ad unit is set for the placement).
 */
class AccountHolder(val message: String, val code: Int) {

    override fun toString(): String = message
}
