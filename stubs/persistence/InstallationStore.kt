// Stands in for Firebase Installations' entry store (renamed by the shrinker); it keeps nothing.
package persistence

class InstallationStore {
    enum class RegistrationStatus { ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR }

    fun read(): InstallationEntry = InstallationEntry(null, RegistrationStatus.NOT_GENERATED)

    fun write(entry: InstallationEntry) {
    }
}
