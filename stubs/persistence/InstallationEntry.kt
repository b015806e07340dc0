// Stands in for Firebase Installations' stored entry (renamed by the shrinker).
package persistence

class InstallationEntry(@JvmField val fid: String?, @JvmField val status: InstallationStore.RegistrationStatus) {
    fun registrationStatus(): InstallationStore.RegistrationStatus = status
}
