/*
 * Inherits the transparent-bar styling, and its window hook does nothing.
 */
package app.consent2

import android.view.Window

class StatusBarStylerApi30 : StatusBarStylerApi29() {

    override fun configureWindow(window: Window) {

    }
}
