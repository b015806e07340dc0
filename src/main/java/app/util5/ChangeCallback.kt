/*
 * Single-method listener that receives a StickerData when a change is reported.
 */
package app.util5

import app.sticker.StickerData

interface ChangeCallback {
    fun onChange(stickerData: StickerData)
}
