/*
 * Defines a legacy Preferences DataStore in ordinary app storage and a newer one in
 * device-protected storage, and both use the userId and hasMigrate keys. GetUserIdJob reads the
 * newer store and falls back to the legacy one until hasMigrate is true.
 */
package app.tracking

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.io.File

object CoreStoreModel {
    val Context.coreDataStore: DataStore<Preferences> by preferencesDataStore("alpha_core_store")
    val userIdKey = stringPreferencesKey("userId")
    val hasMigratedKey = booleanPreferencesKey("hasMigrate")

    private object DataStoreFile : () -> File {
        // Device-protected storage can be read before the user first unlocks the device, which the
        // legacy store's location does not allow.
        override fun invoke(): File =
            File(
                AppContextHolder.appContext.createDeviceProtectedStorageContext().filesDir,
                "datastore/alpha_core_store_new.preferences_pb"
            )
    }

    val dataStore: DataStore<Preferences> =
        PreferenceDataStoreFactory.create(produceFile = DataStoreFile)

}
