/*
 * Returns the constructor's value for any Resources passed in.
 */
package config

import android.content.res.Resources
import kotlin.jvm.functions.Function1

class ResourceBooleanSupplier(val defaultValue: Boolean) : Function1<Resources, Any> {
    override fun invoke(resources: Resources): Any {
        return defaultValue
    }
}
