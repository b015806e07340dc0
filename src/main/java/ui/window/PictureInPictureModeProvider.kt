/*
 * Declares paired add and remove methods for consumers of PictureInPictureModeChangedInfo, and
 * leaves delivering the changes and tracking registrations to implementers.
 */
package ui.window

import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer

interface PictureInPictureModeProvider {
    fun addOnPictureInPictureModeChangedListener(
        listener: Consumer<PictureInPictureModeChangedInfo>
    )

    fun removeOnPictureInPictureModeChangedListener(
        listener: Consumer<PictureInPictureModeChangedInfo>
    )
}
