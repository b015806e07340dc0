/*
 * Writes lazyDeviceId's value as userId and sets hasMigrate to true in a single edit of the newer
 * store.
 */
package app.tracking

import app.tracking.DeviceId.lazyDeviceId
import androidx.datastore.preferences.core.edit
import app.log.logging
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object SaveUserIdJob {
    suspend operator fun invoke() {
        try {
            CoreStoreModel.dataStore.edit { pref ->
                pref[CoreStoreModel.userIdKey] = lazyDeviceId.value
                pref[CoreStoreModel.hasMigratedKey] = true
            }
        } catch (e: Exception) {
            // The error is not rethrown, and a failed edit commits neither key, so GetUserIdJob
            // keeps taking the legacy path.
            logging("CoreStoreModel").log(6, e, "saveUserId error")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
