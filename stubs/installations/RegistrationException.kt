// Stands in for Firebase Installations' registration failure (renamed by the shrinker).
package installations

class RegistrationException : Exception()
