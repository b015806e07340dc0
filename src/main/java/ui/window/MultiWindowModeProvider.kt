/*
 * Declares paired add and remove methods for consumers of MultiWindowModeChangedInfo, and leaves
 * the timing of delivery to implementers.
 */
package ui.window

import androidx.core.app.MultiWindowModeChangedInfo
import androidx.core.util.Consumer

interface MultiWindowModeProvider {
    fun addOnMultiWindowModeChangedListener(
        listener: Consumer<MultiWindowModeChangedInfo>
    )

    fun removeOnMultiWindowModeChangedListener(
        listener: Consumer<MultiWindowModeChangedInfo>
    )
}
