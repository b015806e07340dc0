/*
 * Keeps the base bar styling, and its window hook does nothing.
 */
package app.consent2

import android.view.Window

open class StatusBarStylerApi28 : StatusBarStyler() {
    override fun configureWindow(window: Window) {

    }
}
