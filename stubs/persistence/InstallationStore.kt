// Stands in for Firebase Installations' entry store (renamed by the shrinker); it keeps the last entry written,
// in memory (none is stored before the first write).
package persistence

import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus

class InstallationStore {
    private var entry = InstallationEntry(null, RegistrationStatus.NOT_GENERATED)

    fun read(): InstallationEntry = entry

    fun write(entry: InstallationEntry) {
        this.entry = entry
    }
}
