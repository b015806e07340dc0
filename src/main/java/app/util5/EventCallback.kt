/*
 * Single-method listener that is handed a ColorItem when an event fires.
 */
package app.util5

import app.backdrop.model.ColorItem

interface EventCallback {
    fun onEvent(moodInfo: ColorItem)
}
