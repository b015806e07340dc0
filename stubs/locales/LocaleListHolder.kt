// Stands in for AndroidX Core's LocaleListCompat wrapper of a platform LocaleList.
package locales

import android.os.LocaleList

class LocaleListHolder(@JvmField val list: LocaleList)
