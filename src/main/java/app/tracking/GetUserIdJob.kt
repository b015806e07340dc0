/*
 * Loads the user id into the caller's Ref and returns the first Preferences snapshot of the newer
 * store. While hasMigrate is not true, the id comes from the legacy store instead and
 * SaveUserIdJob is launched without being awaited. A failed read on either store is logged and
 * treated as empty preferences, which leaves the id as an empty string.
 */
package app.tracking

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import app.log.logging
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal object GetUserIdJob {
    suspend operator fun invoke(userId: Ref.ObjectRef<String>): Preferences =
        CoreStoreModel.dataStore.data
            .catch { error ->
                logging("CoreStoreModel").log(6, error, "get UserId error")
                emit(emptyPreferences())
            }
            .first { preferences ->
                userId.element = preferences[CoreStoreModel.userIdKey] ?: ""
                val hasMigrate = preferences[CoreStoreModel.hasMigratedKey]
                // Not migrated yet: read the id from the legacy store and save it to the new one
                if (hasMigrate != true) {
                    val legacyStore = with(CoreStoreModel) { AppContextHolder.appContext.coreDataStore }
                    legacyStore.data
                        .catch { error ->
                            logging("CoreStoreModel").log(6, error, "get UserId error")
                            emit(emptyPreferences())
                        }
                        .first { oldPreferences ->
                            userId.element = oldPreferences[CoreStoreModel.userIdKey] ?: ""
                            // This save is not awaited, so the snapshot returned below was read
                            // before it happened.
                            AppContextHolder.scope.launch {
                                SaveUserIdJob.invoke()
                            }
                            true
                        }
                }
                logging("CoreStoreModel").log(3, null, "get userId success ${userId.element}")
                true
            }
}
