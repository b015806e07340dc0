// Stands in for Firebase Installations' internals (its id registrar, renamed by the shrinker); the served library
// keeps them private and there is no Firebase backend here, so no id is ever registered.
package installations

import android.content.Context
import persistence.InstallationEntry
import persistence.InstallationStore

class InstallationRegistrar(@JvmField val firebaseApp: AppHandle) {
    @JvmField val store = InstallationStore()
    @JvmField val tokenChecker = TokenChecker()
    @JvmField val fidListeners: MutableSet<FidListener> = HashSet()
    @JvmField var cachedFid: String? = null

    fun register() {
    }

    fun registerFid(entry: InstallationEntry): InstallationEntry = throw RegistrationException()

    fun fetchAuthToken(entry: InstallationEntry): InstallationEntry = throw RegistrationException()

    fun onFailure(e: Exception) {
    }

    fun onSuccess(entry: InstallationEntry) {
    }

    class AppHandle(@JvmField val context: Context) {
        fun checkNotDeleted() {
        }
    }

    class TokenChecker {
        fun isAuthTokenExpired(entry: InstallationEntry): Boolean = false
    }

    interface FidListener {
        fun onChanged()
    }

    companion object {
        @JvmField val LOCK = Any()
    }
}
