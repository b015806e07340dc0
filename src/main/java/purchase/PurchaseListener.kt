package purchase

import app.error2.ErrorCodeException

/** Hears how one purchase flow goes: started, bought, failed or cancelled by the user. */
interface PurchaseListener {
    fun onStart()

    fun onError(e: ErrorCodeException)

    fun onSuccess()

    fun onCancel() {}
}
