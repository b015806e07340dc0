/*
 * Callback contract: onResult delivers a boolean outcome, onFinish signals completion.
 */
package callback

interface ResultListener {
    fun onResult(flag: Boolean)
    fun onFinish()
}
