// Stands in for a library component initializer that the shrinker merged into the app (renamed); none is
// registered here.
package setup

import android.content.Context

interface Initializer {
    fun initialize(context: Context)
}
