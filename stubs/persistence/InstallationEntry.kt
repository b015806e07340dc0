// Stands in for Firebase Installations' stored entry (renamed by the shrinker).
package persistence

import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus

class InstallationEntry(@JvmField val fid: String?, @JvmField val status: RegistrationStatus) {
    fun registrationStatus(): RegistrationStatus = status
}
