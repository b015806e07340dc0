package app.util5

import app.frame.JsonState

interface SelectionCallback {
    /**
     * Called with the chosen JSON state.
     */
    fun onSelect(themeConfig: JsonState)
}
