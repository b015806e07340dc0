/*
 * Lazily builds one shared GdprPrefs wrapping a private preferences file, using the application
 * context.
 */
package app.consent2

import android.content.Context
import android.content.SharedPreferences

class GdprPrefs {
    lateinit var prefs: SharedPreferences

    class Holder() {
        fun getInstance(context: Context): GdprPrefs {
            // Checked again inside the lock, so concurrent first calls build only one instance.
            instance ?: synchronized(this) {
                instance ?: GdprPrefs().also { p ->
                    val prefs = context.applicationContext
                        .getSharedPreferences("alpha_gdpr_prefs", Context.MODE_PRIVATE)
                    p.prefs = prefs
                    instance = p
                }
            }
            return instance!!
        }
    }

    companion object {
        @Volatile
        var instance: GdprPrefs? = null
        val HOLDER = Holder()
    }

}
