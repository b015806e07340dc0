package billing

import billing2.ChangeListener

/**
 * Told when the premium state changes; registers with billing2.ListenerRegistry as a
 * ChangeListener.
 */
interface PurchaseListener : ChangeListener {

    fun onPurchaseChanged(isVip: Boolean)

    override fun onChanged(value: Boolean) {
        onPurchaseChanged(value)
    }
}
