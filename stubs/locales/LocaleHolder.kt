// Stands in for AndroidX Core's LocaleListCompat as AppCompat's internals use it.
package locales

class LocaleHolder(@JvmField val locales: LocaleListHolder) {
    companion object {
        @JvmField val empty = LocaleHolder(LocaleListHolder(android.os.LocaleList.getEmptyLocaleList()))
    }
}
