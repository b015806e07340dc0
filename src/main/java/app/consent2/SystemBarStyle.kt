/*
 * Pairs a bar color with a check that decides darkness from resources.
 */
package app.consent2

import android.content.res.Resources

class SystemBarStyle(
    val color: Int,
    val darkCheck: (Resources) -> Boolean,
)
